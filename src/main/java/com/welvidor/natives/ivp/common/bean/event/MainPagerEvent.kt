/*
 * Sealed base for pager events such as NavMinePageEvent; it declares no members.
 */
package com.welvidor.natives.ivp.common.bean.event

sealed class MainPagerEvent

/*
 * MainPagerEvent subtype carrying an index that defaults to 3 when omitted.
 */
package com.welvidor.natives.ivp.common.bean.event

data class NavMinePageEvent(val index: Int = 3) : MainPagerEvent()

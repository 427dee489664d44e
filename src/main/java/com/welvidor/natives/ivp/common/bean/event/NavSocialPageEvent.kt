/*
 * Data class carrying an integer index, default zero, as a MainPagerEvent subtype.
 */
package com.welvidor.natives.ivp.common.bean.event

data class NavSocialPageEvent(
    val index: Int = 0
) : MainPagerEvent()

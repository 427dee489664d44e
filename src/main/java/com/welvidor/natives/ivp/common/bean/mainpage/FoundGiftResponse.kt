package com.welvidor.natives.ivp.common.bean.mainpage

/**
 * The gifts found for the user (open protocol ACID 2315), posted on the EventBus for the views
 * that list them; an empty result means nothing was found.
 */
class FoundGiftResponse {
    private var result: List<Any>? = null

    fun getResult(): List<Any>? = result
}

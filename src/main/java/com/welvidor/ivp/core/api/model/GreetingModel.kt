/*
 * Pairs a greeting user with a selection flag, which defaults to true.
 */
package com.welvidor.ivp.core.api.model

data class GreetingModel(
    var user: GreetingItem,
    var selected: Boolean = true,
)

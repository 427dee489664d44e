/*
 * Mutable comment record; all three properties have defaults, so construction needs no arguments.
 */
package com.welvidor.ivp.core.api.model

data class Appraise(
    var commentContent: String = "",
    var commentId: Int = 0,
    var id: Int = 0,
)

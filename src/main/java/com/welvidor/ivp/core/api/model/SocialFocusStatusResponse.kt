/*
 * Pairs an integer isFollow flag with a message string, both immutable.
 */
package com.welvidor.ivp.core.api.model

data class SocialFocusStatusResponse(
    val isFollow: Int,
    val message: String
)

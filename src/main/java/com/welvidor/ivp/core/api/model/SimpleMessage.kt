/*
 * Wraps one message string in an immutable data class with value equality.
 */
package com.welvidor.ivp.core.api.model

data class SimpleMessage(
    val message: String
)

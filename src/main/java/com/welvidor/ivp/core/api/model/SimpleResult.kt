/*
 * Carries one integer result field in an immutable data class with value equality.
 */
package com.welvidor.ivp.core.api.model

data class SimpleResult(
    val result: Int,
)

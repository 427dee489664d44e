/*
 * Immutable record of name, card id, two URLs, audit status and remark.
 */
package com.welvidor.ivp.core.api.model

data class RealNameInfo(
    val realName: String,
    val backUrl: String,
    val cardId: String,
    val auditStatus: Int,
    val frontUrl: String,
    val auditRemark: String,
)

package com.welvidor.ivp.core.api.model

/**
 * Audit status of a user's social profile.
 */
data class SocialAuditStatusResponse(
    var status: Int = 0,
)

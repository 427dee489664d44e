/*
 * Wraps a single desc string, held as read-only val rather than var.
 */
package com.welvidor.ivp.core.api.model

data class AuditingHintResponse(val desc: String)

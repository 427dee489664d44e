/*
 * Holds temporary credentials with their base URL and validity times; @Parcelize lets it travel in
 * Intents or Bundles.
 */
package com.welvidor.ivp.core.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Credential(
    var baseUrl: String?,
    var credentials: Credentials,
    var expiration: String,
    var expiredTime: Long,
    var requestId: String,
    var startTime: Long
) : Parcelable

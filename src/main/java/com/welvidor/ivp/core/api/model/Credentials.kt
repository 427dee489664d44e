/*
 * Holds a session token with a temporary secret id and key, and is parcelable so Credential can
 * carry it.
 */
package com.welvidor.ivp.core.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Credentials(
    var sessionToken: String,
    var tmpSecretId: String,
    var tmpSecretKey: String
) : Parcelable

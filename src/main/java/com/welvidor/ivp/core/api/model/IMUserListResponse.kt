/*
 * Wraps a mutable list of RemoteIMUser that may itself be null.
 */
package com.welvidor.ivp.core.api.model

import com.welvidor.ivp.core.data.RemoteIMUser

data class IMUserListResponse(
    var list: MutableList<RemoteIMUser>?,
)

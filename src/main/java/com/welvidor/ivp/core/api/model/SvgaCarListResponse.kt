/*
 * Wraps a mutable list of SvgaCar entries in one response object.
 */
package com.welvidor.ivp.core.api.model

import com.welvidor.ivp.core.data.SvgaCar

data class SvgaCarListResponse(
    var carInfos: MutableList<SvgaCar>,
)

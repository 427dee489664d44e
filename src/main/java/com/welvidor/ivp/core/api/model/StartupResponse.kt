package com.welvidor.ivp.core.api.model

/**
 * The start-up ad: its picture, the page it opens and the time it shows between.
 */
data class StartupResponse(
    var imgUrl: String?,
    var url: String?,
    var beginTime: String?,
    var endTime: String?,
)

package com.welvidor.ivp.core.api.model

/**
 * One news banner: its image, and the link it opens (urlType 0 = in-app route, else web page).
 */
data class RalsaNiaBannerBean(
    var banner: String = "",
    var urlType: Int = 0,
    var linkUrl: String = "",
)

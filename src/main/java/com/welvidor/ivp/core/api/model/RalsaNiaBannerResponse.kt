package com.welvidor.ivp.core.api.model

/**
 * Banners at the top of the news page.
 */
data class RalsaNiaBannerResponse(
    var list: List<RalsaNiaBannerBean> = emptyList(),
)

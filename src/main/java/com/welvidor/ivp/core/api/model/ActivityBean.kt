/*
 * Holds one activity entry with cover, route and mark fields; only showRedPoint can be changed.
 */
package com.welvidor.ivp.core.api.model

data class ActivityBean(
    val cover: String,
    val urlType: Int,
    val routeUrl: String,
    val mark: String,
    val isShowMark: Int,
    var showRedPoint: Int,
)

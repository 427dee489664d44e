/*
 * Mutable data class giving one media item's type, url and time.
 */
package com.welvidor.ivp.core.api.model

data class UploadMediaInfo(
    var type: Int,
    var url: String,
    var time: Int
)

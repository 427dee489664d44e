/*
 * Carries a message, a numeric result code and the GalleryItem list.
 */
package com.welvidor.ivp.core.api.model

data class GalleryResponse(
    var message: String,
    var result: Int,
    var list: List<GalleryItem>,
)

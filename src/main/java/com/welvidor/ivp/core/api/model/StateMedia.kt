/*
 * Mutable media record whose url is required while minUrl may be null.
 */
package com.welvidor.ivp.core.api.model

data class StateMedia(
    var id: Int,
    var minUrl: String?,
    var time: Int,
    var type: Int,
    var url: String, // 资源地址
)

/*
 * Pairs two URL strings, showUrl and saveUrl, neither of which has a default.
 */
package com.welvidor.ivp.core.api.model

data class AudioUploadImageResponse(
    var showUrl: String,
    var saveUrl: String
)

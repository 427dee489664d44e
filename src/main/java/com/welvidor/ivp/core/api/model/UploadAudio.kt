/*
 * Audio upload record whose url and time have defaults, while bucketName and cosPath must be
 * passed.
 */
package com.welvidor.ivp.core.api.model

data class UploadAudio(
    var url: String = "",
    var time: Int = 0,
    var bucketName: String,
    var cosPath: String
)

/*
 * Pairs a local file path with an UploadMediaInfo and its bucketName and cosPath.
 */
package com.welvidor.ivp.core.api.model

data class TempMediaInfo(
    var localPath: String,
    var UploadMediaInfo: UploadMediaInfo,
    var bucketName: String,
    var cosPath: String
)

package com.welvidor.ivp.core.api.model

import com.google.gson.annotations.SerializedName

/**
 * 文件上传接口，返回的数据结构
 */
data class UploadMediaResponse(
    var type: Int,
    var id: Int,
    var url: String,
    @SerializedName("minUrl")
    var coverOrThumbnail: String,
)

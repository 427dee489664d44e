/*
 * Holds a list of VideoRaw with its credential; topNum defaults to 9 and size to 12.
 */
package com.welvidor.natives.ivp.common.bean.mainpage

import com.welvidor.ivp.core.api.model.Credential

data class VideoConfigRaw(
    var topNum: Int = 9,
    var list: List<VideoRaw>,
    var size: Int = 12,
    var credential: Credential,
)

/*
 * Media categories, each paired with its lowercase string name.
 */
package com.welvidor.ivp.core.data

enum class WMMediaType(var value: String) {
    IMAGE("image"),
    AUDIO("audio"),
    VIDEO("video"),
    LOG("log"),
}

/*
 * Names the social list kinds and the Int codes that newInstance stores as "type".
 */
package com.welvidor.natives.ivp.audio.entry

enum class SocialListType(val value: Int) {
    TYPE_ALL(0),
    TYPE_NOVICE(1),
}

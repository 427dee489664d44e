/*
 * Enumerates restricted actions, each paired with a short Chinese description string.
 */
package com.welvidor.natives.ivp.realperson

enum class RealLimitType(val desc: String) {
    LAUNCH_VIDEO_MATCH("匹配"),
    ANSWER_VIDEO_MATCH("接单"),
    CHATROOM_CHAT("相亲广场发言"),
    PUBLISH_STATE("发动态"),
    DIRECT_VIDEO_CALL("发起直呼"),
    ANSWER_VIDEO_CALL("接听"),
}

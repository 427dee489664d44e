package com.welvidor.ivp.core.api.model

/**
 * The section an IM message belongs to, carried as `section` in the message extra
 * (IMMessageExtra). Calls are never filtered; likes are hidden from authenticated users.
 */
enum class MessageSection(val value: String) {
    CALL("call"),
    LIKE("like"),
}

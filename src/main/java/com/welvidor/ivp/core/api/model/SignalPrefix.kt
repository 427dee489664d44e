/*
 * Maps each signal kind to a bracketed tag; every tag, space-padded, is six characters.
 */
package com.welvidor.ivp.core.api.model

enum class SignalPrefix(val value: String) {
    CALL("[call]"),
    COUPLE("[noti]"),
    CONTROL("[ctrl]"),
    MSG_WALL("[tv  ]"),
    DIALOG("[pop ]"),
    FREE_VIDEO_CALL("[free]"),
    NOTIFICATION("[xxtz]"),
}

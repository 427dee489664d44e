package com.welvidor.natives.ivp.ralsania

/**
 * Chooses which list a RalsaNiaFragment shows.
 */
enum class StateListType {
    NORMAL,
    FOLLOW,
    USER,
    MINE,
    DETAIL,
    MOCK,
}

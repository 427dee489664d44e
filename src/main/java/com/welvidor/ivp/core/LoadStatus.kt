package com.welvidor.ivp.core

/**
 * Where a screen's data request stands: running, done, or failed.
 */
enum class LoadStatus {
    LOADING,
    FINISHED,
    ERROR,
}

package com.welvidor.natives.ivp.mainpage

import kotlinx.coroutines.delay

/**
 * Sends a heartbeat every five seconds while [uid] is positive; never returns on its own.
 */
internal suspend fun MainActivity.heartbeatLoop(uid: Int) {
    while (true) {
        // uid never changes inside the loop; a nonpositive uid only waits forever.
        if (uid > 0) {
            heartbeatViewModel.startHeartbeat(
                uid,
                authMode ?: false,
            )
        }
        delay(5_000)
    }
}

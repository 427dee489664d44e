package com.welvidor.natives.ivp.mainpage

import kotlinx.coroutines.delay

/**
 * Raises the view pager's offscreen page limit after a short delay.
 */
internal suspend fun MainActivity.setOffscreenPageLimitAfterDelay() {
    // 1,200 ms; cancelling the caller during this delay skips the change.
    delay(1_200)
    // Keeps four pages on each side of the current one.
    binding.mainPager.offscreenPageLimit = 4
}

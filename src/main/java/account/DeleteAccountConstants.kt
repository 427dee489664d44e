package account

/**
 * 倒计时秒数
 */
const val COUNTDOWN_SECONDS = 3

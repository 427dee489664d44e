package app.util

/** Short forms of [Logger]'s debug, info and error logs. */
fun logd(msg: String?) = Logger.d(msg)

fun logi(msg: String?) = Logger.i(msg)

fun loge(msg: String?) = Logger.e(msg)

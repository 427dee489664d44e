package app.common

/**
 * null 时返回空字符串
 */
fun nullToEmpty(string: String?): String = string ?: ""

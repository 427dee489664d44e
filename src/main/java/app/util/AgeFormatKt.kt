/*
 * Turns an age value into display text, showing the secret marker -1 as 保密 and any other value as
 * its digits.
 */
package app.util

/**
 * 是否为保密年龄值（-1）
 */
fun isSecretAge(age: Int): Boolean {
    return age == -1
}

/**
 * 将年龄值格式化为文本
 * 规则：当值为保密标记时返回“保密”，否则返回其数字字符串。
 */
fun Int.formatAge(): String {
    return if (isSecretAge(this)) "保密" else toString()
}

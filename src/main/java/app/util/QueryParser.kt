/*
 * Collects URL query parameters into a map that keeps insertion order. A repeated key keeps its
 * first position but takes its last value.
 */
package app.util

import java.util.regex.Pattern

object QueryParser {
    fun parseQueryParams(url: String): LinkedHashMap<String, String> {
        // Values stop at &, while keys run lazily to the next =, so "?flag&a=1" yields the key
        // "flag&a". Nothing is URL-decoded.
        val pattern = Pattern.compile("(\\?|&+)(.+?)=([^&]*)")
        // 记录参数key value
        val matcher = pattern.matcher(url)
        // 使用LinkedHashMap保证参数key的顺序
        val map = LinkedHashMap<String, String>()
        while (matcher.find()) {
            val key = matcher.group(2);
            val value = matcher.group(3);
            if (key != null && value != null) {
                map[key] = value
            }
        }
        return map
    }
}

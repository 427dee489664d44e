/*
 * Exposes one shared, mutable list of three category name strings.
 */
package app.conversationlist

private val categoryNames = arrayListOf("消息", "亲密", "通话")

fun getCategoryNames(): ArrayList<String> = categoryNames

/*
 * Types an Int as a count of seconds, and at runtime it is usually just a plain Int.
 */
package app.util

import kotlin.jvm.JvmInline

@JvmInline
value class Seconds(val seconds: Int)

/*
 * Types an Int as a dp count, and at runtime it is usually just a plain Int.
 */
package app.util

import kotlin.jvm.JvmInline

@JvmInline
value class Dp(val dp: Int)

/*
 * Value type grouping buckName, cosPath and accessUrl with a duration that defaults to zero
 * seconds.
 */
package app.greeting

import app.util.Seconds

data class CosInfo(
    val buckName: String,

    val cosPath: String,

    val accessUrl: String,

    val duration: Seconds = Seconds(0)
)

/*
 * Holds one mutable piece of log text and a filtered flag.
 */
package app.log

data class MessageLog(
    var content: CharSequence,

    var filtered: Boolean = false,
)

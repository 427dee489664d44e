/*
 * Wraps one mutable piece of request log text as data.
 */
package app.log

data class RequestLog(var content: CharSequence)

/*
 * Pairs an audio URL with its length in Seconds; GreetingMapper builds it from a response.
 */
package app.greeting

import app.util.Seconds

data class GreetingAudio(
    val url: String,
    val duration: Seconds
)

/*
 * Page model of a greeting: required text, with optional audio and an optional image URL.
 */
package app.greeting

data class GreetingPageInfo(
    val text: String,

    val audio: GreetingAudio?,

    val imageUrl: String?
)

/*
 * Holds one compile-time constant, a timeout counted in seconds.
 */
package app.call.audio

object CallConstants {
    const val TIMEOUT_SECONDS = 30
}

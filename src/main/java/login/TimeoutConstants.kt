/*
 * Holds a shared timeout of 30000, which is 30 seconds read as milliseconds.
 */
package login

object TimeoutConstants {
    const val timeoutMillis = 30000L
}

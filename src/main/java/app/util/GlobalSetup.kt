package app.util

/**
 * The application's global setup step. No file of the program says what it sets up beyond what
 * IvpApplication already does before it, so it has nothing of its own to do.
 */
object GlobalSetup {
    @JvmStatic
    fun init() {
    }
}

package startup

import android.app.Application

/**
 * The last start-up step of IvpApplication. No file of the program names a component that it
 * starts, so it has nothing of its own to do.
 */
object StartupInitializer {
    @JvmStatic
    fun init(app: Application) {
    }
}

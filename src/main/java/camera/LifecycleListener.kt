/*
 * Contract for host lifecycle events plus flash and beauty-level settings.
 */
package camera

interface LifecycleListener {
    fun onResume()

    fun onPause()

    fun onDestroy()

    fun setFlashEnabled(flashEnabled: Boolean)

    fun setBeautyLevel(level: Int)
}

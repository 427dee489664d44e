/*
 * Same lifecycle and settings contract, plus attaching an optional CameraListener.
 */
package camera

import listener.CameraListener

interface ViewLifecycle {
    fun onResume()
    fun onPause()
    fun onDestroy()
    fun setFlashEnabled(flashEnabled: Boolean)
    fun setBeautyLevel(beautyLevel: Int)
    fun setListener(listener: CameraListener?)
}

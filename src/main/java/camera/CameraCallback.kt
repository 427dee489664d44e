/*
 * Contract for camera view actions: preview, capture, switching, mirror, beauty, flash, touch
 * input, bitmap display and lifecycle.
 */
package camera

import android.graphics.Bitmap

interface CameraCallback {
    fun startPreview()
    fun resetCamera()
    fun takePhoto()
    fun switchCamera()
    fun setMirror(mirror: Boolean)
    fun setBeautyLevel(level: Int)
    fun setFlashEnabled(flashEnabled: Boolean)
    fun onTouchEvent(x: Int, y: Int, mode: Int)
    fun showBitmap(bitmap: Bitmap)
    fun onResume()
    fun onPause()
    fun onDestroy()
}

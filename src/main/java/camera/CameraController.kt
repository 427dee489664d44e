/*
 * Abstracts a camera source with read-only state such as id, facing, SurfaceTexture, exposure and
 * rotation, plus start, switch and stop controls, zoom, focus, and binding a PageCounter renderer
 * with a type and an optional RendererCallback.
 */
package camera

import android.graphics.SurfaceTexture
import cameradata.CameraInfo
import com.faceunity.core.enumeration.CameraFacingEnum
import listener.RendererCallback
import render.PageCounter

interface CameraController {
    val cameraId: Int
    val cameraFacing: CameraFacingEnum?
    val surfaceTexture: SurfaceTexture?
    val exposure: Float
    val cameraInfo: CameraInfo?
    val rotation: Int

    fun setPreviewSize(width: Int, height: Int)

    fun startCamera()

    fun switchCamera()

    fun stopCamera()

    fun bindRenderer(renderer: PageCounter, type: Int, listener: RendererCallback?)

    fun setZoom(scale: Float)

    fun setFocus(
        cameraFocusX: Int,
        cameraFocusY: Int,
        canvasFocusX: Float,
        canvasFocusY: Float,
        zoomFactor: Int,
    )
}

/*
 * Stand-in for the FaceUnity renderer of the ZEGO video pipeline (furender.ZegoFuRenderer, the
 * glue that runs FaceUnity's beauty over ZEGO's captured GL textures): the FaceUnity native
 * library can't run here, so nothing is rendered. It keeps its state (set up, paused, mosaic,
 * the bound beauty settings) and hands each captured texture back unchanged.
 */
package furender

import android.content.Context
import com.faceunity.nama.data.FaceBeautyDataFactory

class ZegoFuRenderer private constructor() {

    private var context: Context? = null

    /** Set by [FaceBeautyDataFactory.v]: the beauty settings applied to the frames rendered next. */
    var faceBeauty: FaceBeautyDataFactory? = null

    /** True while frames are covered by the mosaic. */
    var isMosaic = false
        private set

    /** True between [resume] and [release]. */
    var isResumed = false
        private set

    fun setup(context: Context?) {
        this.context = context?.applicationContext
    }

    /** Resumes rendering; [listener] is told of the renderer's state (the app passes null). */
    fun resume(listener: Any?) {
        isResumed = true
    }

    fun release() {
        isResumed = false
        isMosaic = false
        context = null
    }

    fun setMosaic(enable: Boolean) {
        isMosaic = enable
    }

    /**
     * Renders the beauty over the GL texture [textureId] of [width] x [height] and returns the
     * texture holding the result; here the input texture itself. [input] is an optional CPU copy
     * of the frame (the app passes null).
     */
    fun renderTexture(input: ByteArray?, textureId: Int, width: Int, height: Int): Int = textureId

    companion object {
        private val shared by lazy { ZegoFuRenderer() }

        @JvmStatic
        fun getInstance(): ZegoFuRenderer = shared
    }
}

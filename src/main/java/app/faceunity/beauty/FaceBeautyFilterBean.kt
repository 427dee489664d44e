/*
 * Holds a filter's key, image and description resources and its intensity.
 */
package app.faceunity.beauty

data class FaceBeautyFilterBean @JvmOverloads constructor(
    val key: String,
    val imageRes: Int,
    val desRes: Int,

    /**
     * Intensity
     *
     */
    var intensity: Double = 0.4,
)

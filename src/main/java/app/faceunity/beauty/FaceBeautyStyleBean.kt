/*
 * Holds a beauty style's key and its image and description resources.
 */
package app.faceunity.beauty

data class FaceBeautyStyleBean @JvmOverloads constructor(
    val key: String,
    val imageRes: Int,
    val desRes: Int,
)

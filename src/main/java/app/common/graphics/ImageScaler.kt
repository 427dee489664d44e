/*
 * Computes the scale and offset that place a drawable of a given raw size inside a view for an
 * ImageView.ScaleType. The caller runs applyScaleType and then reads the public fields, which keep
 * that result until the next call or reset. Offsets are in view pixels and apply after scaling.
 */
package app.common.graphics

import android.widget.ImageView.ScaleType
import kotlin.math.max

internal class ImageScaler {
    var translateX = 0f
    var translateY = 0f
    var scaleX = 1f
    var scaleY = 1f
    /**
     * Uniform factor; under FIT_XY it is the larger axis factor, while scaleX and scaleY hold the
     * exact ones.
     */
    var scale = 1f
    /**
     * True when the view width decided the scale.
     */
    var scaleByWidth = false

    fun applyScaleType(
        viewWidth: Float,
        viewHeight: Float,
        drawableRawWidth: Float,
        drawableRawHeight: Float,
        scaleType: ScaleType,
    ) {
        // Zero sizes would divide by zero below; returning before reset leaves the previous result
        // in the fields.
        if (viewWidth == 0f || viewHeight == 0f || drawableRawWidth == 0f || drawableRawHeight == 0f) {
            return
        }

        reset()

        val horizontalPadding = (viewWidth - drawableRawWidth) / 2f
        val verticalPadding = (viewHeight - drawableRawHeight) / 2f
        val drawableAspectRatio = drawableRawWidth / drawableRawHeight
        val viewAspectRatio = viewWidth / viewHeight
        val verticalScale = viewHeight / drawableRawHeight
        val horizontalScale = viewWidth / drawableRawWidth

        when (scaleType) {
            ScaleType.FIT_XY -> {
                scale = max(horizontalScale, verticalScale)
                scaleX = horizontalScale
                scaleY = verticalScale
                scaleByWidth = horizontalScale > verticalScale
            }
            ScaleType.CENTER -> {
                translateX = horizontalPadding
                translateY = verticalPadding
            }
            ScaleType.CENTER_CROP -> {
                // Crop matches the axis that makes the drawable cover the view. Example: view
                // 100x100 and drawable 200x100 give verticalScale 1 and translateX (100 - 200) / 2
                // = -50, cropping the sides.
                if (drawableAspectRatio > viewAspectRatio) {
                    scaleByWidth = false
                    scale = verticalScale
                    scaleX = verticalScale
                    scaleY = verticalScale
                    translateX = viewWidth - drawableRawWidth * verticalScale
                    translateX /= 2f
                } else {
                    scaleByWidth = true
                    scale = horizontalScale
                    scaleX = horizontalScale
                    scaleY = horizontalScale
                    translateY = viewHeight - drawableRawHeight * horizontalScale
                    translateY /= 2f
                }
            }
            ScaleType.CENTER_INSIDE -> when {
                // Drawables strictly smaller than the view on both sides stay at native size,
                // centred; any other size is fitted like FIT_CENTER.
                drawableRawWidth < viewWidth && drawableRawHeight < viewHeight -> {
                    translateX = horizontalPadding
                    translateY = verticalPadding
                }
                drawableAspectRatio > viewAspectRatio -> {
                    scaleByWidth = true
                    scale = horizontalScale
                    scaleX = horizontalScale
                    scaleY = horizontalScale
                    translateY = viewHeight - drawableRawHeight * horizontalScale
                    translateY /= 2f
                }
                else -> {
                    scaleByWidth = false
                    scale = verticalScale
                    scaleX = verticalScale
                    scaleY = verticalScale
                    translateX = viewWidth - drawableRawWidth * verticalScale
                    translateX /= 2f
                }
            }
            // Fitting matches the limiting axis instead. Example: view 100x100 and drawable
            // 200x100 give horizontalScale 0.5 and translateY (100 - 50) / 2 = 25.
            ScaleType.FIT_CENTER -> if (drawableAspectRatio > viewAspectRatio) {
                scaleByWidth = true
                scale = horizontalScale
                scaleX = horizontalScale
                scaleY = horizontalScale
                translateY = viewHeight - drawableRawHeight * horizontalScale
                translateY /= 2f
            } else {
                scaleByWidth = false
                scale = verticalScale
                scaleX = verticalScale
                scaleY = verticalScale
                translateX = viewWidth - drawableRawWidth * verticalScale
                translateX /= 2f
            }
            // Same scale choice as FIT_CENTER with no offset, so the drawable sits at the
            // top-left.
            ScaleType.FIT_START -> if (drawableAspectRatio > viewAspectRatio) {
                scaleByWidth = true
                scale = horizontalScale
                scaleX = horizontalScale
                scaleY = horizontalScale
            } else {
                scaleByWidth = false
                scale = verticalScale
                scaleX = verticalScale
                scaleY = verticalScale
            }
            // Same scale choice with the whole leftover space as offset, pushing the drawable to
            // the bottom or right.
            ScaleType.FIT_END -> if (drawableAspectRatio > viewAspectRatio) {
                scaleByWidth = true
                scale = horizontalScale
                scaleX = horizontalScale
                scaleY = horizontalScale
                translateY = viewHeight - drawableRawHeight * horizontalScale
            } else {
                scaleByWidth = false
                scale = verticalScale
                scaleX = verticalScale
                scaleY = verticalScale
                translateX = viewWidth - drawableRawWidth * verticalScale
            }
            else -> {
                scaleByWidth = true
                scale = horizontalScale
                scaleX = horizontalScale
                scaleY = horizontalScale
            }
        }
    }

    /**
     * Restores the identity transform; applyScaleType calls it first so each case sets only the
     * fields it changes.
     */
    fun reset() {
        scale = 1f
        scaleByWidth = false
        scaleX = 1f
        scaleY = 1f
        translateY = 0f
        translateX = 0f
    }
}

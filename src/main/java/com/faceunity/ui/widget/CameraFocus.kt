/*
 * Draws a focus marker image. Each startFocus call makes it shrink from full size to a styled
 * fraction over 300 ms while it stays centred on the given point. The animator's update listener
 * calls layoutWithScale, which reads the stored focus point and places the view directly through
 * layout().
 */
package com.faceunity.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.faceunity.ui.R

class CameraFocus @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr) {
    companion object {
        private val TAG = CameraFocus::class.java.simpleName
    }

    /**
     * Size in pixels at scale 1, read from styled attributes in init, with a default of 72dp for
     * each side.
     */
    private val focusWidth: Int
    private val focusHeight: Int
    private val focusScale: Float

    private var focusX = 0f
    private var focusY = 0f

    init {
        context.obtainStyledAttributes(attrs, R.styleable.camera_focus).run {
            focusWidth = getDimensionPixelSize(R.styleable.camera_focus_focus_width, dpToPx(72f).toInt())
            focusHeight = getDimensionPixelSize(R.styleable.camera_focus_focus_height, dpToPx(72f).toInt())
            focusScale = getFloat(R.styleable.camera_focus_focus_scale, 0.666f)
            recycle()
        }
    }

    private var animator: ValueAnimator? = null

    /**
     * The animator is created on first use and reused after that. A running animation is ended
     * first, which jumps it to its final scale at the old point, before the new point is stored
     * and the animation restarts from scale 1.
     */
    fun startFocus(x: Float, y: Float) {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(1f, focusScale).apply {
                duration = 300
                addUpdateListener { layoutWithScale(it.animatedValue as Float) }
            }
        } else if (animator!!.isRunning) {
            animator!!.end()
        }
        focusX = x
        focusY = y
        animator!!.start()
    }

    /**
     * Half sizes use integer division. With a width of 144, a scale of 0.666 and focusX of 500,
     * the width becomes 95, so left is 500 - 47 = 453 and right is 548.
     */
    private fun layoutWithScale(scale: Float) {
        val focusableWidth = (focusWidth * scale).toInt()
        val focusableHeight = (focusHeight * scale).toInt()
        val l = (focusX - (focusableWidth / 2)).toInt()
        val t = (focusY - (focusableHeight / 2)).toInt()
        layout(l, t, l + focusableWidth, t + focusableHeight)
    }

    /**
     * Adding 0.5 makes the callers' toInt() round to the nearest pixel. For example, 72dp at
     * density 2.0 gives 144.5, which becomes 144.
     */
    private fun dpToPx(dp: Float): Float {
        return dp * resources.displayMetrics.density + 0.5f
    }

}

package com.welvidor.ivp.core.widget.dragview

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * Lets the user drag a view (e.g. the video call's small window) with a finger, keeping it inside
 * its parent. A touch that does not move past the touch slop stays a click, so the view's own
 * click listener still works. Made through [Builder]: `DraggableView.Builder(view).build()`.
 */
class DraggableView private constructor(private val view: View) {

    private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var startX = 0f
    private var startY = 0f
    private var dragging = false

    /** FREE leaves the view where it is dropped; STICKY_END moves it back to the end edge. */
    private var mode = Mode.FREE

    @SuppressLint("ClickableViewAccessibility")
    private fun attach() {
        view.setOnTouchListener { v, event -> onTouch(v, event) }
    }

    private fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                startX = v.x
                startY = v.y
                dragging = false
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                if (!dragging && (dx * dx + dy * dy) > touchSlop * touchSlop) {
                    dragging = true
                }
                if (dragging) {
                    moveTo(v, startX + dx, startY + dy)
                }
                return true
            }

            MotionEvent.ACTION_UP -> {
                // A touch that never became a drag is delivered as a click.
                if (!dragging) {
                    v.performClick()
                } else if (mode == Mode.STICKY_END) {
                    stickToEnd(v)
                }
                dragging = false
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                dragging = false
                return true
            }
        }
        return false
    }

    private fun moveTo(v: View, x: Float, y: Float) {
        val parent = v.parent as? View
        if (parent == null) {
            v.x = x
            v.y = y
            return
        }
        // Clamped so the whole view stays inside its parent.
        val maxX = (parent.width - v.width).coerceAtLeast(0).toFloat()
        val maxY = (parent.height - v.height).coerceAtLeast(0).toFloat()
        v.x = x.coerceIn(0f, maxX)
        v.y = y.coerceIn(0f, maxY)
    }

    private fun stickToEnd(v: View) {
        val parent = v.parent as? View ?: return
        moveTo(v, (parent.width - v.width).toFloat(), v.y)
    }

    /** Shifts the view by [x], [y] pixels from where its layout put it. */
    fun setOffset(x: Float, y: Float) {
        view.translationX += x
        view.translationY += y
    }

    enum class Mode { FREE, STICKY_END }

    /** Builds a [DraggableView] for [view]; [build] installs the touch handling on it. */
    class Builder(private val view: View) {
        private var mode = Mode.FREE

        fun setMode(mode: Mode): Builder = apply { this.mode = mode }

        fun build(): DraggableView = DraggableView(view).also {
            it.mode = mode
            it.attach()
        }
    }
}

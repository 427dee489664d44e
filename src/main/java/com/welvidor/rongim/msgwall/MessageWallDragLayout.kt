/*
 * Lets the first child, when it is a MessageWallView, be dragged horizontally through
 * ViewDragHelper, and on release either clears it or settles it back. Both touch methods feed
 * events into the helper. The helper's callback records the captured child's left margin, which
 * smoothToOrigin later uses as the return x. computeScroll then drives the settle animation frame
 * by frame.
 */
package com.welvidor.rongim.msgwall

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs
import app.util.Logger

class MessageWallDragLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private var messageWallView: MessageWallView? = null
    /**
     * Left margin of the last touched child, used by smoothToOrigin as the snap-back x target.
     */
    private var leftMargin = 0

    private val callback = object : ViewDragHelper.Callback() {

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Recorded for every candidate child, even ones rejected on the next line. Params
            // without margins give 0.
            leftMargin = (child.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
            return child == messageWallView
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // Horizontal movement has no limit, so the view can be dragged past either edge.
            return left
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // Pins the view at its top margin, so a drag moves it only sideways.
            return (child.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // A fast horizontal fling clears the wall; anything slower snaps back.
            if (abs(xvel) > 2500f) {
                messageWallView?.clear()
            } else {
                smoothToOrigin(releasedChild)
            }
        }
    }

    private val dragHelper = ViewDragHelper.create(this, callback)

    private fun smoothToOrigin(view: View) {
        val topMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        // smoothSlideViewTo returns true while movement remains, so a redraw is posted to start
        // the computeScroll settle loop.
        if (dragHelper.smoothSlideViewTo(view, leftMargin, topMargin)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun computeScroll() {
        // Advances the settle one step per frame and keeps requesting frames until the helper
        // reports it is finished.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // If the first child is not a MessageWallView, this stays null and tryCaptureView never
        // captures anything.
        messageWallView = getChildAt(0) as? MessageWallView
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        Logger.i("ACTION1: ${ev?.action} ${ev?.x} ${ev?.y}")
        // Returns true once the helper detects a drag, which takes the remaining gesture away from
        // the children.
        return dragHelper.shouldInterceptTouchEvent(ev!!)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        dragHelper.processTouchEvent(ev!!)
        // Consuming every event keeps the rest of the gesture flowing to the helper.
        return true
    }
}

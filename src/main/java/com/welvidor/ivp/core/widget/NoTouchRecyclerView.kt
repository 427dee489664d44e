/*
 * Reports taps that land between or outside a RecyclerView's rows to one registered listener. The
 * list never intercepts, so touches go to child views first. Whatever reaches its own onTouchEvent
 * is fed to a GestureDetector and then to normal RecyclerView handling.
 */
package com.welvidor.ivp.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NoTouchRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    /** Called when a tap lands on an area without any child view. */
    interface OnEmptyTapListener {
        fun onEmptyTap()
    }

    /**
     * Only one listener is kept: each call to setOnEmptyTapListener replaces it, and taps before
     * any call are ignored.
     */
    private var listener: OnEmptyTapListener? = null

    private val gestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {
        override fun onDown(e: MotionEvent?): Boolean = false

        override fun onShowPress(e: MotionEvent?) {}

        // Coordinates are local to this view, so findChildViewUnder can test them directly; a null
        // result means the tap hit empty space.
        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            if (e != null && findChildViewUnder(e.x, e.y) == null) {
                listener?.onEmptyTap()
            }
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean = false

        override fun onLongPress(e: MotionEvent?) {}

        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean = false
    })

    fun setOnEmptyTapListener(listener: OnEmptyTapListener) {
        this.listener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // The detector's result is ignored, so tap detection never stops the normal scrolling
        // behaviour.
        gestureDetector.onTouchEvent(e)
        return super.onTouchEvent(e)
    }
}

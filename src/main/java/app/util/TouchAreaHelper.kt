/*
 * Enlarges a view's touch target by giving its parent a TouchDelegate built from the view's hit
 * rectangle, grown by pixel amounts. The work is posted to the parent, so the rectangle is read
 * later on the UI thread rather than during the call. The rectangle is a snapshot, so later moves
 * of the view are not followed.
 */
package app.util

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

object TouchAreaHelper {

    /**
     * 扩大View的可点击区域
     * @param view 需要扩大点击区域的View
     * @param expansion 扩大的像素值，默认20
     */
    fun expandTouchArea(view: View, expansion: Int = 20) {
        // The cast throws if the view has no parent, or if its parent is not a View, as happens
        // for a root view.
        val parent = view.parent as View
        parent.post {
            val delegateArea = Rect()
            // getHitRect gives the view's bounds in the parent's coordinates, which is the space
            // where TouchDelegate tests touches.
            view.getHitRect(delegateArea)

            // A 100×40 view at (10,10) spans (10,10)-(110,50); with an expansion of 20 it becomes
            // (-10,-10)-(130,70).
            delegateArea.top -= expansion
            delegateArea.bottom += expansion
            delegateArea.left -= expansion
            delegateArea.right += expansion

            // A parent holds only one delegate, so a later call for another child of the same
            // parent replaces this one.
            parent.touchDelegate = TouchDelegate(delegateArea, view)
        }
    }

    /**
     * 扩大View的可点击区域（非对称扩展）
     * @param view 需要扩大点击区域的View
     * @param top 上方扩大像素
     * @param right 右侧扩大像素
     * @param bottom 下方扩大像素
     * @param left 左侧扩大像素
     */
    fun expandTouchAreaAsymmetric(view: View, top: Int, right: Int, bottom: Int, left: Int) {
        val parent = view.parent as View
        parent.post {
            val delegateArea = Rect()
            view.getHitRect(delegateArea)

            // Each side grows by its own amount, and a negative amount shrinks that side.
            delegateArea.top -= top
            delegateArea.bottom += bottom
            delegateArea.left -= left
            delegateArea.right += right

            parent.touchDelegate = TouchDelegate(delegateArea, view)
        }
    }
}

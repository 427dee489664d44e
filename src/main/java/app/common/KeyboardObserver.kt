/*
 * Detects the soft keyboard opening and closing by reading the window's visible display frame on
 * every global layout pass and comparing its height with the previous pass. A drop larger than
 * threshold pixels counts as shown, and a rise larger than it counts as hidden. The first pass
 * only records a baseline. Each observe call adds another listener to the decor view's tree
 * observer, and nothing here removes one.
 */
package app.common

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.util.Logger
import app.util.PreferenceStore

/**
 * @描述 监听键盘弹出关闭的观察者 ｜ 储存到本地 所有名称为keyboard.common的sp文件中的 sp.key.keyboard.height 变量
 */
class KeyboardObserver(private val activity: Activity) {
    interface KeyboardListener {
        /**
         * 键盘显示
         */
        fun onKeyboardShown(height: Int)

        /**
         * 键盘隐藏
         */
        fun onKeyboardHidden()
    }

    /**
     *
     * @param listener 监听器
     * @param saveHeight 是否记录键盘高度
     */
    @JvmOverloads
    fun observe(listener: KeyboardListener? = null, saveHeight: Boolean = false) {
        val decorView = activity.window.decorView
        decorView.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardLayoutListener(decorView, saveHeight, listener)
        )
    }

    private class KeyboardLayoutListener(
        private val decorView: View,
        private val saveHeight: Boolean,
        private val listener: KeyboardListener?,
    ) :
        ViewTreeObserver.OnGlobalLayoutListener {

        private val visibleFrame: Rect = Rect()
        private var previousHeight = 0

        override fun onGlobalLayout() {
            decorView.getWindowVisibleDisplayFrame(visibleFrame)
            val currentHeight = visibleFrame.height()
            if (previousHeight != 0) {
                if (previousHeight > currentHeight + threshold) { //键盘弹出了
                    // The height is the part of the decor view below the visible frame: a decor
                    // height of 2200 and a visible bottom of 1300 give 900. When saveHeight is
                    // set, the value is also written to the keyboard.common preferences.
                    val keyboardHeight = decorView.height - visibleFrame.bottom
                    Logger.i("KeyboardHeight: $keyboardHeight")
                    if (saveHeight) PreferenceStore.getInstance("keyboard.common")
                        .put("sp.key.keyboard.height", keyboardHeight)
                    if (listener != null) listener.onKeyboardShown(keyboardHeight)
                } else if (previousHeight + threshold < currentHeight) { //键盘收起了
                    if (listener != null) listener.onKeyboardHidden()
                }
            }
            // The baseline is updated on every pass, including changes within threshold, so a slow
            // drift never builds up into an event.
            previousHeight = currentHeight
        }
    }

    companion object {
        /**
         * 键盘高度的最小阈值
         */
        const val threshold = 150
    }
}

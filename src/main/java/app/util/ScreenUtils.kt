package app.util

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager

/**
 * Screen and size helpers: dp to px conversion, the screen, window and status bar sizes, and the
 * measured height of a view. A null context falls back to the system resources.
 */
object ScreenUtils {

    private fun metrics(context: Context?): DisplayMetrics =
        (context?.resources ?: Resources.getSystem()).displayMetrics

    /** dp to px, rounded to nearest. */
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int {
        return (dp * metrics(context).density + 0.5f).toInt()
    }

    /** Same as [dp2px]. */
    @JvmStatic
    fun dip2px(context: Context?, dip: Float): Int = dp2px(context, dip)

    /** dp to px through the platform's dimension conversion. */
    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)).toInt()
    }

    /** A whole dp value to px. */
    @JvmStatic
    fun toPx(context: Context?, dp: Int): Int = dp2px(context, dp.toFloat())

    /** Width of the app's display area in px. */
    @JvmStatic
    fun getScreenWidth(context: Context?): Int = metrics(context).widthPixels

    /** Same as [getScreenWidth]. */
    @JvmStatic
    fun screenWidth(context: Context?): Int = getScreenWidth(context)

    /** Height of the app's display area in px (without the system bars it leaves out). */
    @JvmStatic
    fun getScreenHeight(context: Context?): Int = metrics(context).heightPixels

    /**
     * Full height of the display in px, including the status and navigation bars.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getWindowHeight(context: Context?): Int {
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            ?: return getScreenHeight(context)
        val realMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(realMetrics)
        return realMetrics.heightPixels
    }

    /** Height of the status bar in px, from the system dimension; 0 when there is none. */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val resources = context?.resources ?: Resources.getSystem()
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) resources.getDimensionPixelSize(resId) else 0
    }

    /**
     * Height of the view in px. A view not laid out yet is measured unconstrained first, so this
     * also works before the first layout pass.
     */
    @JvmStatic
    fun getViewHeight(view: View): Int {
        if (view.height > 0) return view.height
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        return view.measuredHeight
    }
}

package statusbar

import android.app.Activity
import android.os.Build
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * Status bar helpers for a single Activity window: draws the bar background in a chosen colour,
 * or lays the content out behind a transparent bar (immersive).
 */
object StatusBarUtils {

    /**
     * Lets the window draw the status bar background itself, so [setColor] takes effect.
     */
    @JvmStatic
    fun init(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    /**
     * Paints the status bar in [color] (ARGB).
     */
    @JvmStatic
    fun setColor(activity: Activity, color: Int) {
        init(activity)
        activity.window.statusBarColor = color
    }

    /**
     * Same as [setColor]: paints the status bar in [color] (ARGB).
     */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        setColor(activity, color)
    }

    /**
     * Lays the content out behind a transparent status bar.
     */
    @JvmStatic
    fun setImmersive(activity: Activity) {
        init(activity)
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * With [immersive] true the content goes behind a transparent status bar ([setImmersive]);
     * with false the content is laid out below the bar again.
     */
    @JvmStatic
    fun setStatusBar(activity: Activity, immersive: Boolean) {
        if (immersive) {
            setImmersive(activity)
        } else {
            val decorView = activity.window.decorView
            decorView.systemUiVisibility = decorView.systemUiVisibility and
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
        }
    }

    /**
     * Switches the status bar to light mode, so its icons and text are drawn dark (API 23+; older
     * systems keep light icons).
     */
    @JvmStatic
    fun setLightMode(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = activity.window.decorView
            decorView.systemUiVisibility =
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}

package app.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * The app's toast helper for code without a Context of its own: toasts are made on the
 * application context (AccountUtils) and shown on the main thread, whichever thread calls.
 * show, showShort, showToast, showText and their *Res forms show a short toast; showLong a long
 * one. cancel/cancelToast hide the toast shown last. An empty or null text shows nothing.
 */
object ToastUtils {

    private val mainHandler = Handler(Looper.getMainLooper())

    private var lastToast: Toast? = null

    @JvmStatic
    fun show(msg: String?) = showText(msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun show(@StringRes resId: Int) = showRes(resId)

    @JvmStatic
    fun showShort(msg: String?) = showText(msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showShort(@StringRes resId: Int) = showRes(resId)

    @JvmStatic
    fun showLong(msg: String?) = showText(msg, Toast.LENGTH_LONG)

    @JvmStatic
    fun showToast(msg: String?) = showText(msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showToast(@StringRes resId: Int) = showRes(resId)

    @JvmStatic
    fun showText(msg: String?) = showText(msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showToastText(msg: String?) = showText(msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showRes(@StringRes resId: Int) = showText(AccountUtils.appContext().getString(resId), Toast.LENGTH_SHORT)

    @JvmStatic
    fun showShortRes(@StringRes resId: Int) = showRes(resId)

    @JvmStatic
    fun showToastRes(@StringRes resId: Int) = showRes(resId)

    @JvmStatic
    fun cancel() {
        runOnMain {
            lastToast?.cancel()
            lastToast = null
        }
    }

    @JvmStatic
    fun cancelToast() = cancel()

    private fun showText(msg: String?, duration: Int) {
        if (msg.isNullOrEmpty()) {
            return
        }
        runOnMain {
            val toast = Toast.makeText(AccountUtils.appContext(), msg, duration)
            lastToast = toast
            toast.show()
        }
    }

    private fun runOnMain(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            mainHandler.post { action() }
        }
    }
}

/*
 * Shows short toasts and offers cancels for two toast slots. Each cancel does nothing while its
 * slot is null.
 */
package toast

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic

object ToastUtils {

    private var contextRef: WeakReference<Context>? = null

    private var primaryToast: Toast? = null
    private var secondaryToast: Toast? = null

    @JvmStatic
    fun cancelPrimaryToast() {
        primaryToast?.cancel()
    }

    @JvmStatic
    fun cancelAllToasts() {
        cancelSecondaryToast()
        cancelPrimaryToast()
    }

    @JvmStatic
    fun cancelSecondaryToast() {
        secondaryToast?.cancel()
    }

    @JvmStatic
    fun showToastFromResource(context: Context, @StringRes msgId: Int) {
        // The message is resolved with the caller's context, but the toast is shown with the
        // application context.
        showToast(context.applicationContext, context.getString(msgId))
    }

    @JvmStatic
    fun showToast(context: Context, msg: String?) {
        // Each call makes and shows a new short-duration toast and keeps no reference to it.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}

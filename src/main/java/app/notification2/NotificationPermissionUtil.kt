/*
 * Checks whether the app may post notifications. If it may not, a confirm dialog is shown, and its
 * positive button opens the system notification settings for this package. Opening the settings
 * first tries the per-app notification screen and falls back to the app details screen when that
 * launch throws. shouldRemindNotification limits reminders to one every three days by storing the
 * time of the last reminder in PreferenceStore.
 */
package app.notification2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import app.common.DialogUtils
import app.util.PreferenceStore
import app.util.Logger
import com.welvidor.natives.ivp.sdk.R

object NotificationPermissionUtil {
    private const val CHECK_NOTIFICATION_KEY = "check_notification"

    /**
     * When notifications are already enabled, this only logs the device model, SDK level, release
     * and package name.
     */
    fun checkPermission(context: Context) {
        val notificationManager = NotificationManagerCompat.from(context)
        if (!notificationManager.areNotificationsEnabled()) {
            showEnableDialog(context)
        } else {
            Logger.info(
                "通知权限已经被打开。手机型号:${Build.MODEL}；SDK版本:${Build.VERSION.SDK_INT}；系统版本:${Build.VERSION.RELEASE}；软件包名:${context.packageName}",
            )
        }
    }

    private fun setAppDetailsIntent(intent: Intent, context: Context) {
        intent.apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", context.packageName, null)
        }
    }

    private fun openNotificationSettings(context: Context) {
        // The intent is built outside the try so the catch can reuse it. The fallback changes only
        // the action and data, so the extras set here stay on it.
        val intent = Intent()
        try {
            // 根据api等级，使用不同方法跳转通知设置页面
            when {
                // Android 8.0以上
                Build.VERSION.SDK_INT >= 26 -> intent.apply {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    // Both branches set the same action; they differ only in the key that carries
                    // the package name.
                    putExtra("app_uid", context.applicationInfo.uid)
                }
                // Android 8.0以下
                else -> intent.apply {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    putExtra("app_package", context.packageName)
                    putExtra("app_uid", context.applicationInfo.uid)
                }
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            setAppDetailsIntent(intent, context)
            // This second launch is not guarded, so if it fails, the exception leaves this method.
            context.startActivity(intent)
        }
    }

    fun shouldRemindNotification(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // 72 h × 3,600,000 ms = 259,200,000 ms.
        val threeDaysMillis = 72L * 60 * 60 * 1000
        // A true result also stores the current time, so two calls one second apart return true
        // and then false.
        val lastCheckedTimeMillis = PreferenceStore.getInstance().getLong(CHECK_NOTIFICATION_KEY)
        // 距上次提醒超过三天时，记录当前时间并返回true
        if (currentTimeMillis - lastCheckedTimeMillis > threeDaysMillis) {
            PreferenceStore.getInstance().putLong(CHECK_NOTIFICATION_KEY, currentTimeMillis)
            return true
        }
        return false
    }

    private fun showEnableDialog(context: Context) {
        DialogUtils.showConfirmDialog(
            context,
            "检测到您未开启通知提示，\n开启掌握主播实时动态吧。",
            R.string.notifications_allow_immediately,
            R.string.notifications_next_time,
        ) { dialog, _ ->
            dialog.dismiss()
            // The dialog is dismissed before the app switches to the settings screen.
            openNotificationSettings(context)
        }
    }
}

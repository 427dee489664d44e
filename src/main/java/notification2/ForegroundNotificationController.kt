/*
 * Starts and stops ForegroundNotificationService for one of two notification types, gated by a
 * keep-alive flag. Until setKeepAlive runs, keepAlive is null and both show methods do nothing.
 * After that, false allows only the calling notification and true allows only the host keep-alive
 * one. The running flag blocks repeat starts and stops, so calling show while the service is
 * running changes notificationType but does not restart the service.
 */
package notification2

import android.content.Context
import android.content.Intent
import android.os.Build
import app.util.ToastUtils
import com.welvidor.natives.ivp.ForegroundNotificationType
import com.welvidor.natives.ivp.audio.ForegroundNotificationService
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 前台通知管理控制器
 */
@Singleton
class ForegroundNotificationController @Inject constructor() {

    private var running = false

    var notificationType = ForegroundNotificationType.CALLING

    private var keepAlive: Boolean? = null

    private fun startForegroundNotification(context: Context) {
        if (!running) {
            val intent = Intent(context, ForegroundNotificationService::class.java)
            intent.putExtra(
                "foreground_notification_type",
                notificationType.value
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
            running = true
        }
    }

    fun showCallingNotification(context: Context) {
        if (keepAlive != null && !keepAlive!!) {
            notificationType = ForegroundNotificationType.CALLING
            startForegroundNotification(context)
        }
    }

    fun showHostKeepAliveNotification(context: Context) {
        if (keepAlive != null && keepAlive!!) {
            notificationType = ForegroundNotificationType.HOST_KEEP_ALIVE
            startForegroundNotification(context)
            // The toast appears whenever this branch runs, even if the service was already
            // running.
            ToastUtils.showToast("当前应用正在后台运行")
        }
    }

    fun stopForegroundNotification(context: Context) {
        if (running) {
            val intent = Intent(context, ForegroundNotificationService::class.java)
            context.stopService(intent)
            running = false
        }
    }

    fun setKeepAlive(context: Context, keepAlive: Boolean) {
        this.keepAlive = keepAlive
        // Turning keep-alive off stops any running service, whichever type it was started with.
        if (!keepAlive) {
            stopForegroundNotification(context)
        }
    }
}

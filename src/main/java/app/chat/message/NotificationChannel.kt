/*
 * Builds the notification a WorkManager foreground job shows while it runs. getForegroundInfo
 * pairs createNotification's result with the fixed NOTIFICATION_ID. On Android O and later the
 * channel is registered first, because notifications there must name an existing channel. The
 * channel name is also used as the notification title.
 */
package app.chat.message

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.ForegroundInfo

const val NOTIFICATION_ID = 1
const val CHANNEL_ID = "DeleteConversationNotificationChannel"
const val CHANNEL_NAME = "同步会话"
fun Context.getForegroundInfo(): ForegroundInfo {
    return ForegroundInfo(
        NOTIFICATION_ID,
        createNotification()
    )
}

fun Context.createNotification(): Notification {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationChannel = NotificationChannel(
            CHANNEL_ID,
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // If the system service is not a NotificationManager, channel creation is skipped without
        // an error.
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.createNotificationChannel(notificationChannel)
    }

    val notification = NotificationCompat.Builder(this, CHANNEL_ID)
        .setSmallIcon(android.R.drawable.stat_notify_sync)
        .setContentTitle(CHANNEL_NAME)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .build()

    return notification
}

package app.im2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import app.util.Logger
import com.faceunity.nama.R
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.natives.ivp.mainpage.MainActivity

/**
 * Shows a system notification for an incoming IM message.
 *
 * Notification flow:
 * 1. Resolves the notification title based on [getFromType].
 * 2. Builds a content intent that opens [MainActivity] with the target user.
 * 3. Posts the notification with the sender's avatar as the large icon.
 *
 * @param context Context for creating notification, channel, and PendingIntent.
 */
class ImMessageNotifier(val context: Context) {

    /**
     * Posts a system notification for an incoming message from [imUser].
     *
     * @param imUser The message sender's user model, used to build title, intent payload and notification id.
     * @param avatar The loaded avatar bitmap used as the notification large icon.
     */
    fun showMessageNotification(imUser: IMUser, avatar: Bitmap) {
        Logger.i("imUser: $imUser")
        // targetId is only used in the failure log; the notification id below comes from imUser.id
        // instead.
        val targetId = imUser.imUserId

        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("im_user", imUser)
        }
        // The request code is derived from the sender, so each sender gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes the im_user extra for that sender only.
        val pendingIntent = TaskStackBuilder.create(context).run {
            addNextIntent(intent)
            getPendingIntent(imUser.id.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // 1181, 1183, 0 (key missing) and any other value all get the default title; only 1184
        // differs. Each branch calls getFromType again, which repeats the package lookup.
        val title = when {
            getFromType() == FROM_TYPE_DEFAULT -> "微麦消息"
            getFromType() == FROM_TYPE_PEIPEI -> "微麦消息"
            getFromType() == FROM_TYPE_SWEET -> "甜言消息"
            else -> "微麦消息"
        }

        // On Android O+ the channel must already exist through createChannel, or the notification
        // is not shown.
        val builder = NotificationCompat.Builder(context,
            IM_MESSAGE_CHANNEL_ID
        )
            .setSmallIcon(R.mipmap.ivp_common_app_icon)
            .setContentTitle(title)
            .setContentText(imUser.nickname + "给你发来一条消息")
            .setLargeIcon(avatar)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setTicker("消息")
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        // The same sender always maps to the same id, so a new message from them replaces their
        // previous notification. If converting imUser.id throws NumberFormatException, nothing is
        // posted and only the error is logged.
        try {
            NotificationManagerCompat.from(context).notify(
                imUser.id.toInt(),
                builder.build()
            )
        } catch (ex: NumberFormatException) {
            Logger.e("Invalid target id: $targetId")
        }
    }

    /**
     * Creates the notification channel required on Android O+.
     * No-op on pre-O devices.
     */
    fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(
                IM_MESSAGE_CHANNEL_ID,
                "聊天消息", NotificationManager.IMPORTANCE_DEFAULT
            )
            mChannel.description = "消息提醒"
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    /**
     * Reads the IVP_FROM_TYPE meta-data value from the application manifest.
     * Returns [FROM_TYPE_DEFAULT] when there is no meta-data or the package lookup fails.
     */
    fun getFromType(): Int {
        return try {
            val appInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            // Bundle.getInt returns 0 for a missing key, so the fallback below applies only when
            // metaData itself is null.
            val ret = appInfo.metaData?.getInt("IVP_FROM_TYPE")
            ret ?: FROM_TYPE_DEFAULT
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            FROM_TYPE_DEFAULT
        }
    }

    companion object {
        private const val IM_MESSAGE_CHANNEL_ID = "im_message_id"
        private const val FROM_TYPE_DEFAULT = 1181
        private const val FROM_TYPE_PEIPEI = 1183
        private const val FROM_TYPE_SWEET = 1184
    }
}

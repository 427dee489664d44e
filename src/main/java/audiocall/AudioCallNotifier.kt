/*
 * Shows and cancels incoming-call notifications that open MainActivity with the call's details
 * attached. On Android O and later, createNotificationChannel2 must run before showIncomingCall,
 * because the notification is posted to the "incoming_call_id" channel that method creates. Each
 * notification is keyed by the caller's user id parsed as an integer, so cancelCallerNotification
 * removes the one shown for the same caller.
 */
package audiocall

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.util.Logger
import com.faceunity.nama.R
import com.welvidor.ivp.core.data.AudioCallInfo
import com.welvidor.natives.ivp.mainpage.MainActivity
import com.welvidor.rongim.message.SignalMessageConverter
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder

/**
 * Manager notification of incoming calls
 */
class AudioCallNotifier(
    val context: Context
) {

    fun showIncomingCall(info: AudioCallInfo) {
        Logger.i("callerUid: ${info.callerUserId}")

        val intent = Intent(context, MainActivity::class.java)
        // The activity reads the call info, the host audio identity and the video flag from these
        // extras.
        intent.putExtra(CallConstants.KEY_CALL_INFO, info)
        intent.putExtra("AUDIO_IDENTITY", SignalMessageConverter.AudioIdentity.AUDIO_HOST)
        intent.putExtra("VIDEO", info.video)
        val builder = TaskStackBuilder.create(context)
        builder.addNextIntentWithParentStack(intent)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
        // extras, so tapping always opens the most recent call's details.
        val pendingIntent = builder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
        val builder2 = NotificationCompat.Builder(context, "incoming_call_id")
            .setSmallIcon(R.mipmap.ivp_common_app_icon)
            .setContentTitle("来电提醒")
            .setContentText("你收到一个呼叫，请点击接听")
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(pendingIntent)
            .setGroup("消息")
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        try {
            // A non-numeric id such as "abc" throws here, so nothing is shown and only an error is
            // logged; a second call from the same numeric id replaces the earlier notification.
            val callerUid = info.callerUserId.toInt()
            NotificationManagerCompat.from(context).notify(callerUid, builder2.build())
        } catch (e: NumberFormatException) {
            Logger.e("Invalid caller id: ${info.callerUserId}")
        }

    }

    fun createNotificationChannel2() {
        // Channels exist only from API 26; on older versions the builder's PRIORITY_MAX sets how
        // prominent the notification is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "incoming_call_id",
                "语音邀请",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = "来电提醒"
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun cancelCallerNotification(info: AudioCallInfo) {
        try {
            // Parsed the same way as in showIncomingCall so the id matches the posted
            // notification; a non-numeric id cancels nothing.
            val callerUid = info.callerUserId.toInt()
            NotificationManagerCompat.from(context).cancel(callerUid)
        } catch (e: NumberFormatException) {
            Logger.e("Invalid caller id: ${info.callerUserId}")
        }
    }
}

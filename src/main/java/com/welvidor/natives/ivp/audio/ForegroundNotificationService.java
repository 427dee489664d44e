/*
 * Runs a started-only foreground service that posts one ongoing notification whose text and tap
 * target depend on a type number. onStartCommand reads the type from the start intent.
 * showNotification then builds the notification, posts it and promotes the service to the
 * foreground under the same id, and onDestroy removes it. For the calling type a tap opens
 * AudioCallingActivity. For the keep-alive type, createLaunchIntent looks for this app's running
 * task so that a tap returns to the screen on top of it. The notification manager is fetched in
 * onCreate, which the system runs before any onStartCommand.
 */
package com.welvidor.natives.ivp.audio;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import app.util.Logger;

import com.welvidor.natives.ivp.ForegroundNotificationType;
import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.audio.calling.AudioCallingActivity;

import java.util.List;

import app.common.AppConstants;

@RequiresApi(api = Build.VERSION_CODES.N)
public class ForegroundNotificationService extends Service {

    /**
     * Holds a ForegroundNotificationType value. It starts as CALLING and is overwritten on each
     * start that carries an intent.
     */
    public int notificationType;
    public NotificationManager notificationManager;

    public static final int NOTIFICATION_ID = 0xC000;
    public static final int DEFAULT_SERVICE_TYPE = 4;
    /**
     * A fixed request code means every showNotification call reuses and updates the same
     * PendingIntent instead of creating another.
     */
    public static final int PENDING_INTENT_REQUEST_CODE = 0x10;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service can only be started.
        return null;
    }

    public ForegroundNotificationService() {
        this.notificationType = ForegroundNotificationType.CALLING.getValue();
    }

    @NonNull
    public final Intent createLaunchIntent() {
        Intent launchIntent = new Intent();
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Scans up to 100 tasks and takes the first one whose top and base activities both belong
        // to this package. If none match, the returned Intent has no component set.
        List<ActivityManager.RunningTaskInfo> appTasks = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo appTask : appTasks) {
            if (appTask.topActivity.getPackageName().equals(getPackageName())) {
                if (appTask.baseActivity.getPackageName().equals(getPackageName())) {
                    launchIntent.setComponent(appTask.topActivity);
                    launchIntent.setAction(Intent.ACTION_MAIN);
                    launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // NEW_TASK is required when starting an activity from a non-activity context,
                    // and with it an existing task for the component is brought forward.
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    break;
                }
            }
        }
        return launchIntent;
    }

    public final void showNotification() {
        Intent resultIntent = null;
        String title = "";
        String content = "";
        if (notificationType == ForegroundNotificationType.CALLING.getValue()) {
            resultIntent = new Intent(ForegroundNotificationService.this, AudioCallingActivity.class);
            title = "通话中";
        } else if (notificationType == ForegroundNotificationType.HOST_KEEP_ALIVE.getValue()) {
            // One specific enterId value selects the alternate app name for the title and text,
            // and every other value uses the default name.
            if (AppConstants.enterId == 1184) {
                title = "\"甜言\"正在后台运行";
                content = "点击此处可回到甜言App";
            } else {
                title = "\"微麦\"正在后台运行";
                content = "点击此处可回到微麦App";
            }
            resultIntent = createLaunchIntent();
        }
        // FLAG_UPDATE_CURRENT replaces the extras of the earlier PendingIntent with the same
        // request code, and FLAG_IMMUTABLE stops the receiver from altering the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, PENDING_INTENT_REQUEST_CODE, resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "foreground_channel_id")
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ivp_common_app_icon)
                .setTicker("消息");

        // Build the notification
        Notification notification = builder.build();

        // Post a notification to be shown in the status bar
        notificationManager.notify(NOTIFICATION_ID, notification);

        // Reusing NOTIFICATION_ID ties the posted notification to the foreground state, so it
        // stays a single entry that onDestroy can cancel.
        startForeground(NOTIFICATION_ID, notification);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        notificationManager.cancel(NOTIFICATION_ID);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system restarts the service. In that case the current
        // type is kept, which is CALLING on a fresh instance.
        if (intent != null) {
            notificationType = intent.getIntExtra("foreground_notification_type",
                    ForegroundNotificationType.CALLING.getValue());
            Logger.i("foreground notification type: " + notificationType);
        }
        showNotification();
        return super.onStartCommand(intent, flags, startId);
    }
}

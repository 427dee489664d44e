package com.welvidor.natives.ivp.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.welvidor.natives.ivp.common.bean.ImiRequestMap;
import com.welvidor.rongim.message.event.MessageNotificationEvent;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TimeZone;

import app.im.UserSessionStore;
import app.response.ResponseInfo200Mapper;
import network.ServiceFactory;
import observer.ApiObserver;

/**
 * The app's push client. While push is on it keeps this device's register id (a push token and
 * the channel it came from), the zone the device is tagged with and the hosts whose pushes the
 * user follows, reports the registration to the server, and shows the user the pushes as system
 * notifications. Turning push off drops all of it and shows nothing more.
 */
public class Push {

    static final String CHANNEL_ID = "push";
    private static final String CHANNEL_NAME = "消息推送";
    /** Request code of the open protocol's push report (also used by PushViewModel). */
    private static final int ACID_PUSH_REPORT = 2432;
    /** Report type of a registration; PushViewModel's room reports are type 1. */
    private static final int TYPE_REGISTER = 0;

    private static final Push INSTANCE = new Push();

    private final Set<String> focusedHostIds = new LinkedHashSet<>();
    private Context context;
    private boolean enabled;
    private String registerId;
    private int registerChannel;
    private String zone;
    private int nextNotificationId = 1;

    private Push() {
    }

    public static Push getInstance() {
        return INSTANCE;
    }

    /** Turns push on for this device and makes the channel its notifications go to. */
    public synchronized void init(Context context) {
        this.context = context.getApplicationContext();
        enabled = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /** Turns push off: the registration and the followed hosts are dropped, the shown pushes removed. */
    public synchronized void unInit(Context context) {
        enabled = false;
        registerId = null;
        registerChannel = 0;
        zone = null;
        focusedHostIds.clear();
        NotificationManagerCompat.from(context).cancelAll();
    }

    /** Follows ({@code focus} true) or unfollows the host {@code hostId} for pushes. */
    public synchronized void focusHostId(String hostId, boolean focus) {
        if (hostId == null || hostId.isEmpty()) {
            return;
        }
        if (focus) {
            focusedHostIds.add(hostId);
        } else {
            focusedHostIds.remove(hostId);
        }
    }

    /** Takes {@code registerId} (a vendor push token) as this device's register id. */
    public synchronized void setRegister(String registerId) {
        this.registerId = registerId;
    }

    /** Records the push channel the register id came from and reports the registration. */
    public synchronized void updateRegisterIdByNet(int channel) {
        registerChannel = channel;
        uploadRegisterId();
    }

    /** Tags this device with its time zone and reports the registration again with it. */
    public synchronized void setZone() {
        zone = TimeZone.getDefault().getID();
        uploadRegisterId();
    }

    /** Reports the register id (with its channel and zone) to the server; nothing without one. */
    public synchronized void uploadRegisterId() {
        if (!enabled || registerId == null || registerId.isEmpty()) {
            return;
        }
        ImiRequestMap map = new ImiRequestMap();
        map.put("type", TYPE_REGISTER);
        map.put("userId", UserSessionStore.getUid2());
        map.put("pushId", registerId);
        map.put("channel", registerChannel);
        map.put("zone", zone == null ? "" : zone);
        ServiceFactory.getMobileService()
                .reportPushEvent(ACID_PUSH_REPORT, ServiceFactory.createBeanRequestBody(map))
                .flatMap(new ResponseInfo200Mapper<>())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    /** Tells the user that the host {@code hostName} is live, while push is on. */
    public void showTipsForLiveVideo(Context context, String hostName) {
        show(context, hostName, hostName + " 正在直播，快去看看吧");
    }

    /** Shows an IM message that arrived while the app was in the background, while push is on. */
    public void showNotification(Context context, MessageNotificationEvent event) {
        show(context, event.getImUser().getNickname(), "给你发来一条新消息");
    }

    private void show(Context context, String title, String text) {
        int id;
        synchronized (this) {
            if (!enabled) {
                return;
            }
            id = nextNotificationId++;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true);
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, id, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        NotificationManagerCompat.from(context).notify(id, builder.build());
    }
}

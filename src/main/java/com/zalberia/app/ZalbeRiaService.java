package com.zalberia.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import java.util.Arrays;

import unnamed.Angles;
import unnamed.ForegroundCompat;
import unnamed.NotificationBuilder;

/**
 * Foreground service that shows relative wind speed and direction and holds a partial wake lock
 * while running.
 */
public final class ZalbeRiaService extends Service {

    public static final int serviceId;
    public PowerManager.WakeLock wakeLock;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        // Released once and cleared, so a second destroy cannot release it again.
        if (this.wakeLock != null) {
            this.wakeLock.release();
        }
        this.wakeLock = null;
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a sticky restart, or missing extras leaves NaN, which is shown as
        // dashes.
        float relKn = Float.NaN;
        if (intent != null) {
            relKn = intent.getFloatExtra("rel_kn", Float.NaN);
        }
        float relDeg = Float.NaN;
        if (intent != null) {
            relDeg = intent.getFloatExtra("rel_deg", Float.NaN);
        }

        String id = "wind_tracker_bg";
        String name = "Wind Tracker Background";
        // 2 = IMPORTANCE_LOW
        Object channel = new NotificationChannel(id, name, 2);
        ((NotificationChannel) channel).setDescription("Mantiene la connessione attiva con lo schermo spento");
        // Creating a channel with an existing id only updates its name and description, so
        // repeating this on every start is allowed.
        Object nm = this.getSystemService("notification");
        nm.getClass();
        ((NotificationManager) nm).createNotificationChannel((NotificationChannel) channel);

        Object notification;
        // From API 29 ForegroundCompat is used; below that the notification id is 1.
        if (Build.VERSION.SDK_INT >= 29) {
            notification = buildNotification(relKn, relDeg);
            ForegroundCompat.startForeground(this, (Notification) notification);
        } else {
            notification = buildNotification(relKn, relDeg);
            this.startForeground(1, (Notification) notification);
        }

        // Acquired only once per service instance; later start commands reuse it, and onDestroy
        // releases it.
        if (this.wakeLock == null) {
            Object pm = this.getSystemService("power");
            pm.getClass();
            // 1 = PARTIAL_WAKE_LOCK
            this.wakeLock = ((PowerManager) pm).newWakeLock(1, "ZalbeRia::Background");
            if (this.wakeLock != null) {
                this.wakeLock.acquire();
            }
        }
        // START_STICKY
        return 1;
    }

    /**
     * Example: relKn 12.34 and relDeg 359.6 give "0°  12.3 kn", since 360 % 360 is 0. The decimal
     * separator follows the default locale. A negative angle stays negative, e.g. -10 gives
     * "-10°".
     */
    public final Notification buildNotification(float relKn, float relDeg) {
        String speedStr;
        if (Float.isNaN(relKn)) {
            speedStr = "– kn";
        } else {
            int n = 1;
            Object[] args = new Object[n];
            args[0] = relKn;
            speedStr = String.format("%.1f kn", Arrays.copyOf(args, args.length));
        }
        String dirStr;
        if (Float.isNaN(relDeg)) {
            dirStr = "–°";
        } else {
            dirStr = Angles.roundToInt(relDeg) % 360 + "°";
        }
        Intent activityIntent = new Intent(this, MainActivity.class);
        // 67108864 = FLAG_IMMUTABLE
        PendingIntent pi = PendingIntent.getActivity(this, 0, activityIntent, 67108864);
        NotificationBuilder builder = new NotificationBuilder(this, "wind_tracker_bg");
        builder.notification.icon = R.mipmap.ic_launcher;
        String titleStr = "Wind Tracker";
        builder.contentTitle = NotificationBuilder.styleText(titleStr);
        String bodyStr = dirStr + "  " + speedStr;
        builder.text = NotificationBuilder.styleText(bodyStr);
        builder.contentIntent = pi;
        builder.setFlag(2);
        builder.ongoing = true;
        builder.hash = -1;
        Notification result = builder.build();
        result.getClass();
        return result;
    }

    static {
        serviceId = 0;
    }
}

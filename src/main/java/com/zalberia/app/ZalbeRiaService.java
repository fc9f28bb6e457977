/*
 * Runs as a foreground service that keeps the process working with the screen off. Each start
 * command creates the low-importance channel and posts an ongoing notification showing direction
 * and speed from the rel_deg and rel_kn extras. One partial wake lock is held from the first start
 * until onDestroy releases it. Binding is not supported.
 */
package com.zalberia.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;


import unnamed.Angles;
import unnamed.ForegroundCompat;
import unnamed.NotificationBuilder;

public final class ZalbeRiaService extends Service {

    public static final int stable;
    public PowerManager.WakeLock wakeLock;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        if (this.wakeLock != null) {
            this.wakeLock.release();
        }
        this.wakeLock = null;
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Both values default to NaN when the extra is absent or the intent is null, as happens
        // when the system restarts a START_STICKY service. NaN is shown as a dash.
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
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
        channel.setDescription("Mantiene la connessione attiva con lo schermo spento");
        NotificationManager nm = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.getClass();
        nm.createNotificationChannel(channel);

        Notification notification;
        // Both branches build the same notification. On SDK 29 and above it goes through
        // ForegroundCompat; below that it goes straight to startForeground with notification id 1.
        if (Build.VERSION.SDK_INT >= 29) {
            notification = buildNotification(relKn, relDeg);
            ForegroundCompat.startForeground(this, notification);
        } else {
            notification = buildNotification(relKn, relDeg);
            this.startForeground(1, notification);
        }

        // The lock is created and acquired only once per service instance, so repeated start
        // commands refresh the notification without stacking acquisitions.
        if (this.wakeLock == null) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            pm.getClass();
            this.wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ZalbeRia::Background");
            if (this.wakeLock != null) {
                this.wakeLock.acquire();
            }
        }
        return START_STICKY;
    }

    public final Notification buildNotification(float relKn, float relDeg) {
        String speedStr;
        if (Float.isNaN(relKn)) {
            speedStr = "– kn";
        } else {
            // String.format uses the default locale, e.g. 12.34 gives "12.3 kn", or "12,3 kn"
            // under an Italian locale.
            speedStr = String.format("%.1f kn", relKn);
        }
        String dirStr;
        if (Float.isNaN(relDeg)) {
            dirStr = "–°";
        } else {
            // The rounded angle is reduced mod 360, e.g. if roundToInt gives 360 the text is 0°.
            // Combined with the speed, the line reads like "0°  12.3 kn".
            dirStr = Angles.roundToInt(relDeg) % 360 + "°";
        }
        Intent activityIntent = new Intent(this, MainActivity.class);
        // Tapping the notification opens MainActivity. An explicit mutability flag such as
        // FLAG_IMMUTABLE is required for PendingIntents on SDK 31 and above.
        PendingIntent pi = PendingIntent.getActivity(this, 0, activityIntent, PendingIntent.FLAG_IMMUTABLE);
        NotificationBuilder builder = new NotificationBuilder(this, "wind_tracker_bg");
        builder.notification.icon = R.mipmap.ic_launcher;
        builder.contentTitle = NotificationBuilder.styleText("Wind Tracker");
        builder.text = NotificationBuilder.styleText(dirStr + "  " + speedStr);
        builder.contentIntent = pi;
        builder.setFlag(Notification.FLAG_ONGOING_EVENT);
        builder.silent = true;
        builder.priority = Notification.PRIORITY_LOW;
        Notification result = builder.build();
        result.getClass();
        return result;
    }

    static {
        stable = 0;
    }
}

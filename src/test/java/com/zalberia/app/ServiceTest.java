/*
 * Starts ZalbeRiaService directly with wind extras and checks the foreground notification and wake
 * lock it keeps. The first start command builds the notification from rel_kn and rel_deg and takes
 * a wake lock; a second command only changes the text and keeps that same lock, which destroy
 * releases.
 */
package com.zalberia.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.PowerManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    @Test
    public void windNotificationInForegroundWithOneWakeLock() {
        Intent wind = new Intent().putExtra("rel_kn", 12.34f).putExtra("rel_deg", 359.6f);
        ServiceController<ZalbeRiaService> controller = Robolectric.buildService(ZalbeRiaService.class, wind);
        ZalbeRiaService service = controller.create().startCommand(0, 1).get();
        ShadowService shadow = shadowOf(service);
        Notification n = shadow.getLastForegroundNotification();
        assertEquals(1, shadow.getLastForegroundNotificationId());
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE, service.getForegroundServiceType());
        assertEquals("wind_tracker_bg", n.getChannelId());
        assertEquals("Wind Tracker", n.extras.getString(Notification.EXTRA_TITLE));
        // 359.6° rounds to 360 and is shown as 0°, and 12.34 kn as 12.3.
        assertEquals("0°  12.3 kn", n.extras.getString(Notification.EXTRA_TEXT));
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(Notification.GROUP_ALERT_SUMMARY, n.getGroupAlertBehavior());
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());

        controller.withIntent(new Intent().putExtra("rel_kn", 5f)).startCommand(0, 2);
        // Without rel_deg the direction is shown as a dash.
        assertEquals("–°  5.0 kn", shadow.getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT));
        assertSame(lock, ShadowPowerManager.getLatestWakeLock());
        // The second start command does not take the lock again: it was held exactly once.
        assertEquals(1, shadowOf(lock).getTimesHeld());
        controller.destroy();
        // Destroying the service releases the lock.
        assertFalse(lock.isHeld());
    }
}

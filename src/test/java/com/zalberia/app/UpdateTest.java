/*
 * Runs the app's update checks on the real WorkManager under Robolectric, against update servers
 * started from stubs/. setUp takes the WorkManager instance and the context it was first set up
 * with; network switches connectivity both in the ConnectivityManager shadow and in WorkManager's
 * own network tracker, so network-constrained work can run; check writes update_url, starts an
 * on-demand check and polls the looper until a new WorkInfo has finished or waits to retry. The
 * test moves from the periodic schedule through an unreachable server, a missing file and the same
 * version to a newer one, whose APK lands in the cache and is offered in a notification.
 */
package com.zalberia.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.NetworkState;
import com.zalberia.app.update.UpdateScheduler;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    Application app;
    WorkManagerImpl wm;
    Context ctx; // the app WorkManager was first set up with; its instance outlives a test

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        wm = WorkManagerImpl.getInstance(app);
        ctx = wm.getApplicationContext();
    }

    @After
    public void tearDown() {
        // The WorkManager instance outlives the test, so the network is set down and the main
        // looper drained before the servers stop.
        network(false);
        shadowOf(Looper.getMainLooper()).idle();
        new AppStartTest().stopServers();
    }

    void network(boolean up) {
        ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (up) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        // Capabilities without INTERNET and VALIDATED read as no usable network.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // Fields are connected, validated, metered and not-roaming: up means connected and
        // validated, unmetered, not roaming.
        wm.getTrackers().getNetworkStateTracker().setState(new NetworkState(up, up, false, true));
    }

    /** Runs the on-demand check against update_url; returns its WorkInfo once it ended or waits to retry. */
    WorkInfo check(String url) throws Exception {
        ctx.getSharedPreferences("settings", 0).edit().putString("update_url", url).commit();
        // Ids from earlier runs are noted so that only this run's WorkInfo is returned.
        List<WorkInfo> before = wm.getWorkInfosForUniqueWork(UpdateScheduler.ONE_TIME_WORK).get();
        UpdateScheduler.INSTANCE.checkNow(app);
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            for (WorkInfo w : wm.getWorkInfosForUniqueWork(UpdateScheduler.ONE_TIME_WORK).get()) {
                // Finished, or back in ENQUEUED after at least one attempt, which means the work
                // is waiting to retry; && binds tighter than ||.
                if ((w.getState().isFinished() || w.getRunAttemptCount() > 0 && w.getState() == WorkInfo.State.ENQUEUED)
                        && before.stream().noneMatch(b -> b.getId().equals(w.getId()))) {
                    return w;
                }
            }
        }
        // Reached when no new WorkInfo settles within 30 s.
        throw new AssertionError("the update check did not run");
    }

    @Test
    public void updateCheckOnWorkManagerDownloadsANewerApk() throws Exception {
        // App start left a unique 12-hour check, kept as it is when scheduled again; only the on-demand one runs here.
        WorkInfo periodic = wm.getWorkInfosForUniqueWork(UpdateScheduler.PERIODIC_WORK).get().get(0);
        // 12 × 3,600,000 ms = 43,200,000 ms, twelve hours.
        assertEquals(12 * 3600_000L, periodic.getPeriodicityInfo().getRepeatIntervalMillis());
        UpdateScheduler.INSTANCE.schedule(app);
        // Scheduling again keeps the existing work, same id and same info.
        assertEquals(List.of(periodic), wm.getWorkInfosForUniqueWork(UpdateScheduler.PERIODIC_WORK).get());
        // Cancelled so only the on-demand checks run below.
        wm.cancelUniqueWork(UpdateScheduler.PERIODIC_WORK);
        network(true);
        assertEquals(WorkInfo.State.ENQUEUED, check("http://127.0.0.1:1").getState()); // nothing listens there: retried later
        byte[] apk = new byte[300_000];
        // A fixed seed gives the same 300,000 bytes on every run.
        new Random(7).nextBytes(apk);
        File apkFile = File.createTempFile("update", ".apk");
        Files.write(apkFile.toPath(), apk);
        String log = "Novità:\n- raffiche \"medie\"", server = "stubs/UpdateServer.java", path = apkFile.getPath();
        // Two servers for the same file: version 1.0 and 1 with "-" in place of a log, and 1.1 and
        // 2 with the log.
        String same = "http://127.0.0.1:" + AppStartTest.startServer(server, "0", path, "1.0", "1", "-");
        String newer = "http://127.0.0.1:" + AppStartTest.startServer(server, "0", path, "1.1", "2", log);
        // A path the server lacks also leaves the check waiting to retry.
        assertEquals(WorkInfo.State.ENQUEUED, check(newer + "/missing").getState());
        NotificationManager nm = ctx.getSystemService(NotificationManager.class);
        assertEquals(WorkInfo.State.SUCCEEDED, check(same).getState());
        // The same version finishes without posting any notification.
        assertEquals(0, nm.getActiveNotifications().length);

        assertEquals(WorkInfo.State.SUCCEEDED, check(newer).getState());
        // Notification 20 is absent while 21 carries the ready update.
        assertNull(shadowOf(nm).getNotification(20));
        Notification ready = shadowOf(nm).getNotification(21);
        assertEquals("Wind Tracker 1.1 — Aggiornamento pronto", ready.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(log, ready.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        Intent install = shadowOf(ready.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent opens the cached file through the app's content provider, not a file
        // path.
        assertEquals("content://com.zalberia.app.provider/updates/zalberia_update.apk", install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file matches the served bytes exactly.
        assertArrayEquals(apk, Files.readAllBytes(new File(ctx.getCacheDir(), "updates/zalberia_update.apk").toPath()));
    }
}

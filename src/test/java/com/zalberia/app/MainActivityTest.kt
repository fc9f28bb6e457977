/*
 * Launches MainActivity under Robolectric against backends started through
 * AppStartTest.startServer, and checks where the app opens, how links are handled, the
 * notification permission request and the screen-on receiver. The companion holds helpers that
 * ScreensTest imports as well: backend and settings write the settings and run the app's onCreate
 * again, launch builds and records an activity, texts reads the Compose tree's texts, and waitFor
 * and idle advance the main looper while real time passes so network replies can arrive. close
 * runs after each test and ends every live activity and every started server.
 */
package com.zalberia.app

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.ComposeView
import unnamed.PreferenceStore

typealias Launched = ActivityController<MainActivity>

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun tearDown() = close()

    @Test
    fun opensOnTheDeviceListAndAsksForNotificationsOnlyUntilGranted() {
        backend()
        val first = launch()
        assertTrue(waitFor { texts(first) == listOf("Dispositivi", "Aria (barca 1)", "aria", "Libeccio", "libeccio") })
        // The first launch asks for exactly one permission, POST_NOTIFICATIONS.
        assertEquals(POST_NOTIFICATIONS, shadowOf(first.get()).lastRequestedPermission.requestedPermissions.single())
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        // Once the permission is granted, a new launch asks for nothing.
        assertNull(shadowOf(launch().get()).lastRequestedPermission)
    }

    @Test
    fun zalberiaLocalLinkOpensTheLocalAnemometerWithItsAddress() {
        backend()
        val port = AppStartTest.startServer("stubs/AnemometerServer.java", "0")
        val local = launch("zalberia://local?ip=127.0.0.1&port=$port")
        // A speed in the panel: readings from the anemometer at the link's address.
        assertTrue(waitFor { texts(local).take(3) == listOf("‹", "Anemometro locale", "VENTO") && texts(local)[3].contains(Regex("\\d")) })
        // The same host and query under https is not taken as a local link, so this launch lands
        // on the device list.
        val other = launch("https://local?ip=127.0.0.1&port=$port")
        assertTrue(waitFor { texts(other).contains("Libeccio") })
    }

    @Test
    fun startOpensTheSavedOrOnlyDeviceElseTheList() {
        val prefs = PreferenceStore(app).prefs
        // A backend with one device, written as id;name on a single line.
        backend("aria;Aria (barca 1)")
        val only = launch()
        // With only one device the list is skipped; the device opens directly and is saved as
        // device_id and device_name.
        assertTrue(waitFor { texts(only).take(2) == listOf("‹", "Aria (barca 1)") })
        assertEquals("aria" to "Aria (barca 1)", prefs.getString("device_id", null) to prefs.getString("device_name", null))
        backend()
        // A saved device that the backend still lists opens directly even though there are two
        // devices.
        prefs.edit().putString("device_id", "libeccio").putString("device_name", "Libeccio").commit()
        val saved = launch()
        assertTrue(waitFor { texts(saved).take(2) == listOf("‹", "Libeccio") })
        // A saved id the backend does not list falls back to the device list.
        prefs.edit().putString("device_id", "gone").commit()
        val list = launch()
        assertTrue(waitFor { texts(list).contains("Aria (barca 1)") })
    }

    @Test
    fun screenOnReceiverWhileStartedAndServiceStoppedOnDestroy() {
        backend()
        val controller = launch()
        val receiver = controller.get().screenOnReceiver
        fun registered() = shadowOf(app).registeredReceivers.any { it.broadcastReceiver === receiver && it.intentFilter.hasAction(Intent.ACTION_SCREEN_ON) }
        assertTrue(registered())
        // The screen-on broadcast makes the activity stop ZalbeRiaService, read back through
        // nextStoppedService.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        idle(100)
        assertEquals(ZalbeRiaService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        controller.pause().stop()
        // Stopping the activity unregisters the receiver, so it only listens while started.
        assertFalse(registered())
        controller.destroy()
        // Destroying the activity stops the service again.
        assertEquals(ZalbeRiaService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    companion object {
        /**
         * A getter rather than a stored value, because Robolectric gives each test a new
         * Application.
         */
        val app get() = RuntimeEnvironment.getApplication() as ZalbeRiaApp

        /** Points the app's settings at a stand-in backend with these devices (default stubs/devices.txt). */
        fun backend(devices: String? = null) {
            // Given devices are written to a temporary file; with none, the shared
            // stubs/devices.txt is used.
            val file = devices?.let { File.createTempFile("devices", ".txt").apply { writeText(it) }.path } ?: "stubs/devices.txt"
            settings(AppStartTest.startServer("stubs/BackendServer.java", "0", file))
        }

        /** Points the app's settings at a backend on this port of this machine, and the update checks at none. */
        fun settings(backendPort: Int) {
            // update_url points at port 1 on this machine, where nothing listens, so update checks
            // made during these tests fail.
            app.getSharedPreferences("settings", 0).edit().putString("backend_url", "http://127.0.0.1:$backendPort/")
                .putString("update_url", "http://127.0.0.1:1").commit()
            // onCreate runs again so the app's start code sees the settings just written.
            app.onCreate()
        }

        /**
         * Lives in the companion, so every activity launched by any test class is recorded for
         * close.
         */
        private val launched = ArrayList<Launched>()

        fun launch(link: String? = null): Launched =
            Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link?.let { Uri.parse(it) })).setup().also { launched.add(it) }

        /** Ends the activities (and their readings) and the servers, so nothing reaches the next test. */
        fun close() {
            // Controllers a test already destroyed itself are skipped, so each activity is
            // destroyed once.
            launched.filter { !it.get().isDestroyed }.forEach { it.destroy() }
            launched.clear()
            // stopServers works on a new instance because the server list is static.
            AppStartTest().stopServers()
        }

        /**
         * The activity's single content child is the ComposeView the tests read.
         */
        fun view(c: Launched) = c.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView

        fun texts(c: Launched) = view(c).texts()

        /** Runs the main looper while real time passes (replies arrive), until done() or 15 s. */
        fun waitFor(done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + 15_000
            while (!done()) {
                // Returns false at the deadline instead of throwing, so callers fail with their
                // own assertTrue.
                if (System.currentTimeMillis() > end) return false
                idle(50)
            }
            return true
        }

        fun idle(ms: Long) {
            // Real time passes first so background replies can land, then the main looper runs the
            // same span of posted and delayed tasks.
            Thread.sleep(ms)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        }
    }
}

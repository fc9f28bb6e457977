/*
 * Drives MainActivity screens end to end under native graphics on a 411×891 dp screen, with
 * MainActivityTest's companion helpers for backends, launching and waiting. Each test starts a
 * backend, plus an anemometer server from stubs/ for local links, then reads the screen through
 * the Compose node tree: texts for labels and values, nodes with a DRAW modifier for canvas
 * pixels, and tap for clicks. The tests cover the device dashboard and its chart, logout, the
 * local anemometer screen, joining Wi-Fi from a link, an unreachable anemometer, and the service
 * notification while the screen is off.
 */
package com.zalberia.app

import android.app.Notification
import android.net.ConnectivityManager
import android.os.Build
import android.os.PowerManager
import com.zalberia.app.MainActivityTest.Companion.app
import com.zalberia.app.MainActivityTest.Companion.backend
import com.zalberia.app.MainActivityTest.Companion.idle
import com.zalberia.app.MainActivityTest.Companion.launch
import com.zalberia.app.MainActivityTest.Companion.settings
import com.zalberia.app.MainActivityTest.Companion.texts
import com.zalberia.app.MainActivityTest.Companion.view
import com.zalberia.app.MainActivityTest.Companion.waitFor
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.util.ReflectionHelpers
import unnamed.ColorValues
import unnamed.ThemeColors
import unnamed.ModifierElement
import unnamed.Network
import unnamed.PreferenceStore
import unnamed.UiNode
import unnamed.nodes
import unnamed.pixels
import unnamed.tap

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ScreensTest {
    /**
     * Built when the test instance is, from the application of the current test.
     */
    private val prefs = PreferenceStore(app).prefs

    @After
    fun tearDown() = MainActivityTest.close()

    /**
     * True when any part of the node's modifier is of this kind.
     */
    private fun UiNode.has(kind: Int) = modifier.parts.any { it.kind == kind }

    /** Taps the node with the text, or the clickable canvas (the logout icon). */
    private fun tap(a: Launched, text: String?) =
        tap(view(a), nodes(view(a).root).first { if (text == null) it.has(ModifierElement.CLICK) && it.has(ModifierElement.DRAW) else it.text == text })

    /** The pixels of a canvas: the largest (the compass) or the last (the chart page). */
    private fun pixels(a: Launched, largest: Boolean): IntArray {
        val canvases = nodes(view(a).root).filter { it.has(ModifierElement.DRAW) }
        // Largest is chosen by width times height; otherwise the last canvas in tree order.
        return pixels(view(a), if (largest) canvases.maxBy { it.width * it.height } else canvases.last())
    }

    @Test
    fun deviceListOpensThePickedDevicesDashboardWithItsWindAndCharts() {
        backend()
        val a = launch()
        assertTrue(waitFor { texts(a).contains("Libeccio") })
        tap(a, "Libeccio")
        // Index 3 follows the back arrow, the name and the label, so it is the first speed value.
        assertTrue(waitFor { texts(a).take(3) == listOf("‹", "Libeccio", "VENTO REL") && texts(a)[3].contains(Regex("\\d")) })
        assertEquals("libeccio" to "Libeccio", prefs.getString("device_id", null) to prefs.getString("device_name", null))
        val t = texts(a)
        val recorded = Network.api.history("libeccio").execute().body()!!.points
        // The shown speed is formatted to one decimal and may match any recorded point, since
        // readings keep arriving between the screen's fetch and this one.
        assertTrue(recorded.any { String.format("%.1f", it.rel_kn!!.toFloat()) == t[3] })
        assertTrue(t[t.indexOf("VENTO VERO") + 1].contains(Regex("\\d")))
        // More than 50 chart pixels in the apparent-wind colour show the chart was drawn with that
        // series.
        assertTrue(pixels(a, false).count { it == ColorValues.argb(ThemeColors.apparentWind) } > 50)
        // After DIR is tapped and 100 ms pass, the chart holds pixels in the value-text colour.
        tap(a, "DIR")
        idle(100)
        assertTrue(pixels(a, false).count { it == ColorValues.argb(ThemeColors.valueText) } > 0)
    }

    @Test
    fun logoutEndsTheSessionAndLeavesTheDashboard() {
        backend("aria;Aria (barca 1)")
        val a = launch()
        assertTrue(waitFor { texts(a).getOrNull(3)?.contains(Regex("\\d")) == true })
        val base = app.getSharedPreferences("settings", 0).getString("backend_url", null)!!
        // single() also checks that the jar holds exactly one cookie for the backend.
        val session = Network.cookieJar.loadForRequest(base.toHttpUrl()).single().value
        tap(a, null)
        assertTrue(waitFor { texts(a).take(2) == listOf("Dispositivi", "Aria (barca 1)") })
        assertNull(prefs.getString("device_id", null))
        // The old session value is sent by hand from a client without the app's jar: a 401 shows
        // the backend ended that session.
        val old = Request.Builder().url(base + "api/devices/aria/latest").header("Cookie", "session=$session").build()
        assertEquals(401, OkHttpClient().newCall(old).execute().code)
        // A new session cookie, different from the old one, later replaces it in the jar.
        assertTrue(waitFor { Network.cookieJar.loadForRequest(base.toHttpUrl()).singleOrNull()?.value.let { it != null && it != session } })
    }

    @Test
    fun localAnemometerShowsReadingsTrendAndWindowFiguresTurnsItsCompassAndLeavesForTheList() {
        backend()
        val a = launch("zalberia://local?ip=127.0.0.1&port=" + AppStartTest.startServer("stubs/AnemometerServer.java", "0"))
        assertTrue(waitFor { texts(a).containsAll(listOf("Anemometro locale", "MEDIA 10'", "VAR 10'")) && texts(a)[3].contains(Regex("\\d")) })
        // The trend arrow shows once enough readings have arrived.
        assertTrue(texts(a).any { it in listOf("↑", "↓", "→") })
        val compass = pixels(a, true)
        // The compass is turning: more than 100 pixels differ from the first snapshot.
        assertTrue(waitFor { compass.zip(pixels(a, true).toList()).count { (p, q) -> p != q } > 100 })
        tap(a, null)
        assertTrue(waitFor { texts(a).take(2) == listOf("Dispositivi", "Aria (barca 1)") })
    }

    @Test
    fun wifiLinkWaitsForItsNetworkOnlyWhereItJoinsOneAndGivesItBackOnLeaving() {
        backend()
        val link = "zalberia://local?ip=127.0.0.1&port=" + AppStartTest.startServer("stubs/AnemometerServer.java", "0") + "&ssid=Boat"
        // Android 9 joins no Wi-Fi: the local screen opens with nothing over it.
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is changed only around this launch, and finally restores it even if launch
        // throws, so later code and tests see the real value.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        val old = try { launch(link) } finally { ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk) }
        assertTrue(waitFor { texts(old).contains("Anemometro locale") })
        assertFalse(texts(old).contains("Connessione a Boat…"))
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val a = launch(link)
        // On the current SDK the screen waits for the network named by ssid.
        assertTrue(waitFor { texts(a).contains("Connessione a Boat…") })
        // The callback is found by a class name starting with unnamed.RouteLauncher, which covers
        // any nested class, and is told network 7 is up.
        shadowOf(cm).networkCallbacks.single { it.javaClass.name.startsWith("unnamed.RouteLauncher") }.onAvailable(ShadowNetwork.newInstance(7))
        assertTrue(waitFor { texts(a).contains("Anemometro locale") && !texts(a).contains("Connessione a Boat…") })
        // The process is bound to the network the callback received.
        assertEquals(7, shadowOf(cm.boundNetworkForProcess).netId)
        tap(a, null)
        assertTrue(waitFor { texts(a).take(2) == listOf("Dispositivi", "Aria (barca 1)") })
        // Leaving unbinds the process and unregisters the callback.
        assertNull(cm.boundNetworkForProcess)
        assertTrue(shadowOf(cm).networkCallbacks.none { it.javaClass.name.startsWith("unnamed.RouteLauncher") })
    }

    @Test
    fun unreachableAnemometerShowsTheErrorAndReconnects() {
        // Backend at port 1, where nothing listens, so only the anemometer link matters here.
        settings(1)
        val a = launch("zalberia://local?ip=127.0.0.1&port=1")
        assertTrue(waitFor { texts(a).contains("Riconnetti") })
        // The error text sits just before the Riconnetti button.
        assertTrue(texts(a)[texts(a).indexOf("Riconnetti") - 1].contains("Failed to connect"))
        tap(a, "Riconnetti")
        // Reconnecting to the same dead port shows the error again.
        assertTrue(waitFor { texts(a).contains("Riconnetti") })
        tap(a, "‹")
        // From this screen the back arrow finishes the activity.
        assertTrue(a.get().isFinishing)
    }

    @Test
    fun serviceNotificationFollowsTheReadingsWhileTheScreenIsOff() {
        settings(1)
        val a = launch("zalberia://local?ip=127.0.0.1&port=" + AppStartTest.startServer("stubs/AnemometerServer.java", "0"))
        assertTrue(waitFor { texts(a)[3].contains(Regex("\\d")) })
        // While the screen is on, no service is started.
        assertNull(shadowOf(app).nextStartedService)
        val power = shadowOf(app.getSystemService(PowerManager::class.java))
        // A reading may reach the service before the screen, or the next one the screen first: keep what it shows.
        val shown = HashSet<Pair<String, Int>>()
        // Records the speed at index 3 with " kn" appended and the whole degrees from index 5, to
        // compare with the notification's text.
        fun see() = texts(a).let { shown += it[3] + " kn" to it[5].substringBefore("°").toInt() }
        // Turning the screen off makes the app start the service.
        power.turnScreenOn(false)
        assertTrue(waitFor { see(); shadowOf(app).peekNextStartedService() != null })
        // Drains every recorded start and keeps the newest intent.
        val started = generateSequence { shadowOf(app).nextStartedService }.last()
        // Robolectric only records startService, so the service is built and started here with
        // that intent.
        val service = Robolectric.buildService(ZalbeRiaService::class.java, started).create().startCommand(0, 1).get()
        repeat(5) { idle(50); see() }
        val text = shadowOf(service).lastForegroundNotification.extras.getString(Notification.EXTRA_TEXT)!!
        val deg = text.substringBefore("°").toInt()
        // The notification reads degrees, two spaces, then speed; degrees match modulo 360, so 0
        // and 360 count as the same direction.
        assertTrue(text, shown.any { (kn, d) -> kn == text.substringAfter("  ") && (d - deg) % 360 == 0 })
        power.turnScreenOn(true)
        // Turning the screen on again stops the service.
        assertTrue(waitFor { shadowOf(app).nextStoppedService?.component?.className == ZalbeRiaService::class.java.name })
    }
}

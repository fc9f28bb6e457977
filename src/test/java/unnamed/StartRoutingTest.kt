/*
 * Checks start-up routing in RouteNavigator. DeviceSelectionCoroutine opens the saved or only
 * device or stays on the list, and InitialRouteCoroutine handles deep links. A second
 * DeviceSelectionCoroutine loads devices from a local HTTP server and reports the list or an
 * error. Coroutines launch on Dispatchers.Unconfined, so most effects can be checked right after
 * invoke. The HTTP case waits for its child job first.
 */
package unnamed

import android.app.Application
import android.net.ConnectivityManager
import com.sun.net.httpserver.HttpServer
import com.zalberia.app.data.model.Device
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartRoutingTest {
    /**
     * A plain mutable holder used to pass state into the coroutines and read it back.
     */
    class Value(var v: Any? = null) : MutableValue {
        override fun getValue() = v
        override fun setValue(value: Any?) { v = value }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val a = Device("a", "Alfa")
    private fun scope() = CoroutineLauncher.asTaskScope(CoroutineScope(Dispatchers.Unconfined))

    /**
     * Registers the three routes; the local route's port is typed as Int, and navigation starts on
     * "devices".
     */
    private fun nav() = RouteNavigator().apply {
        destinations["devices"] = mapOf()
        destinations["dashboard"] = mapOf()
        destinations["local?ip={ip}&port={port}"] = mapOf("ip" to String::class.java, "port" to Int::class.javaObjectType)
        navigate("devices", null)
    }

    private fun RouteNavigator.routes() = backStack.map { it.route }

    /**
     * Runs selection with an already loaded device list and returns the navigator.
     */
    private fun select(token: String?, store: PreferenceStore, vararg devices: Device) = nav().also {
        DeviceSelectionCoroutine(token, store, it, Value(DevicesLoaded(devices.toList())), Value(), null).invoke(scope(), null)
    }

    @Test
    fun devicesLoadedOpenTheSavedOrOnlyDeviceElseTheList() {
        val store = PreferenceStore(app)
        val b = Device("b", "Beta")
        // With two devices and no saved id, the list stays.
        assertEquals(listOf("devices"), select(null, store, a, b).routes())
        store.prefs.edit().putString("device_id", "b").commit()
        // A saved id that matches a device opens the dashboard on top of the list.
        assertEquals(listOf("devices", "dashboard"), select(null, store, a, b).routes())
        // A pending deep link keeps the list even though an id is saved.
        assertEquals(listOf("devices"), select("zalberia://local?ip=1.2.3.4&port=80", store, a, b).routes())
        // A single device replaces the list with the dashboard and saves its id and name.
        assertEquals(listOf("dashboard"), select(null, store, a).routes())
        assertEquals("a" to "Alfa", store.prefs.getString("device_id", null) to store.prefs.getString("device_name", null))
    }

    @Test
    fun localLinksOpenTheLocalRouteJoiningTheirWifiFirst() {
        val nav = nav()
        var fallbacks = 0
        var failures = 0
        val go = TwoArgFunction { r, o -> RouteNavigator.navigate(nav, r as String, o as NavOptions, 4); UnitValue.INSTANCE }
        val callbacks = CallbackSet()
        val flow = Value()
        // open runs the link coroutine; counters record the no-link and bad-link callbacks.
        fun open(url: String?) = InitialRouteCoroutine(url, { fallbacks++ }, app, { failures++ }, go, Value(), callbacks, flow, null).invoke(scope(), null)

        open(null)
        open("zalberia://other?ip=1.2.3.4&port=80")
        // A null link calls the first callback and a non-local host calls the second; neither one
        // navigates.
        assertEquals(Triple(1, 1, listOf("devices")), Triple(fallbacks, failures, nav.routes()))
        open("zalberia://local?ip=10.0.0.5&port=8000")
        // A local link replaces the back stack with the local route.
        assertEquals(listOf("local?ip={ip}&port={port}"), nav.backStack.map { it.destination })
        assertEquals("10.0.0.5", nav.current().arguments().getString("ip"))
        // port arrives as an Int, as declared in nav().
        assertEquals(8000, nav.current().arguments().get("port"))

        // A link carrying Wi-Fi details waits for the network before navigating.
        open("zalberia://local?ip=192.168.4.1&port=80&ssid=Boat&pass=secret123")
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val network = ShadowNetwork.newInstance(7)
        assertEquals("local?ip=10.0.0.5&port=8000", nav.current().route)
        // Once the network is available, navigation happens, the network is stored in flow and the
        // process is bound to it.
        shadowOf(manager).networkCallbacks.single().onAvailable(network)
        assertEquals(listOf("local?ip=192.168.4.1&port=80"), nav.routes())
        assertEquals(network to network, flow.v to manager.boundNetworkForProcess)
        callbacks.release(app)
        // release unregisters every network callback.
        assertTrue(shadowOf(manager).networkCallbacks.isEmpty())
    }

    @Test
    fun deviceLoadReportsListOrErrorAndAnErrorOpensTheList() {
        var status = 200
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/devices") { ex ->
            val body = """{"devices":[{"id":"a","name":"Alfa"}]}""".toByteArray()
            ex.sendResponseHeaders(status, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        server.start()
        // Points the shared API at the local server for this test.
        Network.api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(WindApi::class.java)
        for (code in listOf(200, 500)) {
            status = code
            // The run starts on the dashboard, so a failed load is visible as a return to the
            // list.
            val nav = nav().apply { navigate("dashboard", null) }
            val states = ArrayList<Any>(); val lists = ArrayList<Any>()
            val scope = scope()
            DeviceSelectionCoroutine(DeviceRepository(), nav, { states.add(it) }, { lists.add(it) }, null).invoke(scope, null)
            // The request completes asynchronously, so the test waits for the first child job,
            // with a timeout, before checking results.
            runBlocking { withTimeout(10_000) { scope.coroutineContext.job.children.first().join() } }
            scope.cancel()
            val ok = code == 200
            // On 200 one DevicesLoaded state and one list callback arrive. On 500 the single state
            // is something else and the list callback is not called.
            assertEquals(if (ok) listOf(a) else null, (states.single() as? DevicesLoaded)?.devices)
            assertEquals(if (ok) listOf(listOf(a)) else listOf(), lists)
            assertEquals(if (ok) listOf("devices", "dashboard") else listOf("devices"), nav.routes())
        }
        server.stop(0)
    }
}

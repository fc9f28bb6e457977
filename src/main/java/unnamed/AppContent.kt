/*
 * Builds the root UI: a color scheme is provided around content(), which remembers a navigator,
 * the device-list state and a DeviceLoader, registers three routes and hosts them starting at
 * "devices". While a deep link names an SSID that has not been joined yet, a full-screen
 * "connecting" message is drawn over the host on Android 10 and later. Two launched effects drive
 * start-up: InitialRouteCoroutine handles the deep link, and DeviceSelectionCoroutine runs again
 * once the list becomes loaded. On dispose, the loader stops listening and the deep link's network
 * callbacks are released.
 */
package unnamed

import android.os.Build
import androidx.compose.foundation.Background
import androidx.compose.foundation.layout.Size
import com.zalberia.app.MainActivity
import com.zalberia.app.data.model.Device
import com.zalberia.app.data.model.LocalDeepLink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The app's root composable (variant 0): the theme, the start routing (deep link, else the device
 * list from the backend) and the navigation host of the device list, the dashboard and the local
 * anemometer.
 */
class AppContent(@JvmField val deepLinkUrl: String?, @JvmField val activity: MainActivity, @JvmField val variant: Int) : TwoArgFunction {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as UiComposer
        c.provide(ColorSchemes.LocalColorScheme, remember(c) { ColorScheme() }) { content(c) }
        return UnitValue.INSTANCE
    }

    private fun content(c: UiComposer) {
        val nav = remember(c) { RouteNavigator() }
        val devicesState = remember(c) { StateFactory.mutableState(DevicesState.LOADING) }
        val devices = remember(c) { StateFactory.mutableState(emptyList<Device>()) }
        val link = remember(c) { StateFactory.mutableState(null) }
        val joined = remember(c) { StateFactory.mutableState(null) }
        val callbacks = remember(c) { CallbackSet() }
        // The leftLocal callback releases the deep link's network requests, so navigating away
        // from the local anemometer gives up the joined Wi-Fi.
        val loader = remember(c) { DeviceLoader(c.effectScope, nav, devicesState, devices, Runnable { callbacks.release(activity) }) }
        val graph = remember(c) {
            val g = NavGraphBuilder(NavigatorProvider().also { it.add(ComposeNavigator()) })
            DisplayUtils.addNamedRequest(g, "devices", null, ComposeLambda(-1507125427, AppScreens(0, activity, nav, devicesState, devices, loader), true), 2)
            DisplayUtils.addNamedRequest(g, "dashboard", null, ComposeLambda(1046279102, AppScreens(1, activity, nav, devicesState, devices, loader), true), 2)
            // The local route takes ip as a String and port as an Int, both filled from the query
            // placeholders of LOCAL_ROUTE.
            DisplayUtils.addNamedRequest(g, LOCAL_ROUTE, listOf(NamedNavArgument("ip", NavArgument(String::class.java, null)), NamedNavArgument("port", NavArgument(Int::class.javaObjectType, null))),
                ComposeLambda(-862043117, WindContentRenderer(1, activity, nav), true), 0)
            g
        }
        UiNode.start(c, BoxLayouts.measurePolicy(Alignments.boxAlignment, false),
            Background.background(Size.FillWholeMaxSize, ThemeColors.background, ShapeDefaults.defaultShape))
        NavHosts.navHost(nav, graph, "devices", c)
        val ssid = (link.getValue() as LocalDeepLink?)?.ssid
        // The message shows only while a deep link carries an SSID, joined is still null and the
        // device runs API 29 or later.
        val joining = ssid != null && joined.getValue() == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        // Different group keys for the two branches keep the message's slots apart from the empty
        // branch when joining flips.
        c.startReplaceGroup(if (joining) 1 else 0)
        if (joining) {
            UiNode.start(c, BoxLayouts.measurePolicy(Alignments.Center, false),
                Background.background(Size.FillWholeMaxSize, ThemeColors.background, ShapeDefaults.defaultShape))
            AppScreens.text(c, "Connessione a $ssid…", ThemeColors.mutedText, 16, FontWeight.Normal)
            c.end(true)
        }
        // This closes the replace group; the next end closes the full-screen box opened before the
        // nav host, so the message draws over the host inside that box.
        c.end(false)
        c.end(true)
        // Keyed on Unit, so the disposer runs only when this content leaves composition.
        Effects.disposable(UnitValue.INSTANCE, object : UnaryFunction {
            override fun invoke(p: Any?): Any? = object : ZeroArgFunction {
                override fun invoke(): Any? {
                    loader.dispose()
                    callbacks.release(activity)
                    return UnitValue.INSTANCE
                }
            }
        }, c)
        val dispatcher = object : TwoArgFunction {
            override fun invoke(route: Any?, options: Any?): Any? {
                RouteNavigator.navigate(nav, route as String, options as NavOptions, 4)
                return UnitValue.INSTANCE
            }
        }
        // Keyed on deepLinkUrl, so a new link restarts the start-up routing.
        Effects.launchedEffect(c, block(InitialRouteCoroutine(deepLinkUrl, loader, activity, loader, dispatcher, link, callbacks, joined, null)), deepLinkUrl)
        // Routes once the list first loads; a later reload (back on the list) keeps the key and does not route again.
        Effects.launchedEffect(c, block(DeviceSelectionCoroutine(deepLinkUrl, PreferenceStore(activity), nav, devicesState, devices, null)),
            devicesState.getValue() is DevicesLoaded)
    }

    /**
     * Wraps a two-argument coroutine lambda in the SuspendBlock type that the effect calls take.
     */
    private fun block(lambda: TwoArgFunction) = object : SuspendBlock {
        override fun invoke(scope: Any?, continuation: Any?): Any? = lambda.invoke(scope, continuation)
    }

    /**
     * Loads the backend's device list (DeviceSelectionCoroutine mode 0) when run, and again each
     * time the list comes back on screen from another one (new session, fresh list); leaving the
     * local anemometer gives its Wi-Fi back (leftLocal).
     */
    private class DeviceLoader(val scope: CoroutineScope, val nav: RouteNavigator, val state: MutableValue, val devices: MutableValue, val leftLocal: Runnable) : RouteAction {
        /**
         * run() cancels this job first, so only the latest load writes the list state.
         */
        private var job: Job? = null
        /**
         * The destination seen at the previous navigation event; it is null until the first event.
         */
        private var shown: String? = null
        private val listener = Runnable {
            val top = nav.current()?.destination
            // Example: with shown at the local route and top at "devices", the Wi-Fi is released
            // first. Then, because shown is not "devices", the list reloads.
            if (shown == LOCAL_ROUTE && top != LOCAL_ROUTE) leftLocal.run()
            // The shown != null check skips the host's first arrival at "devices", so only a
            // return from another route reloads.
            if (top == "devices" && shown != null && shown != "devices") run()
            shown = top
        }

        init {
            // The listener is attached at construction, so dispose() must run to detach it; the
            // disposable effect in content() calls it.
            nav.listeners.add(listener)
        }

        override fun run() {
            job?.cancel()
            job = CoroutineLauncher.launch(scope, null, null, DeviceSelectionCoroutine(DeviceRepository(), nav,
                StateCallback { state.setValue(it) }, DeviceSelection { devices.setValue(it) }, null), 3)
        }

        fun dispose() {
            nav.listeners.remove(listener)
            job?.cancel()
        }
    }

    companion object {
        /**
         * Besides naming the route, this pattern is the destination string compared in the
         * listener and the popUpTo target when leaving for the device list.
         */
        const val LOCAL_ROUTE = "local?ip={ip}&port={port}"
    }
}

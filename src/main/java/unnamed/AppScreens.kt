/*
 * Renders two route bodies for the navigation host. The device list reads the shared loading state
 * and the device list. It shows an error with a retry that reruns the loader, a loading or empty
 * message, or one tappable row per device. A tap stores the device's id and name in preferences
 * and opens the dashboard. The dashboard reads those preferences back, builds an AnemometerApi for
 * that device and obtains an AnemometerViewModel. It starts the readings through a launched
 * effect, hooks up the screen-off service through a disposable effect and renders the wind screen
 * with back, logout, reset and reconnect actions.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.Background
import androidx.compose.foundation.Clickable
import androidx.compose.foundation.layout.Padding
import androidx.compose.foundation.layout.Size
import com.zalberia.app.data.model.Device

/** Content of the "devices" route (variant 0) and of the "dashboard" route (variant 1). */
class AppScreens(private val variant: Int, private val context: Context, private val nav: RouteNavigator, private val state: MutableValue,
                 private val devices: MutableValue, private val loader: RouteAction) : ContentLambda {
    override fun render(scope: Any?, argument: Any?, composer: Any?, flags: Any?): Any? {
        val c = composer as UiComposer
        if (variant == 0) deviceList(c) else dashboard(c)
        return UnitValue.INSTANCE
    }

    /** The backend's devices; picking one saves it as the chosen device and opens its dashboard. */
    private fun deviceList(c: UiComposer) {
        UiNode.start(c, ColumnLayouts.measurePolicy(SpacedArrangement(10f, true, Alignments.Start), Alignments.Start, c, 0), Padding.padding(Size.FillWholeMaxSize, 16f, 24f))
        text(c, "Dispositivi", ThemeColors.primaryText, 24, FontWeight.Bold)
        val s = state.getValue()
        @Suppress("UNCHECKED_CAST") val list = devices.getValue() as List<Device>
        // The error branch is checked first, so a failed reload shows the message instead of the
        // devices already held.
        if (s is DevicesError) {
            c.startReplaceGroup(1)
            text(c, "Errore: " + s.message, WindScreens.ERROR_COLOR, 16, FontWeight.Normal)
            button(c, "Riprova", object : ZeroArgFunction {
                override fun invoke(): Any? = loader.run()
            })
        } else if (list.isEmpty()) {
            c.startReplaceGroup(2)
            // An empty list reads as "no devices" only after loading; before that the loading
            // message shows.
            text(c, if (s is DevicesLoaded) "Nessun dispositivo" else "Caricamento dispositivi…", ThemeColors.mutedText, 16, FontWeight.Normal)
        } else {
            c.startReplaceGroup(3)
            for (d in list) {
                // Keying each row's group by the id's hash keeps a row's slots with its device
                // when the list changes order.
                c.startReplaceGroup(d.id.hashCode())
                // The device id is passed as the detail, so each row shows it as its muted second
                // line.
                button(c, d.name, object : ZeroArgFunction {
                    override fun invoke(): Any? {
                        // These are the keys that dashboard() reads back and that logging out
                        // removes.
                        PreferenceStore(context).prefs.edit().putString("device_id", d.id).putString("device_name", d.name).apply()
                        nav.navigate("dashboard", NavOptionsFactory.build(OptionsBlock(8)))
                        return UnitValue.INSTANCE
                    }
                }, d.id)
                c.end(false)
            }
        }
        c.end(false)
        c.end(true)
    }

    /** The chosen device's wind from the backend: its recorded history, then its live readings. */
    private fun dashboard(c: UiComposer) {
        val prefs = PreferenceStore(context).prefs
        // With no stored device the id is empty, and the name falls back to the id.
        val id = prefs.getString("device_id", null) ?: ""
        val name = prefs.getString("device_name", null) ?: id
        val changedId = c.changed(id)
        var api = c.rememberedValue()
        // The API is rebuilt only when the id changes or nothing is remembered yet; id "7" gives
        // the base URL backend + "api/devices/7/".
        if (changedId || api === EmptyMarker) {
            api = AnemometerApi(Network.backendUrl(context) + "api/devices/" + id + "/", Network.okHttpClient)
            c.updateRememberedValue(api)
        }
        val owner = LocalStoreOwner.current(c) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val vm = ViewModels.obtain(KClassFactory.forClass(AnemometerViewModel::class.java), owner,
            AnemometerViewModelFactory(api as AnemometerApi, id), EmptyExtras, c) as AnemometerViewModel
        val ui = FlowStates.collectAsState(vm.uiState, c)
        // Keyed on Unit, so start() is asked once when the screen enters composition; start()
        // itself ignores calls while a job exists.
        Effects.launched(c, remember(c) { ViewModelEffect(vm, null, 1) }, UnitValue.INSTANCE)
        Effects.disposable(UnitValue.INSTANCE, remember(c) { DisposableSetup(5, vm, context) }, c)
        // NavigationAction 0 goes back and 2 logs out; ViewModelAction 2 resets the statistics and
        // 3 reconnects. Each is remembered, so the wind screen gets the same callback objects on
        // every recomposition.
        WindScreens.windScreen(name, ui.getValue() as AnemometerUiState, remember(c) { NavigationAction(vm, context, nav, 0) },
            remember(c) { NavigationAction(vm, context, nav, 2) }, false, remember(c) { ViewModelAction(vm, 2) },
            remember(c) { ViewModelAction(vm, 3) }, c, 0, 0)
    }

    companion object {
        @JvmStatic fun text(c: UiComposer, s: String, color: Long, sp: Int, weight: FontWeight) =
            MaterialText.Text(s, null, color, TextUnits.sp(sp), weight, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 131024 or 2)

        /** A card-like row that runs onClick when tapped: a title and an optional muted line. */
        fun button(c: UiComposer, title: String, onClick: ZeroArgFunction, detail: String? = null) {
            // Clipping comes before the background, so the card is drawn with 12-unit rounded
            // corners. The padding comes after clickable, so it lies inside the tappable area.
            UiNode.start(c, ColumnLayouts.measurePolicy(Arrangements.Top, Alignments.Start, c, 0), Padding.padding(Clickable.clickable(Background.background(ShapeModifiers.clip(Size.FillWholeMaxWidth,
                RoundedShapes.rounded(12f)), ThemeColors.cardBackground, ShapeDefaults.defaultShape), onClick), 16f, 14f))
            text(c, title, ThemeColors.primaryText, 18, FontWeight.Bold)
            if (detail != null) text(c, detail, ThemeColors.mutedText, 13, FontWeight.Normal)
            c.end(true)
        }
    }
}

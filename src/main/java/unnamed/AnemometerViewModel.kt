package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import com.zalberia.app.ZalbeRiaService
import com.zalberia.app.data.model.WindData
import com.zalberia.app.data.model.WindSpeedHistory
import com.zalberia.app.data.model.WindStatsTracker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.reflect.KClass

private const val WINDOW_MS = 600_000L

/**
 * A wind screen's state from the live readings: the last ten minutes of samples, the window
 * statistics and the trend (of the relative wind). A device of the backend (deviceId) first gets
 * its recorded history.
 */
class AnemometerViewModel(private val api: AnemometerApi, private val deviceId: String?) : BaseViewModel() {
    private val state = MutableStateFlow(AnemometerUiState.EMPTY)
    @JvmField val uiState = StateFlowAdapter(ObservableState.of(state))
    /** Told of each reading; DisposableSetup sets it while the screen is composed. */
    @JvmField var onReading: ((WindData) -> Unit)? = null
    private val stats = WindStatsTracker(WINDOW_MS)
    private val trend = WindSpeedHistory(WINDOW_MS)
    private val speed = ArrayList<ValuePair>()
    private val direction = ArrayList<ValuePair>()
    private val pressure = ArrayList<ValuePair>()
    private var data = AnemometerUiState.EMPTY.windData
    private var lastSampleMs = 0L
    private var connected = false
    private var error: String? = null
    private var preloaded = deviceId == null
    private var job: Job? = null

    fun start() {
        if (job == null) connect()
    }

    fun connect() {
        job?.cancel()
        error = null
        publish()
        job = viewModelScope.launch {
            try {
                if (!preloaded) preload(deviceId!!)
                api.live().collect { add(it) }
                error = "Connessione chiusa"
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error = e.message ?: e.toString()
            }
            connected = false
            publish()
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }

    fun reset() {
        stats.reset()
        trend.reset()
        publish()
    }

    private suspend fun preload(id: String) {
        val response = withContext(Dispatchers.IO) { Network.api.history(id).execute() }
        val history = response.body() ?: throw IOException("HTTP ${response.code()}")
        val from = System.currentTimeMillis() - WINDOW_MS
        for (p in history.points) {
            val t = (p.ts * 1000).toLong()
            if (t >= from) addWind(t, p.rel_kn?.toFloat() ?: Float.NaN, p.rel_deg?.toFloat() ?: Float.NaN)
        }
        for (p in history.press_points) {
            if (p.ts * 1000 >= from) pressure.add(ValuePair((p.ts * 1000).toLong(), p.press_hpa.toFloat()))
        }
        preloaded = true
    }

    private fun add(d: WindData) {
        val t = d.ts?.let { (it * 1000).toLong() } ?: System.currentTimeMillis()
        addWind(t, d.relKnF, d.relDegF)
        if (!d.pressF.isNaN()) pressure.add(ValuePair(t, d.pressF))
        prune(pressure, t)
        data = d
        connected = true
        publish()
        onReading?.invoke(d)
    }

    private fun addWind(t: Long, kn: Float, deg: Float) {
        lastSampleMs = t
        stats.add(kn, deg, t)
        trend.add(kn, t)
        if (!kn.isNaN()) speed.add(ValuePair(t, kn))
        if (!deg.isNaN()) direction.add(ValuePair(t, deg))
        prune(speed, t)
        prune(direction, t)
    }

    private fun prune(samples: ArrayList<ValuePair>, t: Long) = samples.removeAll { (it.first as Long) < t - WINDOW_MS }

    private fun publish() {
        val (kn, deg) = stats.vectorMean()
        state.value = AnemometerUiState(data, ArrayList(speed), ArrayList(direction), ArrayList(pressure), kn, deg,
            stats.sigmaTheta(), stats.maxGust(), stats.windowMinutes(lastSampleMs), trend.trend(), connected, error)
    }
}

class AnemometerViewModelFactory @JvmOverloads constructor(private val api: AnemometerApi, private val deviceId: String? = null) : ModelFactory {
    override fun create(type: KClass<*>, extras: ExtrasBundle): BaseViewModel = AnemometerViewModel(api, deviceId)
}

/** LaunchedEffect(Unit) of a wind screen (variant 1): starts the readings. */
class ViewModelEffect(private val vm: AnemometerViewModel, completion: CoroutineContinuation?, private val variant: Int) : SuspendBlock {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        vm.start()
        return UnitValue.INSTANCE
    }
}

/**
 * DisposableEffect of a wind screen (variant 5): a reading that comes while the screen is off
 * starts or updates ZalbeRiaService with its relative wind; one with the screen on stops it again.
 * PowerManager.isInteractive() is asked at each reading, so no receiver has to be kept in step.
 * On dispose the service stops.
 */
class DisposableSetup(private val variant: Int, private val vm: AnemometerViewModel, private val context: Context) : UnaryFunction {
    override fun invoke(composer: Any?): Any? {
        val power = context.getSystemService(PowerManager::class.java)!!
        val service = Intent(context, ZalbeRiaService::class.java)
        var running = false
        vm.onReading = { d ->
            if (!power.isInteractive) {
                context.startForegroundService(Intent(service).putExtra("rel_kn", d.relKnF).putExtra("rel_deg", d.relDegF))
                running = true
            } else if (running) {
                context.stopService(service)
                running = false
            }
        }
        return object : ZeroArgFunction {
            override fun invoke(): Any? {
                vm.onReading = null
                context.stopService(service)
                return UnitValue.INSTANCE
            }
        }
    }
}

/**
 * A wind screen's exits; each stops the readings. 0 back: pops the entry, or finishes the activity
 * on the last one. 1 leaves the local anemometer for the device list. 2 logs out of the backend
 * (the session cookie and the chosen device are forgotten) and leaves the dashboard for the list.
 */
class NavigationAction(private val vm: AnemometerViewModel, private val context: Context, private val nav: NavigatorHandle,
                       private val variant: Int) : ZeroArgFunction {
    override fun invoke(): Any? {
        vm.stop()
        when (variant) {
            0 -> if (!nav.popBackStack()) (context as Activity).finish()
            1 -> leave(AppContent.LOCAL_ROUTE)
            else -> vm.viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    runCatching { Network.api.logout().execute() }
                    Network.cookieJar.clear()
                }
                PreferenceStore(context).prefs.edit().remove("device_id").remove("device_name").apply()
                leave("dashboard")
            }
        }
        return UnitValue.INSTANCE
    }

    private fun leave(route: String) = nav.navigate("devices", NavOptions().apply {
        popUpTo = route
        inclusive = true
        singleTop = true
    })
}

/** A wind screen's view-model actions: 2 resets the ten-minute statistics, 3 reconnects. */
class ViewModelAction(private val vm: AnemometerViewModel, private val variant: Int) : ZeroArgFunction {
    override fun invoke(): Any? {
        if (variant == 2) vm.reset() else vm.connect()
        return UnitValue.INSTANCE
    }
}

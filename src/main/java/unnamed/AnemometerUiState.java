package unnamed;

import com.zalberia.app.data.model.WindData;

import java.util.Collections;
import java.util.List;

/**
 * What a wind screen shows: the latest reading, the samples of the last ten minutes (first = epoch
 * ms as a Long, second = the value as a Float: knots, degrees, hPa), the window statistics and the
 * connection state.
 */
public final class AnemometerUiState {
    public static final AnemometerUiState EMPTY = new AnemometerUiState(new WindData(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null),
            Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Float.NaN, Float.NaN, Float.NaN, Float.NaN, 0, "", false, null);

    public final WindData windData;
    public final List<ValuePair> speedSamples;
    public final List<ValuePair> directionSamples;
    public final List<ValuePair> pressureSamples;
    /** WindStatsTracker's vector mean speed and direction, sigma theta and peak gust; NaN while unknown. */
    public final float avgKn;
    public final float avgDir;
    public final float sigmaDeg;
    public final float maxGust;
    public final int windowMinutes;
    /** WindSpeedHistory.trend(): "↑", "↓", "→" or "". */
    public final String trend;
    /** A reading has arrived on the current connection. */
    public final boolean connected;
    /** Why the connection failed, or null. */
    public final String error;

    public AnemometerUiState(WindData windData, List<ValuePair> speedSamples, List<ValuePair> directionSamples, List<ValuePair> pressureSamples,
                             float avgKn, float avgDir, float sigmaDeg, float maxGust, int windowMinutes, String trend, boolean connected, String error) {
        this.windData = windData;
        this.speedSamples = speedSamples;
        this.directionSamples = directionSamples;
        this.pressureSamples = pressureSamples;
        this.avgKn = avgKn;
        this.avgDir = avgDir;
        this.sigmaDeg = sigmaDeg;
        this.maxGust = maxGust;
        this.windowMinutes = windowMinutes;
        this.trend = trend;
        this.connected = connected;
        this.error = error;
    }
}

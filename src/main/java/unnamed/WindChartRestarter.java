/*
 * Holds one chart's arguments so that Compose can run that chart again when its restart scope is
 * invalidated. invoke dispatches on variant, with any value other than 0 and 1 drawing the
 * pressure chart. It passes min, max and avg only to the speed chart.
 */
package unnamed;

import java.util.List;

/** Restart lambda of the WindCharts composables: variant 0 speedChart, 1 directionChart, 2 pressureChart. */
public final class WindChartRestarter implements TwoArgFunction {
    private final int variant;
    private final List<ValuePair> samples;
    private final float min;
    private final float max;
    private final float avg;
    private final UiModifier modifier;
    private final int changed;

    public WindChartRestarter(int variant, List<ValuePair> samples, float min, float max, float avg, UiModifier modifier, int changed) {
        this.variant = variant;
        this.samples = samples;
        this.min = min;
        this.max = max;
        this.avg = avg;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        UiComposer c = (UiComposer) composer;
        if (variant == 0) {
            // Setting bit 0 of changed marks the call as a forced recomposition regardless of the
            // other flags.
            WindCharts.speedChart(samples, min, max, avg, modifier, c, changed | 1);
        } else if (variant == 1) {
            WindCharts.directionChart(samples, modifier, c, changed | 1);
        } else {
            WindCharts.pressureChart(samples, modifier, c, changed | 1);
        }
        return UnitValue.INSTANCE;
    }
}

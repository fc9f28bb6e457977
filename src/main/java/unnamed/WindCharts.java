/*
 * Draws three time-series charts on a Compose canvas. Each public method opens a restart group,
 * hands a drawing lambda to draw, and registers a WindChartRestarter to redraw with the same
 * arguments. Inside the lambda a Plot is built for the value range, reference lines are added with
 * level, and the samples go on top with series. The speed chart pads the given min and max, the
 * direction chart uses a fixed 0 to 360 range, and the pressure chart derives its range from the
 * samples.
 */
package unnamed;

import android.graphics.Paint;

import androidx.compose.foundation.layout.Size;

import java.util.List;

/**
 * Canvas charts of the chart pages, 140 dp high. Samples are (epoch ms as a Long, value as a Float),
 * spread over their time span; a 40 dp margin on the right holds the value labels.
 */
public final class WindCharts {
    /**
     * Colours of the speed chart's max, average and min lines; level draws the lines at half alpha
     * and their labels at full colour.
     */
    private static final long RED = UtilityFunctions.color(4294472049L);
    private static final long GREEN = UtilityFunctions.color(4283096704L);
    private static final long AMBER = UtilityFunctions.color(4294688548L);

    public static final void speedChart(List<ValuePair> samples, float min, float max, float avg, UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(-1290871395);
        // Example: min 8 and max 14 give margin 0.6 and a range of 7.4 to 14.6; equal min and max
        // still get 0.5 on each side, so hi never equals lo in Plot.y.
        float margin = Math.max(0.5f, (max - min) * 0.1f);
        draw(composer, modifier, s -> {
            Plot plot = new Plot((DrawingScope) s, samples, min - margin, max + margin);
            // The levels are drawn before the series so the data line sits on top of them.
            plot.level(max, RED, format(max));
            plot.level(avg, AMBER, format(avg));
            plot.level(min, GREEN, format(min));
            plot.series(ThemeColors.apparentWind, false);
            return UnitValue.INSTANCE;
        });
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new WindChartRestarter(0, samples, min, max, avg, modifier, changed);
        }
    }

    /** Directions 0-360 (0 at the bottom) as dots, with N, E, S, O, N grid lines. */
    public static final void directionChart(List<ValuePair> samples, UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(-1290871394);
        draw(composer, modifier, s -> {
            Plot plot = new Plot((DrawingScope) s, samples, 0f, 360f);
            String[] names = {"N", "E", "S", "O", "N"};
            // Levels at 0, 90, 180, 270 and 360.
            for (int i = 0; i < 5; i++) {
                plot.level(i * 90f, ThemeColors.mutedText, names[i]);
            }
            plot.series(ThemeColors.valueText, true);
            return UnitValue.INSTANCE;
        });
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new WindChartRestarter(1, samples, 0f, 0f, 0f, modifier, changed);
        }
    }

    /** Pressure in hPa, scaled to the samples' range (at least 2 hPa), its highest and lowest value marked. */
    public static final void pressureChart(List<ValuePair> samples, UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(-1290871393);
        draw(composer, modifier, s -> {
            // With no samples lo and hi would stay at their extreme start values, so nothing is
            // drawn.
            if (samples.isEmpty()) {
                return UnitValue.INSTANCE;
            }
            float lo = Float.MAX_VALUE;
            float hi = -Float.MAX_VALUE;
            for (ValuePair sample : samples) {
                float v = ((Number) sample.second).floatValue();
                lo = Math.min(lo, v);
                hi = Math.max(hi, v);
            }
            // Pads so the visible range is at least about 2 hPa: lo 1012 and hi 1013 give margin
            // 0.6 (range 1011.4 to 1013.6); equal values give margin 1; a 10 hPa range gives only
            // its 10 % margin of 1.
            float margin = Math.max(1f - (hi - lo) / 2f, 0f) + (hi - lo) * 0.1f;
            Plot plot = new Plot((DrawingScope) s, samples, lo - margin, hi + margin);
            plot.level(hi, ThemeColors.mutedText, format(hi));
            plot.level(lo, ThemeColors.mutedText, format(lo));
            plot.series(ThemeColors.trueWind, false);
            return UnitValue.INSTANCE;
        });
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new WindChartRestarter(2, samples, 0f, 0f, 0f, modifier, changed);
        }
    }

    private static void draw(UiComposer composer, UiModifier modifier, UnaryFunction onDraw) {
        DrawingSurface.draw(0, composer, onDraw, Size.height(modifier, 140f));
    }

    private static String format(float value) {
        // Uses the default locale, so the decimal separator follows the device settings.
        return String.format("%.1f", value);
    }

    /** Maps samples into the drawing area: time to x, value (lo..hi) to y, 6 dp kept free at top and bottom. */
    private static final class Plot {
        private final DrawingScope scope;
        private final List<ValuePair> samples;
        private final float lo;
        private final float hi;
        private final float density;
        private final float width;
        private final float height;
        private final long start;
        private final long span;

        Plot(DrawingScope scope, List<ValuePair> samples, float lo, float hi) {
            this.scope = scope;
            this.samples = samples;
            this.lo = lo;
            this.hi = hi;
            density = scope.density;
            width = PackedOffset.getX(scope.getSize()) - 40f * density;
            height = PackedOffset.getY(scope.getSize());
            start = samples.isEmpty() ? 0L : time(samples.get(0));
            // The span runs from the first to the last sample, so samples are expected oldest
            // first; it is at least 1 ms so a single sample does not divide by zero.
            span = samples.isEmpty() ? 1L : Math.max(1L, time(samples.get(samples.size() - 1)) - start);
        }

        private static long time(ValuePair sample) {
            return ((Number) sample.first).longValue();
        }

        private float y(float value) {
            // Example: height 280 px at density 2 with lo 0 and hi 360 maps 90 to 12 + 270 / 360 *
            // 256 = 204 px.
            return 6f * density + (hi - value) / (hi - lo) * (height - 12f * density);
        }

        /** A faint horizontal line at value, its label in the right margin. */
        void level(float value, long color, String label) {
            Paint paint = ColorValues.paint(ColorOps.withAlpha(0.5f, color));
            paint.setStrokeWidth(density);
            float y = y(value);
            scope.nativeCanvas.drawLine(0f, y, width, y, paint);
            // The label is placed 20 dp into the right margin, at the line's height, in 9 sp
            // medium text.
            new TextLayoutMeasurer(null, new ScreenDensity(density, 1f), null)
                    .drawText(scope, label, color, TextUnits.sp(9), FontWeight.Medium, width + 20f * density, y);
        }

        /** The samples as a line (the newest also as a dot) or as dots. */
        void series(long color, boolean dots) {
            PathWrapper path = UtilityFunctions.newPath();
            Paint paint = ColorValues.paint(color);
            for (int i = 0; i < samples.size(); i++) {
                ValuePair sample = samples.get(i);
                // Example: with a 600000 ms span, a sample 300000 ms after the first lands at half
                // the width.
                float x = (time(sample) - start) * width / span;
                float y = y(((Number) sample.second).floatValue());
                if (dots || i == samples.size() - 1) {
                    scope.nativeCanvas.drawCircle(x, y, 2.5f * density, paint);
                }
                // The path is built in both modes but stroked, 2 dp wide, only for line charts.
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            if (!dots) {
                DrawingScope.drawPathDefault(scope, path, color, new StrokeStyle(2f * density, 0f, 0, 0, 30), 52);
            }
        }
    }
}

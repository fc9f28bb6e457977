/*
 * Paints a compass on the native canvas. It draws a filled dial, then an outline ring that is
 * thicker and brighter when highlighted. Next come 36 ticks, every third one longer and labelled,
 * then up to two needles, and finally a center cap on top. The static angles decide whether a
 * needle is drawn; the animated angles decide where it points.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

/**
 * Draw block of CompassIndicator: dial, ring with ticks every 10 degrees, twelve labels (compass
 * labels with showLabels, bow-relative degrees without), then the needles at the animated angles:
 * azimuth in primaryColor, bearing in secondaryColor, none for a NaN target.
 */
public final class CompassDrawer implements UnaryFunction {
    public final boolean highlighted;
    public final float scale;
    public final boolean showLabels;
    public final float azimuth;
    public final float azimuthAnimated;
    public final float bearing;
    public final float bearingAnimated;
    public final TextLayoutMeasurer measurer;

    public CompassDrawer(boolean highlighted, float scale, boolean showLabels, float azimuth, float azimuthAnimated, float bearing,
                         float bearingAnimated, TextLayoutMeasurer measurer) {
        this.highlighted = highlighted;
        this.scale = scale;
        this.showLabels = showLabels;
        this.azimuth = azimuth;
        this.azimuthAnimated = azimuthAnimated;
        this.bearing = bearing;
        this.bearingAnimated = bearingAnimated;
        this.measurer = measurer;
    }

    @Override
    public Object invoke(Object scopeArg) {
        DrawingScope scope = (DrawingScope) scopeArg;
        Canvas canvas = scope.nativeCanvas;
        float density = scope.density;
        long center = scope.getCenter();
        float cx = PackedOffset.getX(center);
        float cy = PackedOffset.getY(center);
        // The radius fits the smaller half-size with a 6% margin, then is scaled; a 200×300 canvas
        // at scale 1 gives min(100, 150) × 0.94 = 94.
        float radius = Math.min(cx, cy) * 0.94f * scale;
        canvas.drawCircle(cx, cy, radius, ColorValues.paint(ThemeColors.cardBackground));
        Paint ring = ColorValues.paint(highlighted ? ThemeColors.valueText : ThemeColors.mutedText);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth((highlighted ? 3f : 1.5f) * density);
        canvas.drawCircle(cx, cy, radius, ring);
        Paint tick = ColorValues.paint(ThemeColors.mutedText);
        List labels = showLabels ? CompassComponents.cardinalLabels : CompassComponents.degreeLabels;
        for (int deg = 0; deg < 360; deg += 10) {
            // Subtracting 90 puts 0 degrees at the top and runs clockwise, because canvas y grows
            // downward; deg 90 gives the direction (1, 0), to the right.
            double rad = Math.toRadians(deg - 90.0d);
            float dx = (float) Math.cos(rad);
            float dy = (float) Math.sin(rad);
            // Every 30 degrees is major: a longer, thicker tick starting at 88% of the radius
            // instead of 93%, and a label at index deg / 30 from 0 to 11. Each label list
            // therefore needs twelve entries.
            boolean major = deg % 30 == 0;
            float inner = radius * (major ? 0.88f : 0.93f);
            tick.setStrokeWidth((major ? 2f : 1f) * density);
            canvas.drawLine(cx + dx * inner, cy + dy * inner, cx + dx * radius, cy + dy * radius, tick);
            if (major) {
                float at = radius * 0.76f;
                // Labels sit at 76% of the radius, inside the ticks. The label at 0 degrees uses
                // primaryText to mark the top.
                measurer.drawText(scope, (String) labels.get(deg / 30), deg == 0 ? ThemeColors.primaryText : ThemeColors.mutedText, TextUnits.sp(11), FontWeight.Medium, cx + dx * at, cy + dy * at);
            }
        }
        // The bearing needle is drawn first and shorter (0.7 of the radius), so the azimuth needle
        // (0.85) lies over it where they cross.
        if (!Float.isNaN(bearing)) {
            CompassComponents.drawNeedle(scope, cx, cy, radius, bearingAnimated, CompassComponents.secondaryColor, 0.7f);
        }
        if (!Float.isNaN(azimuth)) {
            CompassComponents.drawNeedle(scope, cx, cy, radius, azimuthAnimated, CompassComponents.primaryColor, 0.85f);
        }
        // The cap is drawn last, so it covers both needles' pivot.
        canvas.drawCircle(cx, cy, radius * 0.05f, ColorValues.paint(ThemeColors.primaryText));
        return UnitValue.INSTANCE;
    }
}

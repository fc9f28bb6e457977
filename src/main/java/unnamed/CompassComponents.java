/*
 * Draws an animated compass dial in composition. CompassIndicator turns its inputs into change
 * bits, remembers a text measurer, four NaN-seeded angle states and two animatables, and launches
 * one AngleAnimationTask each for azimuth and bearing. It then hands the targets and animated
 * values to a CompassDrawer painted on a square, full-width canvas. drawNeedle builds and paints a
 * narrow four-point needle at a given angle.
 */
package unnamed;

import androidx.compose.foundation.layout.AspectRatio;
import androidx.compose.foundation.layout.Size;

import java.util.List;

public abstract class CompassComponents {
    public static final long primaryColor = UtilityFunctions.color(4283096704L);
    public static final long secondaryColor = UtilityFunctions.color(4294472049L);
    /**
     * Each list holds twelve labels at 30-degree steps, as their values show: index 3 is "+90"
     * here and "E" in cardinalLabels, and index 6 is "180" and "S".
     */
    public static final List degreeLabels = CollectionFunctions.listOf(new String[]{"", "+30", "+60", "+90", "+120", "+150", "180", "-150", "-120", "-90", "-60", "-30"});
    public static final List cardinalLabels = CollectionFunctions.listOf(new String[]{"N", "30", "60", "E", "120", "150", "S", "210", "240", "W", "300", "330"});

    public static final void CompassIndicator(float azimuth, float pitch, float bearing, float roll, float scale, boolean showLabels, boolean highlighted, UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(-475461061);
        // Each tracked parameter owns a three-bit slot in dirty. The slot gets its 'changed' value
        // when composer.changed reports a new value and its 'same' value otherwise: azimuth 4/2,
        // bearing 256/128, scale 16384/8192, showLabels 131072/65536, highlighted 1048576/524288
        // and modifier 8388608/4194304. With all of them unchanged the 'same' bits sum to
        // 2+128+8192+65536+524288+4194304 = 4792450, exactly the value the skip check compares
        // against after masking.
        int dirty = changed | (composer.changed(azimuth) ? 4 : 2) | (composer.changed(bearing) ? 256 : 128)
                | (composer.changed(scale) ? 16384 : 8192) | (composer.changed(showLabels) ? 131072 : 65536)
                | (composer.changed(highlighted) ? 1048576 : 524288) | (composer.changed(modifier) ? 8388608 : 4194304);
        // Skip recomposition when none of the tracked inputs changed
        if ((0x492083 & dirty) == 4792450 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FontResolver fontResolver = (FontResolver) composer.consume(CompositionLocalKeys.localFontResolver);
            ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocalKeys.localDensity);
            LayoutDirectionKind layoutDirection = (LayoutDirectionKind) composer.consume(CompositionLocalKeys.localLayoutDirection);
            // Any change in font resolver, density or layout direction builds a new
            // TextLayoutMeasurer instead of reusing the remembered one.
            boolean measurerChanged = composer.changed(fontResolver) | composer.changed(density) | composer.changed(layoutDirection) | composer.changed(8);
            // Remembered values come back from successive keyless rememberedValue calls, so these
            // blocks must run in the same order on every composition, or each cast gets another
            // block's object.
            Object rememberedMeasurer = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.empty;
            if (measurerChanged || rememberedMeasurer == empty) {
                rememberedMeasurer = new TextLayoutMeasurer(fontResolver, density, layoutDirection);
                composer.updateRememberedValue(rememberedMeasurer);
            }
            TextLayoutMeasurer textMeasurer = (TextLayoutMeasurer) rememberedMeasurer;
            Object rememberedLastAzimuth = composer.rememberedValue();
            if (rememberedLastAzimuth == empty) {
                // NaN compares unequal to every float, itself included, so no real angle matches
                // this starting value.
                rememberedLastAzimuth = StateFactory.mutableState(Float.valueOf(Float.NaN));
                composer.updateRememberedValue(rememberedLastAzimuth);
            }
            MutableValue lastAzimuth = (MutableValue) rememberedLastAzimuth;
            Object rememberedLastBearing = composer.rememberedValue();
            if (rememberedLastBearing == empty) {
                rememberedLastBearing = StateFactory.mutableState(Float.valueOf(Float.NaN));
                composer.updateRememberedValue(rememberedLastBearing);
            }
            MutableValue lastBearing = (MutableValue) rememberedLastBearing;
            Object rememberedAccumulatedAzimuth = composer.rememberedValue();
            if (rememberedAccumulatedAzimuth == empty) {
                rememberedAccumulatedAzimuth = StateFactory.mutableState(Float.valueOf(Float.NaN));
                composer.updateRememberedValue(rememberedAccumulatedAzimuth);
            }
            MutableValue accumulatedAzimuth = (MutableValue) rememberedAccumulatedAzimuth;
            Object rememberedAccumulatedBearing = composer.rememberedValue();
            if (rememberedAccumulatedBearing == empty) {
                rememberedAccumulatedBearing = StateFactory.mutableState(Float.valueOf(Float.NaN));
                composer.updateRememberedValue(rememberedAccumulatedBearing);
            }
            MutableValue accumulatedBearing = (MutableValue) rememberedAccumulatedBearing;
            Object rememberedAzimuthAnimation = composer.rememberedValue();
            if (rememberedAzimuthAnimation == empty) {
                rememberedAzimuthAnimation = AnimatableFactory.create();
                composer.updateRememberedValue(rememberedAzimuthAnimation);
            }
            AnimatedFloat azimuthAnimation = (AnimatedFloat) rememberedAzimuthAnimation;
            Object rememberedBearingAnimation = composer.rememberedValue();
            if (rememberedBearingAnimation == empty) {
                rememberedBearingAnimation = AnimatableFactory.create();
                composer.updateRememberedValue(rememberedBearingAnimation);
            }
            AnimatedFloat bearingAnimation = (AnimatedFloat) rememberedBearingAnimation;
            // (dirty & 14) == 4 holds only when azimuth's slot carries its 'changed' bit, so a new
            // target angle or a new animatable rebuilds the task.
            boolean azimuthEffectChanged = composer.changedInstance(azimuthAnimation) | ((dirty & 14) == 4);
            Object azimuthEffect = composer.rememberedValue();
            if (azimuthEffectChanged || azimuthEffect == empty) {
                azimuthEffect = new AngleAnimationTask(azimuth, azimuthAnimation, lastAzimuth, accumulatedAzimuth, null, 0);
                composer.updateRememberedValue(azimuthEffect);
            }
            Effects.launchedEffect(composer, (SuspendBlock) azimuthEffect, Float.valueOf(azimuth));
            // Same rule for bearing: mask 896 covers its slot and 256 is its 'changed' bit.
            boolean bearingEffectChanged = composer.changedInstance(bearingAnimation) | ((dirty & 896) == 256);
            Object bearingEffect = composer.rememberedValue();
            if (bearingEffectChanged || bearingEffect == empty) {
                bearingEffect = new AngleAnimationTask(bearing, bearingAnimation, lastBearing, accumulatedBearing, null, 1);
                composer.updateRememberedValue(bearingEffect);
            }
            Effects.launchedEffect(composer, (SuspendBlock) bearingEffect, Float.valueOf(bearing));
            // These current values feed composer.changed below, so any progress of either
            // animation produces a new CompassDrawer.
            float azimuthAnimated = ((Number) azimuthAnimation.currentValue()).floatValue();
            float bearingAnimated = ((Number) bearingAnimation.currentValue()).floatValue();
            UiModifier canvasModifier = AspectRatio.square(modifier.then(Size.FillWholeMaxWidth));
            // Besides the measurer and both animated values, this checks highlighted (mask
            // 0x380000, bit 1048576), scale (0xe000, 16384), showLabels (0x70000, 131072) and both
            // target angles. modifier is left out because it only reaches canvasModifier.
            boolean drawChanged = composer.changed(textMeasurer) | ((dirty & 0x380000) == 1048576) | ((dirty & 0xe000) == 16384)
                    | ((dirty & 0x70000) == 131072) | ((dirty & 14) == 4) | composer.changed(azimuthAnimated)
                    | ((dirty & 896) == 256) | composer.changed(bearingAnimated);
            Object drawBlock = composer.rememberedValue();
            if (drawChanged || drawBlock == empty) {
                drawBlock = new CompassDrawer(highlighted, scale, showLabels, azimuth, azimuthAnimated, bearing, bearingAnimated, textMeasurer);
                composer.updateRememberedValue(drawBlock);
            }
            DrawingSurface.draw(0, composer, (UnaryFunction) drawBlock, canvasModifier);
        }
        // A non-null restart scope gets a block capturing every original argument, so this call
        // can be rerun on its own with the same inputs.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new CompassIndicatorRestarter(azimuth, pitch, bearing, roll, scale, showLabels, highlighted, modifier, changed);
        }
    }

    public static final void drawNeedle(DrawingScope scope, float centerX, float centerY, float radius, float angle, long color, float lengthFraction) {
        // Subtracting 90 makes angle 0 point up on a y-down canvas: radians becomes -pi/2, so
        // direction is about (0, -1). Angle 90 gives about (1, 0), pointing right.
        double radians = Math.toRadians(angle - 90.0d);
        long direction = OffsetFactory.of((float) Math.cos(radians), (float) Math.sin(radians));
        // Rotating direction a quarter turn, (x, y) to (-y, x), gives the sideways axis that
        // widens the needle.
        long normal = OffsetFactory.of(-PackedOffset.getY(direction), PackedOffset.getX(direction));
        float tipLength = radius * lengthFraction;
        float tailLength = radius * 0.22f;
        // Example with radius 100, lengthFraction 0.8, angle 0 and center (0, 0): tip (0, -80),
        // tail (0, 22), notch 12.1 back at (0, 12.1), and corners (3.8, 12.1) and (-3.8, 12.1).
        // The result is a long, narrow kite that is widest just behind center.
        float notchLength = tailLength * 0.55f;
        float halfWidth = radius * 0.038f;
        long tip = OffsetFactory.of((PackedOffset.getX(direction) * tipLength) + centerX, (PackedOffset.getY(direction) * tipLength) + centerY);
        long tail = OffsetFactory.of(centerX - (PackedOffset.getX(direction) * tailLength), centerY - (PackedOffset.getY(direction) * tailLength));
        long notch = OffsetFactory.of(centerX - (PackedOffset.getX(direction) * notchLength), centerY - (PackedOffset.getY(direction) * notchLength));
        long leftCorner = OffsetFactory.of((PackedOffset.getX(normal) * halfWidth) + PackedOffset.getX(notch), (PackedOffset.getY(normal) * halfWidth) + PackedOffset.getY(notch));
        long rightCorner = OffsetFactory.of(PackedOffset.getX(notch) - (PackedOffset.getX(normal) * halfWidth), PackedOffset.getY(notch) - (PackedOffset.getY(normal) * halfWidth));
        PathWrapper path = UtilityFunctions.newPath();
        path.moveTo(PackedOffset.getX(tip), PackedOffset.getY(tip));
        path.lineTo(PackedOffset.getX(leftCorner), PackedOffset.getY(leftCorner));
        path.lineTo(PackedOffset.getX(tail), PackedOffset.getY(tail));
        path.lineTo(PackedOffset.getX(rightCorner), PackedOffset.getY(rightCorner));
        path.nativePath.close();
        DrawingScope.drawPathDefault(scope, path, color, null, 60);
        // The path is filled first, then outlined at 35% alpha with a stroke 0.008 * radius wide,
        // so the outline scales with the dial.
        DrawingScope.drawPathDefault(scope, path, ColorOps.withAlpha(0.35f, color), new StrokeStyle(radius * 0.008f, 0.0f, 0, 0, 30), 52);
    }
}

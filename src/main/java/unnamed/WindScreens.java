/*
 * Builds the wind screen as one nested Compose layout: a root column holding the top bar row and a
 * weighted content column. Each node is opened with UiNode.start and closed with
 * composer.end(true). The only state it keeps itself is the selected chart key; all readings come
 * from AnemometerUiState. Taps go back to the caller through the back, leave, resetStats and
 * reconnect callbacks. A WindScreenRestarter registered at the end lets Compose rebuild the screen
 * with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.Background;
import androidx.compose.foundation.Clickable;
import androidx.compose.foundation.layout.Padding;
import androidx.compose.foundation.layout.Size;

import com.zalberia.app.data.model.WindData;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The wind screen of the local anemometer and of a cloud device: top bar ("‹" back, title, logout
 * icon), error line with "Riconnetti", wind panels, "MAX" peak gust with "RESET", compass, HDG/COG/SOG
 * and the chart pages picked by their tabs.
 */
public final class WindScreens {
    /**
     * Same colour constant as the speed chart's maximum line.
     */
    static final long ERROR_COLOR = UtilityFunctions.color(4294472049L);

    /**
     * local: the local anemometer, which measures apparent wind only (one combined "VENTO" panel
     * with the window statistics); otherwise "VENTO REL" and "VENTO VERO" side by side.
     */
    public static final void windScreen(String title, AnemometerUiState state, ZeroArgFunction back, ZeroArgFunction leave, boolean local,
                                        ZeroArgFunction resetStats, ZeroArgFunction reconnect, UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(-1712385262);
        // The key of the chosen chart page; null = the first page.
        Object remembered = composer.rememberedValue();
        // Only the first composition finds the empty marker and stores a new state; later ones get
        // the same object back, so a chosen tab survives recomposition.
        if (remembered == ComposerConstants.empty) {
            remembered = StateFactory.mutableState(null);
            composer.updateRememberedValue(remembered);
        }
        MutableValue selected = (MutableValue) remembered;
        WindData wind = state.windData;
        TopAppBarColors colors = DisplayUtils.resolveColors(ColorValues.UNSPECIFIED, 0L, ColorValues.UNSPECIFIED, 0L, composer, 20);
        Shape rectangle = ShapeDefaults.defaultShape;
        UiNode.start(composer, ColumnLayouts.measurePolicy(Arrangements.Top, Alignments.Start, composer, 0), Background.background(Size.FillWholeMaxSize, ThemeColors.background, rectangle));

        UiNode.start(composer, RowLayouts.measurePolicy(Arrangements.Start, Alignments.CenterVertically, composer, 0), Padding.padding(Background.background(Size.FillWholeMaxWidth, colors.container, rectangle), 4f, 4f));
        // The back arrow is a tappable text with 12 dp horizontal padding that calls back.
        text("\u2039", Padding.padding(Clickable.clickable(ModifierChain.Empty, back), 12f, 0f), colors.navigationIcon, 28, FontWeight.Bold, 1, composer);
        text(title, LayoutWeights.weight(), colors.title, 18, FontWeight.Bold, 1, composer);
        // The logout icon's tap area is 48 by 48 dp plus 12 dp padding, and tapping it calls
        // leave.
        DrawingSurface.draw(0, composer, s -> {
            DisplayUtils.getLogoutIcon().draw((DrawingScope) s, colors.actionIcon);
            return UnitValue.INSTANCE;
        }, Padding.padding(Clickable.clickable(Size.height(Size.width(48f), 48f), leave), 12f));
        composer.end(true);

        UiNode.start(composer, ColumnLayouts.measurePolicy(new SpacedArrangement(8f, true, Alignments.Start), Alignments.CenterHorizontally, composer, 0), Padding.padding(LayoutWeights.weight().then(Size.FillWholeMaxWidth), 12f, 8f));
        // Both branches open a replace group with different keys, so Compose can tell the error
        // row from its absence and the group count stays balanced.
        if (state.error != null) {
            composer.startReplaceGroup(-1712385263);
            UiNode.start(composer, RowLayouts.measurePolicy(new SpacedArrangement(8f, true, Alignments.Start), Alignments.CenterVertically, composer, 0), Size.FillWholeMaxWidth);
            // The weighted error text takes the row's free width, up to two lines, leaving the
            // button at its own size.
            text(state.error, LayoutWeights.weight(), ERROR_COLOR, 12, FontWeight.Normal, 2, composer);
            text("Riconnetti", button(reconnect, ThemeColors.cardBackground), ThemeColors.valueText, 13, FontWeight.Bold, 1, composer);
            composer.end(true);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-1712385264);
            composer.end(false);
        }
        DisplayUtils.drawWindSection(wind.getRelDegF(), wind.getRelKnF(), wind.getTrueDegF(), wind.getTrueKnF(), wind.getGustRelKnF(),
                wind.getGustTrueKnF(), state.avgKn, state.avgDir, state.sigmaDeg, state.windowMinutes, local, false, state.trend, null,
                composer, 0, 0, 0x2000);
        UiNode.start(composer, RowLayouts.measurePolicy(Arrangements.SpaceBetween, Alignments.CenterVertically, composer, 0), Size.FillWholeMaxWidth);
        // Example: a maxGust of 23.46 shows "MAX 23.5 kn"; NaN shows "MAX –".
        text(Float.isNaN(state.maxGust) ? "MAX \u2013" : String.format("MAX %.1f kn", state.maxGust), null, ThemeColors.mutedText, 11, FontWeight.Medium, 1, composer);
        text("RESET", button(resetStats, ThemeColors.cardBackground), ThemeColors.mutedText, 11, FontWeight.Bold, 1, composer);
        composer.end(true);
        CompassComponents.CompassIndicator(wind.getRelDegF(), Float.NaN, wind.getTrueDegF(), Float.NaN, 1f, !local, state.connected,
                LayoutWeights.weight(), composer, 0);
        DisplayUtils.drawCompassRow(wind.getHeadingF(), wind.getCogF(), wind.getSogF(), null, composer, 0);

        ArrayList<String> keys = new ArrayList<>();
        // The speed page exists only with speed samples, so the pages are "speed", "dir", "press",
        // "meteo" or, without samples, the last three.
        if (!state.speedSamples.isEmpty()) {
            keys.add("speed");
        }
        keys.add("dir");
        keys.add("press");
        keys.add("meteo");
        ItemList pages = new ItemList(keys);
        // indexOf gives -1 for null or a key that has left the list, such as "speed" when the
        // samples run out, and the clamp turns that into the first page.
        int page = Math.max(0, pages.indexOf(selected.getValue()));
        UiNode.start(composer, RowLayouts.measurePolicy(new SpacedArrangement(6f, true, Alignments.Start), Alignments.CenterVertically, composer, 0), Size.FillWholeMaxWidth);
        for (int i = 0; i < pages.size(); i++) {
            String key = pages.get(i);
            // Locale.ROOT keeps the uppercasing independent of the device language; each tab's
            // lambda captures its own key.
            text(key.equals("speed") ? "VEL" : key.toUpperCase(Locale.ROOT), button(() -> {
                selected.setValue(key);
                return UnitValue.INSTANCE;
            }, i == page ? ThemeColors.cardBackground : ThemeColors.background), i == page ? ThemeColors.valueText : ThemeColors.mutedText, 11, FontWeight.Bold, 1, composer);
        }
        composer.end(true);
        // The page content sits in a box of fixed 164 dp height.
        UiNode.start(composer, BoxLayouts.measurePolicy(Alignments.boxAlignment, false), Size.height(Size.FillWholeMaxWidth, 164f));
        // The renderer receives the page list, the whole state and the selected index.
        new WindContentRenderer(0, pages, state).render(new ContentScope(), Integer.valueOf(page), composer, Integer.valueOf(0));
        composer.end(true);
        // These close the content column and then the root column.
        composer.end(true);
        composer.end(true);
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new WindScreenRestarter(title, state, back, leave, local, resetStats, reconnect, changed, defaults);
        }
    }

    /** A text button: the tap area with a rounded background and some padding. */
    private static UiModifier button(ZeroArgFunction onClick, long background) {
        // Clickable comes first in the chain, so the tap area covers the rounded background, and
        // the 10 by 4 dp padding sits inside it.
        return Padding.padding(Background.background(Clickable.clickable(ModifierChain.Empty, onClick), background, RoundedShapes.rounded(8f)), 10f, 4f);
    }

    /** Text with modifier, colour, size, weight and max lines given, the rest defaulted. */
    private static void text(String text, UiModifier modifier, long color, int sp, FontWeight weight, int maxLines, UiComposer composer) {
        MaterialText.Text(text, modifier, color, TextUnits.sp(sp), weight, 0L, null, 0L, 0, false, maxLines, 0, null, composer, 0, 0, 0x1ddd0);
    }
}

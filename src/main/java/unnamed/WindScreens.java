package unnamed;

import androidx.compose.foundation.Clickable;
import androidx.compose.foundation.layout.a;
import androidx.compose.foundation.layout.b;

import com.zalberia.app.data.model.WindData;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The wind screen of the local anemometer and of a cloud device: top bar ("‹" back, title, logout
 * icon), error line with "Riconnetti", wind panels, "MAX" peak gust with "RESET", compass, HDG/COG/SOG
 * and the chart pages picked by their tabs.
 */
public final class WindScreens {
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
        if (remembered == ComposerSentinels.EMPTY) {
            remembered = StateFactory.mutableState(null);
            composer.updateRememberedValue(remembered);
        }
        MutableValue selected = (MutableValue) remembered;
        WindData wind = state.windData;
        s62 colors = DisplayUtils.resolveColors(16L, 0L, 16L, 0L, composer, 20);
        yv0 rectangle = ShapeDefaults.defaultShape;
        UiNode.start(composer, xp.a(w5.d, w70.q, composer, 0), androidx.compose.foundation.a.b(b.c, ThemeColors.background, rectangle));

        UiNode.start(composer, jo1.a(w5.b, w70.o, composer, 0), a.g(androidx.compose.foundation.a.b(b.a, colors.a, rectangle), 4f, 4f));
        text("\u2039", a.g(Clickable.clickable(tz0.d, back), 12f, 0f), colors.c, 28, af0.i, 1, composer);
        text(title, lo1.a(), colors.d, 18, af0.i, 1, composer);
        DrawingSurface.draw(0, composer, s -> {
            DisplayUtils.getLogoutIcon().draw((DrawingScope) s, colors.e);
            return UnitValue.INSTANCE;
        }, a.f(Clickable.clickable(b.c(b.j(48f), 48f), leave), 12f));
        composer.end(true);

        UiNode.start(composer, xp.a(new ce(8f, true, q9.n), w70.r, composer, 0), a.g(lo1.a().then(b.a), 12f, 8f));
        if (state.error != null) {
            composer.startReplaceGroup(-1712385263);
            UiNode.start(composer, jo1.a(new ce(8f, true, q9.n), w70.o, composer, 0), b.a);
            text(state.error, lo1.a(), ERROR_COLOR, 12, af0.f, 2, composer);
            text("Riconnetti", button(reconnect, kp.c), kp.d, 13, af0.i, 1, composer);
            composer.end(true);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-1712385264);
            composer.end(false);
        }
        DisplayUtils.drawWindSection(wind.getRelDegF(), wind.getRelKnF(), wind.getTrueDegF(), wind.getTrueKnF(), wind.getGustRelKnF(),
                wind.getGustTrueKnF(), state.avgKn, state.avgDir, state.sigmaDeg, state.windowMinutes, local, false, state.trend, null,
                composer, 0, 0, 0x2000);
        UiNode.start(composer, jo1.a(w5.g, w70.o, composer, 0), b.a);
        text(Float.isNaN(state.maxGust) ? "MAX \u2013" : String.format("MAX %.1f kn", state.maxGust), null, kp.h, 11, af0.g, 1, composer);
        text("RESET", button(resetStats, kp.c), kp.h, 11, af0.i, 1, composer);
        composer.end(true);
        CompassComponents.CompassIndicator(wind.getRelDegF(), Float.NaN, wind.getTrueDegF(), Float.NaN, 1f, !local, state.connected,
                lo1.a(), composer, 0);
        DisplayUtils.drawCompassRow(wind.getHeadingF(), wind.getCogF(), wind.getSogF(), null, composer, 0);

        ArrayList<String> keys = new ArrayList<>();
        if (!state.speedSamples.isEmpty()) {
            keys.add("speed");
        }
        keys.add("dir");
        keys.add("press");
        keys.add("meteo");
        ItemList pages = new ItemList(keys);
        int page = Math.max(0, pages.indexOf(selected.getValue()));
        UiNode.start(composer, jo1.a(new ce(6f, true, q9.n), w70.o, composer, 0), b.a);
        for (int i = 0; i < pages.size(); i++) {
            String key = pages.get(i);
            text(key.equals("speed") ? "VEL" : key.toUpperCase(Locale.ROOT), button(() -> {
                selected.setValue(key);
                return UnitValue.INSTANCE;
            }, i == page ? kp.c : ThemeColors.background), i == page ? kp.d : kp.h, 11, af0.i, 1, composer);
        }
        composer.end(true);
        UiNode.start(composer, BoxLayouts.measurePolicy(Alignments.boxAlignment, false), b.c(b.a, 164f));
        new WindContentRenderer(0, pages, state).render(new ContentScope(), Integer.valueOf(page), composer, Integer.valueOf(0));
        composer.end(true);
        composer.end(true);
        composer.end(true);
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new WindScreenRestarter(title, state, back, leave, local, resetStats, reconnect, changed, defaults);
        }
    }

    /** A text button: the tap area with a rounded background and some padding. */
    private static UiModifier button(ZeroArgFunction onClick, long background) {
        return a.g(androidx.compose.foundation.a.b(Clickable.clickable(tz0.d, onClick), background, RoundedShapes.rounded(8f)), 10f, 4f);
    }

    /** Text with modifier, colour, size, weight and max lines given, the rest defaulted. */
    private static void text(String text, UiModifier modifier, long color, int sp, af0 weight, int maxLines, UiComposer composer) {
        p42.b(text, modifier, color, et0.x(sp), weight, 0L, null, 0L, 0, false, maxLines, 0, null, composer, 0, 0, 0x1ddd0);
    }
}

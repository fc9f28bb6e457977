/*
 * Keeps every argument of one windScreen call, including the callbacks and the defaults mask, so
 * that the restart scope can compose the same screen again.
 */
package unnamed;

/** Restart lambda of WindScreens.windScreen: composes the screen again with the same arguments. */
public final class WindScreenRestarter implements TwoArgFunction {
    private final String title;
    private final AnemometerUiState state;
    private final ZeroArgFunction back;
    private final ZeroArgFunction leave;
    private final boolean local;
    private final ZeroArgFunction resetStats;
    private final ZeroArgFunction reconnect;
    private final int changed;
    private final int defaults;

    public WindScreenRestarter(String title, AnemometerUiState state, ZeroArgFunction back, ZeroArgFunction leave, boolean local,
                               ZeroArgFunction resetStats, ZeroArgFunction reconnect, int changed, int defaults) {
        this.title = title;
        this.state = state;
        this.back = back;
        this.leave = leave;
        this.local = local;
        this.resetStats = resetStats;
        this.reconnect = reconnect;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The composer comes from the restart scope; changed gets bit 0 set to force the body to
        // run, while defaults is passed on unchanged.
        WindScreens.windScreen(title, state, back, leave, local, resetStats, reconnect, (UiComposer) composer, changed | 1, defaults);
        return UnitValue.INSTANCE;
    }
}

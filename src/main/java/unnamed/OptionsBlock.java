package unnamed;

/**
 * The navOptions blocks of the start routing. The start destination "devices" is popped up to:
 * 8 (saved device) keeps it under the dashboard, so back returns to the list; 9 (the only device)
 * drops it; 10 (the list itself) reuses it.
 */
public final class OptionsBlock implements UnaryFunction {
    public final int variant;

    public OptionsBlock(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object builder) {
        NavOptions options = (NavOptions) builder;
        options.popUpTo = "devices";
        options.inclusive = variant == 9;
        options.singleTop = variant != 9;
        return UnitValue.INSTANCE;
    }
}

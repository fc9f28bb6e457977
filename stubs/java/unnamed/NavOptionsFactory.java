// Stand-in for androidx.navigation.NavOptionsBuilderKt.navOptions.
package unnamed;

public final class NavOptionsFactory {
    private NavOptionsFactory() {
    }

    public static NavOptions build(UnaryFunction block) {
        NavOptions options = new NavOptions();
        // The block fills the NavOptions object itself, not a NavOptionsBuilder as in navOptions.
        block.invoke(options);
        return options;
    }
}

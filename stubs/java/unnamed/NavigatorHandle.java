// Stand-in for androidx.navigation.NavHostController as the screens see it; RouteNavigator implements it.
package unnamed;

public interface NavigatorHandle extends ScreenNavigator {
    /** Pops the current entry; false, popping nothing, when it is the only one. */
    boolean popBackStack();
}

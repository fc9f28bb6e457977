// Stand-in for androidx.navigation.NavController as the repository job sees it; RouteNavigator implements it.
package unnamed;

public interface ScreenNavigator {
    void navigate(String route, NavOptions options);
}

package unnamed;

/** Type of MainActivity.launcherState, a field nothing in the app reads or writes. */
public final class LauncherState {
}

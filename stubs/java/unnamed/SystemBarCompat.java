// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl: the base of the per-API system-bar controllers.
package unnamed;

public abstract class SystemBarCompat {
    public abstract void setLightNavigationBars(boolean light);

    public abstract void setLightStatusBars(boolean light);
}

package unnamed;

/** A step of the start routing that the UI host supplies, e.g. starting the device load. */
public interface RouteAction {
    void run();
}

package unnamed;

/** State of the device list; LOADING until a load ends in DevicesLoaded or DevicesError. */
public class DevicesState {
    public static final DevicesState LOADING = new DevicesState();
}

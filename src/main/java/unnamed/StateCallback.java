package unnamed;

/** Receives the outcome of a device load (DevicesLoaded or DevicesError). */
public interface StateCallback {
    void onState(DevicesState state);
}

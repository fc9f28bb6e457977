/*
 * Holds the message of a device load that ended in failure.
 */
package unnamed;

public final class DevicesError extends DevicesState {
    public final String message;

    public DevicesError(String message) {
        this.message = message;
    }
}

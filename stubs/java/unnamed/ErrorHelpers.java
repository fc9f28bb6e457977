// Stand-in for a shared throw helper.
package unnamed;

public final class ErrorHelpers {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}

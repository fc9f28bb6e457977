// Stand-in for an R8 throw outline.
package unnamed;

public final class ErrorHelpers {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}

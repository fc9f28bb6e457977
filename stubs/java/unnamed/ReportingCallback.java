// Stand-in for a one-field holder class that serves several uses.
package unnamed;

public final class ReportingCallback {
    public final Object delegate;

    public ReportingCallback(Object delegate) {
        this.delegate = delegate;
    }
}

// Stand-in for an R8-merged one-field holder class.
package unnamed;

public final class ReportingCallback {
    public final Object delegate;

    public ReportingCallback(Object delegate) {
        this.delegate = delegate;
    }
}

/*
 * Wraps one ReportingCallback, fixed at construction and never reassigned.
 */
package unnamed;

public final class DispatcherHolder {
    public final ReportingCallback dispatcher;

    public DispatcherHolder(ReportingCallback dispatcher) {
        this.dispatcher = dispatcher;
    }
}

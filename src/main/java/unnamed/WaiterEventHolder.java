/*
 * Holds one Waiter and renders it as "WaiterEB(...)" using the waiter's own toString.
 */
package unnamed;

public final class WaiterEventHolder {
    public final Waiter waiter;

    public WaiterEventHolder(Waiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.waiter + ")";
    }
}

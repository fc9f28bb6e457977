// Stand-in for kotlin.UnsafeLazyImpl: the initializer runs on first read, with no locking.
package unnamed;

public final class fb2 implements wq0 {
    public ag0 d;
    /** The value, or qw1.j while unset. */
    public Object e;

    @Override
    public Object getValue() {
        if (e == qw1.j) {
            e = d.invoke();
            d = null;
        }
        return e;
    }

    @Override
    public boolean isInitialized() {
        return e != qw1.j;
    }
}

// Stand-in for kotlin.UnsafeLazyImpl.
package unnamed;

import kotlin.Lazy;

public final class fb2 implements Lazy<Object> {
    public ZeroArgFunction d;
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

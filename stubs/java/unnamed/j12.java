// Stand-in for kotlin.SynchronizedLazyImpl.
package unnamed;

import kotlin.Lazy;

public final class j12 implements Lazy<Object> {
    private ZeroArgFunction d;
    private volatile Object e = qw1.j;

    public j12(ZeroArgFunction initializer) {
        d = initializer;
    }

    @Override
    public Object getValue() {
        Object value = e;
        if (value != qw1.j) {
            return value;
        }
        synchronized (this) {
            if (e == qw1.j) {
                e = d.invoke();
                d = null;
            }
            return e;
        }
    }

    @Override
    public boolean isInitialized() {
        return e != qw1.j;
    }
}

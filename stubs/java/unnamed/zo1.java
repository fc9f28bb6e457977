// Stand-in for kotlin.SafePublicationLazyImpl.
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Lazy;

public final class zo1 implements Lazy<Object> {
    private static final AtomicReferenceFieldUpdater<zo1, Object> VALUE =
            AtomicReferenceFieldUpdater.newUpdater(zo1.class, Object.class, "e");
    public volatile ZeroArgFunction d;
    /** The value, or qw1.j while unset. */
    public volatile Object e;

    @Override
    public Object getValue() {
        Object value = e;
        if (value != qw1.j) {
            return value;
        }
        ZeroArgFunction initializer = d;
        if (initializer != null) {
            Object created = initializer.invoke();
            if (VALUE.compareAndSet(this, qw1.j, created)) {
                d = null;
                return created;
            }
        }
        return e;
    }

    @Override
    public boolean isInitialized() {
        return e != qw1.j;
    }
}

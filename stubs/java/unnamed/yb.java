// Stand-in for a Runnable that serves several uses (kind 1: onIndexChanged).
package unnamed;

public final class yb implements Runnable {
    public final Object a;
    public final int b;
    public final int c;

    public yb(Object target, int value, int kind) {
        a = target;
        b = value;
        c = kind;
    }

    @Override
    public void run() {
        ((DisplayUtils) a).onIndexChanged(b);
    }
}

// Stand-in for an R8-merged Runnable; the kind made (1) hands a font failure reason to DisplayUtils.onIndexChanged.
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

// Stand-in for a Comparator that serves several uses (kind 12: by zip path).
package unnamed;

import java.util.Comparator;

public final class j5 implements Comparator<Object> {
    public final int a;

    public j5(int kind) {
        a = kind;
    }

    @Override
    public int compare(Object x, Object y) {
        return ((ni2) x).a.compareTo(((ni2) y).a);
    }
}

// Stand-in for an R8-merged Comparator class; the one kind made (12) orders zip entries by path, parents first.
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

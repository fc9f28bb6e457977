/*
 * Turns a collection into a one-argument function; mode 0 or 1 tests membership, any other mode
 * intersects the argument list in place.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CollectionFilter extends LambdaBase implements UnaryFunction {
    public final int mode;
    public final Collection items;

    public CollectionFilter(int mode, Collection collection) {
        super(1);
        this.mode = mode;
        this.items = collection;
    }

    @Override
    public final Object invoke(Object element) {
        int mode = this.mode;
        Collection items = this.items;
        switch (mode) {
            case 0:
                return items.contains(element);
            case 1:
                return items.contains(element);
            default:
                // Changes the argument: keeps only elements found in items and returns true only
                // if something was removed, e.g. [1,2,3] against {2} becomes [2] and yields true.
                return Boolean.valueOf(((List) element).retainAll(items));
        }
    }
}

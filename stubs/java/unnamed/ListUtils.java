// Stand-in for the Kotlin collection helpers (listOf(vararg), first()), handed on to kotlin-stdlib.
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> asList(T[] items) {
        return ArraysKt.asList(items);
    }

    public static <T> T first(List<T> list) {
        return CollectionsKt.first(list);
    }
}

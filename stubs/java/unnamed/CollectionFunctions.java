// Stand-in for kotlin listOf(element) / listOf(vararg).
package unnamed;

import java.util.Collections;
import java.util.List;

import kotlin.collections.ArraysKt;

public final class CollectionFunctions {
    public static <T> List<T> listOfSingle(T element) {
        return Collections.singletonList(element);
    }

    public static <T> List<T> listOf(T[] elements) {
        return ArraysKt.asList(elements);
    }
}

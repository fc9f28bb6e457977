// Stand-in for Kotlin helpers under one name: Intrinsics.areEqual, collectionSizeOrDefault; and Compose's materialize and Path().
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    /** Composer.materialize(modifier): the modifiers here are plain elements, so nothing to expand. */
    public static UiModifier materialize(UiComposer composer, UiModifier modifier) {
        return ModifierChain.of(modifier);
    }

    public static GraphicsPath createPath() {
        return new GraphicsPath();
    }
}

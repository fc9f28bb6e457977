// Stand-in for Kotlin helpers and shared throwers that sit with Compose members in single classes.
package unnamed

import java.io.IOException

/** Outlined throwers. */
object lb {
    @JvmStatic fun v(message: String) { throw IllegalStateException(message) }

    @JvmStatic fun d() { throw NoWhenBranchMatchedException() }

    /** okio's IOException, thrown without being declared. */
    @JvmStatic fun z(message: String) { throw IOException(message) }
}

object xa {
    @JvmStatic fun m(value: Int, prefix: String) = prefix + value

    @JvmStatic fun x(value: Int, composer: UiComposer, nodeValue: Int, setter: q9) =
        ComposeSupport.updateKeyHash(value, composer, nodeValue, setter)
}

object cp {
    @JvmStatic fun p(radix: Int): Int {
        if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
            throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}")
        }
        return radix
    }

    @JvmStatic fun N(items: Array<Any?>): List<Any?> = items.asList()

}

object xp0 {
    @JvmStatic fun u(value: Int, min: Int, max: Int) = value.coerceIn(min, max)

    @JvmStatic fun J(composer: UiComposer, setter: q9, value: Any?) = NodeUpdater.set(composer, setter, value)
}

object tx0 {
    @JvmStatic fun a(x: Float, y: Float) = OffsetFactory.of(x, y)

    /** Spacer(modifier). */
    @JvmStatic fun d(composer: UiComposer, modifier: UiModifier?) = UiNode.leaf(composer, modifier)

    /** MapsKt.mapCapacity. */
    @JvmStatic fun K(expectedSize: Int) = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < 1 shl 30 -> (expectedSize / 0.75f + 1f).toInt()
        else -> Int.MAX_VALUE
    }

    /** MapsKt.putAll(map, pairs). */
    @JvmStatic fun P(map: MutableMap<Any?, Any?>, pairs: Array<ValuePair>) = pairs.forEach { map[it.first] = it.second }

    /** changedToDownIgnoreConsumed. */
    @JvmStatic fun p(change: cf1) = !change.h && change.d

    /** changedToUpIgnoreConsumed. */
    @JvmStatic fun r(change: cf1) = change.h && !change.d
}

object g90 {
    @JvmField val d = EmptyListImpl.INSTANCE
}

object Failures {
    @JvmStatic fun illegalState(message: String) { throw IllegalStateException(message) }
}

object Errors {
    @JvmStatic fun noSuchElement() { throw NoSuchElementException() }
}

object ListMath {
    @JvmStatic fun average(values: List<Float>) = values.average()
}

object CollectionFunctions {
    /**
     * Copies the array, whereas Kotlin's listOf(vararg) wraps it through asList.
     */
    @JvmStatic fun listOf(items: Array<String>): List<String> = items.toList()

    @JvmStatic fun listOfSingle(item: Any?): List<Any?> = kotlin.collections.listOf(item)
}

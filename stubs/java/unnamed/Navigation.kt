// Stand-in for Navigation-Compose's graph builder pieces: NavGraphBuilder, NavigatorProvider, ComposeNavigator, destination builder, named arguments.
package unnamed

import kotlin.reflect.KClass

/** NavGraphBuilder: f the navigator provider, h the destinations added so far. */
class l31(@JvmField val f: u41) {
    @JvmField val h = ArrayList<Any?>()
}

/** NavigatorProvider: navigators registered by their class. */
class u41 {
    @JvmField val navigators = LinkedHashMap<KClass<*>, Any>()

    fun add(navigator: Any) { navigators[navigator::class] = navigator }

    fun b(type: KClass<*>): Any = navigators[type]
        ?: throw IllegalStateException("Could not find Navigator with name \"${type.simpleName}\". You must call NavController.addNavigator() for each navigation type.")
}

object tq0 {
    @JvmStatic fun w(type: Class<*>): KClass<*> = type.kotlin
}

/** ComposeNavigator, and the destination it shows: a route with named arguments and composable content. */
open class cs {
    class Destination(@JvmField val navigator: cs, @JvmField val route: String?, @JvmField val arguments: Map<String, q21?>,
                      @JvmField val content: ir?)
}

/** ComposeNavigatorDestinationBuilder: c the named arguments; a() builds the destination. */
class ds(@JvmField val navigator: cs, @JvmField val route: String?, @JvmField val content: ir?) {
    @JvmField val c = LinkedHashMap<String, q21?>()

    fun a(): Any = cs.Destination(navigator, route, LinkedHashMap(c), content)
}

/** NamedNavArgument. */
class n21(@JvmField val a: String, @JvmField val b: q21?)

/** NavArgument: the value's type and its default (null = none). */
class q21(@JvmField val type: Class<*>?, @JvmField val defaultValue: Any?)

// Stand-in for Navigation-Compose's graph builder pieces: NavGraphBuilder, NavigatorProvider, ComposeNavigator, destination builder, named arguments.
package unnamed

import kotlin.reflect.KClass

/** NavGraphBuilder: the navigator provider and the destinations added so far. */
class NavGraphBuilder(@JvmField val provider: NavigatorProvider) {
    @JvmField val destinations = ArrayList<Any?>()
}

/** NavigatorProvider: navigators registered by their class. */
class NavigatorProvider {
    @JvmField val navigators = LinkedHashMap<KClass<*>, Any>()

    fun add(navigator: Any) { navigators[navigator::class] = navigator }

    fun getNavigator(type: KClass<*>): Any = navigators[type]
        ?: throw IllegalStateException("Could not find Navigator with name \"${type.simpleName}\". You must call NavController.addNavigator() for each navigation type.")
}

/** ComposeNavigator, and the destination it shows: a route with named arguments and composable content. */
open class ComposeNavigator {
    class Destination(@JvmField val navigator: ComposeNavigator, @JvmField val route: String?, @JvmField val arguments: Map<String, NavArgument?>,
                      @JvmField val content: ir?)
}

/** ComposeNavigatorDestinationBuilder: the named arguments; build() makes the destination. */
class ComposeNavigatorDestinationBuilder(@JvmField val navigator: ComposeNavigator, @JvmField val route: String?, @JvmField val content: ir?) {
    @JvmField val arguments = LinkedHashMap<String, NavArgument?>()

    fun build(): Any = ComposeNavigator.Destination(navigator, route, LinkedHashMap(arguments), content)
}

class NamedNavArgument(@JvmField val name: String, @JvmField val argument: NavArgument?)

/** NavArgument: the value's type and its default (null = none). */
class NavArgument(@JvmField val type: Class<*>?, @JvmField val defaultValue: Any?)

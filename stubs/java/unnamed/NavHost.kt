// Stand-in for navigation-compose's NavHost and the runtime's remember: the graph's destinations, the current entry's content.
package unnamed

/** remember { init() }: the value of the next slot, made on first composition. */
@Suppress("UNCHECKED_CAST")
inline fun <T> remember(c: UiComposer, init: () -> T): T {
    var v = c.rememberedValue()
    if (v === EmptyMarker) {
        v = init()
        c.updateRememberedValue(v)
    }
    return v as T
}

object NavHosts {
    /** NavHost(nav, start, graph): composes the top entry's content; each entry owns a ViewModelStore, cleared when it leaves the stack. */
    @JvmStatic fun navHost(nav: RouteNavigator, graph: NavGraphBuilder, start: String, c: UiComposer) {
        c.startRestartGroup(-1249174960)
        val host = remember(c) { HostState(nav, graph, start) }
        val holder = DisplayUtils.rememberStateHolder(c)
        val entry = host.current.getValue() as NavEntry?
        if (entry != null) {
            // The new entry's content replaces the old one at once. navigation-compose's NavHost
            // animates the change between destinations.
            c.startReplaceGroup(System.identityHashCode(entry))
            val content = host.destinations.getValue(entry.destination).content!!
            c.provide(LocalStoreOwner.local, host.owner(entry)) {
                // Every entry shares the one parent registry here. The library's NavHost gives
                // each back-stack entry its own saveable state through SaveableStateHolder, so
                // rememberSaveable values are not kept apart per entry in this stub.
                c.provide(SaveableStateRegistries.LocalSaveableStateRegistry, holder.parentRegistry) { content.render(NavContentScope(), entry, c, 0) }
            }
            c.end(false)
        }
        c.endRestartGroup()?.updateBlock = object : TwoArgFunction {
            override fun invoke(nc: Any?, changed: Any?): Any? = navHost(nav, graph, start, nc as UiComposer)
        }
    }

    private class EntryOwner : StoreOwner {
        val store = ViewModelStore()

        override fun getViewModelStore() = store
    }

    private class HostState(val nav: RouteNavigator, graph: NavGraphBuilder, start: String) : RememberObserver {
        val destinations = HashMap<String, ComposeNavigator.Destination>()
        val current = SnapshotMutableState(null)
        private val owners = HashMap<NavEntry, EntryOwner>()
        private val listener = Runnable { sync() }

        init {
            for (d in graph.destinations) {
                d as ComposeNavigator.Destination
                destinations[d.route!!] = d
                nav.destinations[d.route] = d.arguments.mapValues { it.value?.type ?: String::class.java }
            }
            if (nav.backStack.isEmpty()) nav.navigate(start, null)
            current.setValue(nav.current())
        }

        fun owner(entry: NavEntry) = owners.getOrPut(entry) { EntryOwner() }

        private fun sync() {
            current.setValue(nav.current())
            owners.keys.filter { it !in nav.backStack }.forEach { owners.remove(it)!!.store.clear() }
        }

        override fun onRemembered() {
            nav.listeners.add(listener)
            sync()
        }

        override fun onForgotten() {
            nav.listeners.remove(listener)
            owners.values.forEach { it.store.clear() }
            owners.clear()
        }
    }
}

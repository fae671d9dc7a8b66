/*
 * Stand-in for androidx.navigation (controller, graph, back stack) and navigation-compose's NavHost
 * under the names the files use. Destinations are found by route, where a "{name}" part of a route
 * takes an argument of the destination's type; navigate pushes an entry (after popping up to a
 * destination when the options ask), pop removes the top ones, and NavHost composes the current
 * entry's content, recomposing when the back stack changes, and pops it on the activity's Back.
 * No transitions.
 */
package com.garsato.mrepo

import android.os.Bundle

/** The navigators' registry; the stand-in has one kind of destination, so it only travels with the builders. */
class NavigatorProvider

class NavArgument(@JvmField val type: NavArgumentType)

/** An argument of a destination; its name is the route's placeholder at the same position. */
class NavArgumentEntry(@JvmField val argument: NavArgument)

open class NavDestination(@JvmField val route: String?) {
    @JvmField val id: Int = route?.hashCode() ?: 0
    @JvmField var parent: NavGraph? = null
    @JvmField var arguments: List<NavArgumentEntry> = emptyList()

    /** The composable content (scope, entry, composer, changed) that NavHost shows for this destination. */
    @JvmField var content: Any? = null

    /** The arguments that a concrete route gives this destination, or null when it doesn't match. */
    fun match(target: String): Bundle? {
        val pattern = route ?: return null
        // Query parts such as ?name={name} aren't parsed here, though androidx.navigation supports
        // them.
        val parts = pattern.split('/')
        val values = target.split('/')
        if (parts.size != values.size) return null
        val args = Bundle()
        var index = 0
        for (i in parts.indices) {
            val part = parts[i]
            if (part.startsWith("{") && part.endsWith("}")) {
                val type = arguments.getOrNull(index++)?.argument?.type ?: NavArgumentType.STRING_TYPE
                type.put(args, part.substring(1, part.length - 1), type.parseValue(values[i]))
            } else if (part != values[i]) {
                return null
            }
        }
        return args
    }
}

class NavGraph(route: String?, @JvmField val startDestinationRoute: String) : NavDestination(route) {
    @JvmField val nodes = ArrayList<NavDestination>()

    fun findNode(target: String): Pair<NavDestination, Bundle>? {
        for (node in nodes) {
            node.match(target)?.let { if (node !is NavGraph) return node to it }
            if (node is NavGraph) {
                if (node.route == target) return node.findNode(node.startDestinationRoute)
                node.findNode(target)?.let { return it }
            }
        }
        return null
    }

    companion object {
        /** The leaf destination that the graph starts at, following nested graphs' starts. */
        @JvmStatic
        fun findStartDestination(graph: NavGraph): NavDestination {
            var node: NavDestination = graph
            while (node is NavGraph) node = node.findNode(node.startDestinationRoute)?.first ?: break
            return node
        }
    }
}

/** Builds a graph: the destinations added, then build(). */
class GraphBuilder(@JvmField val provider: NavigatorProvider, @JvmField val startDestination: String, @JvmField val route: String?) {
    @JvmField val destinations = ArrayList<NavDestination>()

    fun build(): NavGraph {
        val graph = NavGraph(route, startDestination)
        for (d in destinations) {
            d.parent = graph
            graph.nodes.add(d)
        }
        return graph
    }
}

class NavBackStackEntry(@JvmField val destination: NavDestination, @JvmField val arguments: Bundle) {
    @JvmField val id: String = java.util.UUID.randomUUID().toString()
}

class PopUpToBuilder {
    @JvmField var inclusive = false
    @JvmField var saveState = false
}

class NavOptionsBuilder {
    @JvmField var popUpToId = -1
    @JvmField var inclusive = false
    @JvmField var saveState = false
    @JvmField var launchSingleTop = false
}

/** The states of entries popped with saveState. */
class SavedStateDeque : java.util.ArrayDeque<NavBackStackEntry>()

class NavController {
    private var navGraph: NavGraph? = null
    @JvmField val backQueue = ArrayList<NavBackStackEntry>()
    @JvmField val savedStates = SavedStateDeque()

    /** The top entry, as state, so that what reads it recomposes on navigation. */
    @JvmField val currentBackStackEntry = MutableStateHolder(null)

    fun getGraph(): NavGraph = navGraph ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")

    /** Sets the graph and shows its start destination. */
    fun setGraph(graph: NavGraph) {
        navGraph = graph
        backQueue.clear()
        val start = graph.findNode(graph.startDestinationRoute) ?: throw IllegalArgumentException("No start destination ${graph.startDestinationRoute}")
        push(NavBackStackEntry(start.first, start.second))
    }

    fun getCurrentDestination(): NavDestination? = backQueue.lastOrNull()?.destination

    fun navigate(route: String, builder: Function1<Any?, Any?>?) {
        val (destination, args) = getGraph().findNode(route) ?: throw IllegalArgumentException("Navigation destination $route cannot be found in the graph")
        val options = NavOptionsBuilder()
        builder?.invoke(options)
        if (options.popUpToId != -1) {
            val index = backQueue.indexOfLast { it.destination.id == options.popUpToId || it.destination.parent?.id == options.popUpToId }
            if (index >= 0) popEntryFromBackStack(backQueue[index], options.saveState, savedStates, options.inclusive)
        }
        val top = backQueue.lastOrNull()
        // A new entry with a new id replaces the top, so its movable group restarts;
        // androidx.navigation keeps that entry's identity for single-top.
        if (options.launchSingleTop && top != null && top.destination === destination) backQueue.removeAt(backQueue.size - 1)
        push(NavBackStackEntry(destination, args))
    }

    /** Pops the top entry unless it is the last one. */
    fun popBackStack(): Boolean {
        // Keeps the last entry; androidx.navigation pops it too, returning false only on an empty
        // stack.
        if (backQueue.size <= 1) return false
        popEntryFromBackStack(backQueue.last(), false, savedStates)
        return true
    }

    /** Pops the entries above entry, and entry itself, keeping their states on the deque when saveState. */
    @JvmOverloads
    fun popEntryFromBackStack(entry: NavBackStackEntry, saveState: Boolean, deque: SavedStateDeque, inclusive: Boolean = true) {
        val index = backQueue.indexOf(entry)
        if (index < 0) return
        val from = if (inclusive) index else index + 1
        while (backQueue.size > from) {
            val popped = backQueue.removeAt(backQueue.size - 1)
            if (saveState) deque.addFirst(popped)
        }
        currentBackStackEntry.value = backQueue.lastOrNull()
    }

    private fun push(entry: NavBackStackEntry) {
        backQueue.add(entry)
        currentBackStackEntry.value = entry
    }
}

object NavHostKt {
    /** Builds the graph once, then composes the current entry's content in a group of its own. */
    @JvmStatic
    fun NavHost(navController: NavController, startDestination: String, route: String?, builder: Function1<Any?, Any?>, composer: Composer) {
        composer.startReplaceableGroup(-1281549928)
        // Built once: later startDestination, route or builder values are ignored, unlike NavHost,
        // which rebuilds the graph when they change.
        if (composer.rememberedValue() === ComposerCompanion.Empty) {
            val graphBuilder = GraphBuilder(NavigatorProvider(), startDestination, route)
            builder.invoke(graphBuilder)
            val graph = graphBuilder.build()
            navController.setGraph(graph)
            composer.updateRememberedValue(graph)
            // Back pops the back stack while there is an entry to return to, as NavHost's BackHandler
            (UiKit.context(composer) as? HostActivity)?.onBackPressedCallback = navController::popBackStack
        }
        val entry = navController.currentBackStackEntry.value as NavBackStackEntry?
        if (entry != null) {
            composer.startMovableGroup(-1579360880, entry.id)
            // The content is a ComposableLambda, which is a function of several arities: a cast to
            // a four-argument function type would check it as the first of them, two.
            (entry.destination.content as ComposableLambda?)?.invoke(null, entry, composer, 0)
            composer.endMovableGroup()
        }
        composer.endReplaceableGroup()
    }
}

object NavGraphBuilderKt {
    /**
     * composable(route, arguments, enterTransition, exitTransition) { entry -> ... }: adds a
     * destination showing content; bit 2 of mask means no arguments. Transitions aren't run here.
     */
    @JvmStatic
    fun composable(builder: GraphBuilder, route: String, arguments: List<NavArgumentEntry>?, enterTransition: Any?, exitTransition: Any?, content: Any?, mask: Int) {
        val destination = NavDestination(route)
        if (mask and 2 == 0 && arguments != null) destination.arguments = arguments
        destination.content = content
        builder.destinations.add(destination)
    }
}

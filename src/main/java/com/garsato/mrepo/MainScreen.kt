/*
 * Builds the main screen: a full-size layout whose upper area hosts the navigation graphs,
 * starting at RepositoryScreen, above a bottom bar. Both share one remembered NavController; the
 * bar reads the controller's current back-stack entry to mark the graph shown and navigates
 * through the controller on clicks.
 */
package com.garsato.mrepo

/**
 * The app's content in MainActivity: a scaffold of the NavHost of the Repository, Modules and
 * Settings graphs (NavGraphBuilder) above the bottom bar, whose items navigate to their graph and
 * mark the one shown.
 */
object MainScreen {
    /**
     * The route is compared with the parent route of the current destination, so it must equal
     * that graph's route for the item to be marked.
     */
    private class BarItem(val graph: String, val label: Int)

    private val barItems = listOf(
        BarItem("RepositoryScreen", R.string.page_repository),
        BarItem("ModulesScreen", R.string.page_modules),
        BarItem("SettingsScreen", R.string.page_settings),
    )

    @JvmField
    val content = ComposableLambda(-1205431212, true, { composer: Any?, changed: Any? ->
        MainScreen(composer as Composer, changed as Int)
        Unit.INSTANCE
    })

    @JvmStatic
    fun MainScreen(composer: Composer, changed: Int) {
        composer.startReplaceableGroup(-1766213842)
        // Remembered so one controller outlives recompositions and is shared by the NavHost and
        // the bottom bar.
        val navController = composer.remember { NavController() } as NavController
        composer.endReplaceableGroup()
        ComposeOutlines.layout(composer, LinearPolicy(1, 0f), SizeElement(fillWidth = 1f, fillHeight = 1f)) {
            // Weight 1 gives the host all the height the bottom bar leaves.
            ComposeOutlines.layout(composer, LinearPolicy(-1, 0f), SizeElement(fillWidth = 1f).then(WeightElement(1f))) {
                NavHostKt.NavHost(navController, "RepositoryScreen", null, NavGraphBuilder(navController, 0), composer)
            }
            BottomNav(navController, composer)
        }
    }

    /** The bottom bar: one item per graph; the current entry's graph is the selected one. */
    @JvmStatic
    fun BottomNav(navController: NavController, composer: Composer) {
        composer.startRestartGroup(1493150283)
        val entry = navController.currentBackStackEntry.value as NavBackStackEntry?
        val current = entry?.destination?.parent?.route
        val colors = composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme
        ComposeOutlines.layout(composer, LinearPolicy(0, 0f), SizeElement(fillWidth = 1f)) {
            for (item in barItems) {
                // Keyed by route, so each item keeps its own slots.
                composer.startMovableGroup(-1160453373, item.graph)
                // Clicking the graph already shown skips navigate.
                val onClick = {
                    if (current != item.graph) navController.navigate(item.graph, NavGraphBuilder(navController, 1))
                    Unit.INSTANCE
                }
                val modifier = WeightElement(1f).then(PaddingElement(0f, 12f, 0f, 12f)).then(ClickableElement(true, onClick))
                ComposeOutlines.layout(composer, LinearPolicy(1, 0f), modifier) {
                    val color = if (current == item.graph) colors.primary else colors.onSurfaceVariant
                    TextKt.Text(ComposeUtils.string(item.label, composer), null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
                }
                composer.endMovableGroup()
            }
        }
        composer.endRestartGroup()?.updateScope { c, _ ->
            BottomNav(navController, c as Composer)
            Unit.INSTANCE
        }
    }
}

/*
 * A function object with two behaviors picked by variant. Variant 0 fills a NavHost graph builder
 * with three nested graphs: Repository (Repository and View/{moduleId}), Modules (Modules) and
 * Settings (Settings, Repositories, App, WorkingMode and About). Each route gets enter and exit
 * transitions and screen content from NavScreenContent. Any other variant sets navigation options
 * so that navigating pops back to the current destination's parent graph, or to the graph's start
 * destination, saving the popped state.
 */
package com.garsato.mrepo;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NavGraphBuilder implements Function1 {
   public final int variant;
   public final NavController navController;

   public NavGraphBuilder(NavController navController, int variant) {
      this.variant = variant;
      this.navController = navController;
   }

   @Override
   public final Object invoke(Object arg) {
      Unit unit = Unit.INSTANCE;
      NavController navController = this.navController;
      switch (this.variant) {
         case 0: {
            GraphBuilder builder = (GraphBuilder)arg;
            Intrinsics.checkNotNullParameter("$navController", navController);
            Intrinsics.checkNotNullParameter("$this$NavHost", builder);
            NavigatorProvider provider = builder.provider;
            GraphBuilder repositoryGraph = new GraphBuilder(provider, "Repository", "RepositoryScreen");
            // Each route gets its own NavScreenContent number, 0 to 7 across the whole graph.
            NavGraphBuilderKt.composable(repositoryGraph, "Repository", null, new NavTransition(21), new NavTransition(22), new ComposableLambda(-2082559184, true, new NavScreenContent(navController, 1)), 102);
            // One string-typed argument entry, for the single {moduleId} placeholder in the View
            // route.
            List arguments = ModuleSwitch.listOf(new NavArgumentEntry(new NavArgument(NavArgumentType.STRING_TYPE)));
            NavGraphBuilderKt.composable(repositoryGraph, "View/{moduleId}", arguments, new NavTransition(23), new NavTransition(24), new ComposableLambda(-1578598823, true, new NavScreenContent(navController, 2)), 100);
            ArrayList destinations = builder.destinations;
            // Nested graphs are appended to the host in the order Repository, Modules, Settings.
            destinations.add(repositoryGraph.build());
            GraphBuilder modulesGraph = new GraphBuilder(provider, "Modules", "ModulesScreen");
            NavGraphBuilderKt.composable(modulesGraph, "Modules", null, new NavTransition(12), new NavTransition(13), new ComposableLambda(486503728, true, new NavScreenContent(navController, 0)), 102);
            destinations.add(modulesGraph.build());
            GraphBuilder settingsGraph = new GraphBuilder(provider, "Settings", "SettingsScreen");
            NavGraphBuilderKt.composable(settingsGraph, "Settings", null, new NavTransition(26), new NavTransition(27), new ComposableLambda(93426384, true, new NavScreenContent(navController, 5)), 102);
            NavGraphBuilderKt.composable(settingsGraph, "Repositories", null, new NavTransition(28), new NavTransition(29), new ComposableLambda(-892509575, true, new NavScreenContent(navController, 6)), 102);
            // App, WorkingMode and About take their transitions from ComposableBlock rather than
            // NavTransition.
            NavGraphBuilderKt.composable(settingsGraph, "App", null, new ComposableBlock(0), new ComposableBlock(1), new ComposableLambda(-1307836392, true, new NavScreenContent(navController, 7)), 102);
            NavGraphBuilderKt.composable(settingsGraph, "WorkingMode", null, new ComposableBlock(2), new ComposableBlock(3), new ComposableLambda(-1723163209, true, new NavScreenContent(navController, 3)), 102);
            NavGraphBuilderKt.composable(settingsGraph, "About", null, new ComposableBlock(4), new ComposableBlock(5), new ComposableLambda(-2138490026, true, new NavScreenContent(navController, 4)), 102);
            destinations.add(settingsGraph.build());
            return unit;
         }
         default: {
            NavOptionsBuilder options = (NavOptionsBuilder)arg;
            Intrinsics.checkNotNullParameter("$this_navigatePopUpTo", navController);
            Intrinsics.checkNotNullParameter("$this$navigateSingleTopTo", options);
            NavDestination current = navController.getCurrentDestination();
            NavDestination parent;
            int popUpToId;
            // For example, when the current screen is inside the Settings graph, popUpToId is that
            // graph's id. When there is no current destination or no parent, the start destination
            // of the whole graph is used instead.
            if (current != null && (parent = current.parent) != null) {
               popUpToId = parent.id;
            } else {
               popUpToId = NavGraph.findStartDestination(navController.getGraph()).id;
            }

            options.popUpToId = popUpToId;
            options.inclusive = false;
            PopUpToBuilder popUpTo = new PopUpToBuilder();
            popUpTo.saveState = true;
            popUpTo.inclusive = true;
            // After these steps, options.inclusive and options.saveState are both true, copied
            // from the PopUpToBuilder. The pop target itself is therefore removed too, with its
            // state saved.
            options.inclusive = popUpTo.inclusive;
            options.saveState = popUpTo.saveState;
            return unit;
         }
      }
   }
}

package com.garsato.mrepo

import com.garsato.mrepo.model.online.OnlineModule
import com.garsato.mrepo.model.online.TrackJson

/**
 * The module view's top bar: the back button and the module's name, then how each repository in
 * tracks (pairs of RepoEntry and TrackJson) tracks it.
 */
fun ModuleViewTopBar(online: OnlineModule, tracks: List<*>, scrollBehavior: AppBarScrollBehavior, navController: NavController, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1984126305)
    TopBars.navTitleBar(online.name, navController, null, null, true, null, null, null, scrollBehavior, composer, 0, 0)
    for (entry in tracks) {
        // Each entry must be a Pair of RepoEntry and TrackJson, or a ClassCastException follows.
        val (repo, track) = entry as Pair<*, *>
        // Entries are keyed by repository url, so each repository's track info keeps its state as
        // the list changes.
        composer.startMovableGroup(-1984126306, (repo as RepoEntry).url)
        RepositoryScreen.trackInfo(repo, track as TrackJson, composer, 0)
        composer.endMovableGroup()
    }
    composer.endRestartGroup()?.updateScope(ComposableRestartLambda(online, tracks, scrollBehavior, navController, changed, 2))
}

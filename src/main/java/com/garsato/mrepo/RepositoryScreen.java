/*
 * Composes the three texts in one column through SettingsScreens.layout and text, with the
 * repository name in the theme's titleMedium and the track's type and licence in the default
 * style. It then registers a restart so the block recomposes with the same repository and track.
 */
package com.garsato.mrepo;

import com.garsato.mrepo.model.online.TrackJson;

/** A module's track as one repository lists it: the repository's name, the track's type and licence. */
public final class RepositoryScreen {
    private RepositoryScreen() {
    }

    public static void trackInfo(RepoEntry repo, TrackJson track, Composer composer, int changed) {
        composer.startRestartGroup(-1020736512);
        SettingsScreens.layout(composer, 1, () -> {
            SettingsScreens.text(repo.name, SettingsScreens.typography(composer).titleMedium, composer);
            SettingsScreens.text(track.type, null, composer);
            SettingsScreens.text(track.license, null, composer);
        });
        RecomposeScope scope = composer.endRestartGroup();
        // With no scope returned there is nothing to register.
        if (scope != null) {
            scope.updateScope(new ComposableScreenLambda(changed, 3, repo, track));
        }
    }
}

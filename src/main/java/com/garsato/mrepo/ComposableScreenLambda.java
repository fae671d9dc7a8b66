/*
 * One Function2 class re-invokes one of four composable functions, chosen by kind, with the
 * captured content and onChange values. Compose calls invoke with a composer and a boxed changed
 * Integer. The Integer is unboxed but not used. The captured changedFlags, with bit 0 set, go
 * through ChangedFlags.update instead.
 */
package com.garsato.mrepo;

import com.garsato.mrepo.model.online.TrackJson;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableScreenLambda implements Function2 {
    public final int kind;
    public final Object $content;
    public final Object onChange;
    public final int changedFlags;

    /**
     * The flags come first in the argument list but are stored last, so callers must pass them in
     * this order.
     */
    public ComposableScreenLambda(int changedFlags, int kind, Object content, Object onChange) {
        this.kind = kind;
        this.$content = content;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        // Kind 0 is the dark mode item, 1 the download path item, and 2 the add-repository dialog.
        // Any other kind is the track info.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerValue;
                ((Integer) changed).intValue();
                DarkMode darkMode = (DarkMode) this.$content;
                Intrinsics.checkNotNullParameter("$darkMode", darkMode);
                Function1 changeCallback = (Function1) this.onChange;
                Intrinsics.checkNotNullParameter("$onChange", changeCallback);
                // OR-ing 1 sets the lowest bit before the update. Every branch does the same, so
                // all four functions get flags handled alike.
                DarkModeSettings.darkModeItem(darkMode, changeCallback, composer, ChangedFlags.update(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerValue;
                ((Integer) changed).intValue();
                File file = (File) this.$content;
                Intrinsics.checkNotNullParameter("$downloadPath", file);
                Function1 onPathChange = (Function1) this.onChange;
                Intrinsics.checkNotNullParameter("$onChange", onPathChange);
                DownloadPathSettings.downloadPathItem(file, onPathChange, composer2, ChangedFlags.update(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerValue;
                ((Integer) changed).intValue();
                Function0 onClose = (Function0) this.$content;
                Intrinsics.checkNotNullParameter("$onClose", onClose);
                Function1 onAdd = (Function1) this.onChange;
                Intrinsics.checkNotNullParameter("$onAdd", onAdd);
                RepositoriesScreen.addDialog(onClose, onAdd, composer3, ChangedFlags.update(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Here the onChange field holds a TrackJson rather than a callback, so the meaning of
            // both fields depends on kind.
            default:
                Composer composer4 = (Composer) composerValue;
                ((Integer) changed).intValue();
                RepoEntry repoEntry = (RepoEntry) this.$content;
                Intrinsics.checkNotNullParameter("$repo", repoEntry);
                TrackJson trackJson = (TrackJson) this.onChange;
                Intrinsics.checkNotNullParameter("$track", trackJson);
                RepositoryScreen.trackInfo(repoEntry, trackJson, composer4, ChangedFlags.update(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Re-invokes one of three composable functions, chosen by kind, with captured arguments when it is
 * called with a Composer and an Integer. Kind 0 renders a repository item through ErrorDialogKt,
 * kind 1 renders one through RepoItemKt, and any other kind draws the module view's top bar. Each
 * branch discards the Integer's value but still unboxes it, so a null throws. Each branch also
 * passes on the stored changed flags with bit 0 set.
 */
package com.garsato.mrepo;

import com.garsato.mrepo.model.online.OnlineModule;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableRestartLambda implements Function2 {
    public final Object first;
    /**
     * These are the stored flags; invoke ORs in 1 before updateChangedFlags, so 6 becomes 7 and 7
     * stays 7.
     */
    public final int changedFlags;
    public final int kind;
    public final Object third;
    public final Object fourth;
    public final Object second;

    /**
     * Fixes kind 0 and stores onUpdate in third and onDelete in fourth, matching the casts in
     * branch 0.
     */
    public ComposableRestartLambda(RepoEntry repo, Function1 toggle, Function2 onUpdate, Function1 onDelete, int changedFlags) {
        this.kind = 0;
        this.first = repo;
        this.second = toggle;
        this.third = onUpdate;
        this.fourth = onDelete;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes fourth before third. For kind 1, fourth is the update callback and third the delete
     * callback; for other kinds, fourth is the scroll behaviour and third the NavController.
     */
    public ComposableRestartLambda(Object first, Object second, Object fourth, Object third, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int lambdaKind = this.kind;
        int flags = this.changedFlags;
        switch (lambdaKind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                RepoEntry repo = (RepoEntry) this.first;
                Intrinsics.v("$repo", repo);
                Function1 toggle = (Function1) this.second;
                Intrinsics.v("$toggle", toggle);
                Function2 onUpdate = (Function2) this.third;
                Intrinsics.v("$onUpdate", onUpdate);
                Function1 onDelete = (Function1) this.fourth;
                Intrinsics.v("$onDelete", onDelete);
                ErrorDialogKt.RepositoryItem(repo, toggle, onUpdate, onDelete, composer, ComposeUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                RepoEntry repo2 = (RepoEntry) this.first;
                Intrinsics.v("$repo", repo2);
                Function1 toggle2 = (Function1) this.second;
                Intrinsics.v("$toggle", toggle2);
                // Here fourth holds update and third holds delete, the reverse of the roles these
                // two fields have in branch 0.
                Function0 update = (Function0) this.fourth;
                Intrinsics.v("$update", update);
                Function0 delete = (Function0) this.third;
                Intrinsics.v("$delete", delete);
                RepoItemKt.RepoItem(repo2, toggle2, update, delete, composer2, ComposeUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                OnlineModule online = (OnlineModule) this.first;
                Intrinsics.v("$online", online);
                List tracks = (List) this.second;
                Intrinsics.v("$tracks", tracks);
                AppBarScrollBehavior scrollBehavior = (AppBarScrollBehavior) this.fourth;
                Intrinsics.v("$scrollBehavior", scrollBehavior);
                NavController navController = (NavController) this.third;
                Intrinsics.v("$navController", navController);
                ModuleViewKt.ModuleViewTopBar(online, tracks, scrollBehavior, navController, composer3, ComposeUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}

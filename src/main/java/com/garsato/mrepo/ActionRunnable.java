/*
 * Runs one of five deferred actions, chosen by kind, over four captured values whose types depend
 * on that kind. Kinds 0 to 3 call a one-argument callback with true or false, then launch a
 * coroutine in the captured scope that gets the close callback and the sheet state. Every other
 * kind passes the repository and a new result callback, built from two mutable states, to an
 * update function. A captured value of the wrong type for its kind fails with ClassCastException
 * at its cast.
 */
package com.garsato.mrepo;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ActionRunnable implements Function0 {
    /**
     * Selects the branch in invoke: 0 to 3 pick the download actions, and any other value,
     * negative ones included, takes the update branch.
     */
    public final int kind;
    /**
     * Holds a CoroutineScope for kinds 0 to 3 and a RepoEntry for the update branch.
     */
    public final Object target;
    /**
     * Holds a Function1 for kinds 0 to 3 and a Function2 for the update branch.
     */
    public final Function first;
    public final Object second;
    public final Object third;

    /**
     * Arguments arrive as first, target, second, third, kind, which differs from the field order,
     * so callers must follow this order.
     */
    public ActionRunnable(Function first, Object target, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.target = target;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 and 1 differ only in the flag passed to the callback and in the task
            // launched: 0 passes true, 1 passes false.
            case 0:
                Function1 downloader = (Function1) this.first;
                Intrinsics.v("$downloader", downloader);
                CoroutineScope scope = (CoroutineScope) this.target;
                Intrinsics.v("$scope", scope);
                Function0 onClose = (Function0) this.second;
                Intrinsics.v("$onClose", onClose);
                DownloadSheetState state = (DownloadSheetState) this.third;
                Intrinsics.v("$state", state);
                // The callback runs before the launch, so if it throws, no coroutine is started.
                downloader.invoke(Boolean.TRUE);
                BuildersKt.launch(scope, null, null, new DownloaderOnCloseTask(onClose, state, null), 3);
                return Unit.INSTANCE;
            case 1:
                Function1 downloader2 = (Function1) this.first;
                Intrinsics.v("$downloader", downloader2);
                CoroutineScope scope2 = (CoroutineScope) this.target;
                Intrinsics.v("$scope", scope2);
                Function0 onClose2 = (Function0) this.second;
                Intrinsics.v("$onClose", onClose2);
                DownloadSheetState state2 = (DownloadSheetState) this.third;
                Intrinsics.v("$state", state2);
                downloader2.invoke(Boolean.FALSE);
                BuildersKt.launch(scope2, null, null, new DownloaderOffCloseTask(onClose2, state2, null), 3);
                return Unit.INSTANCE;
            // Kinds 2 and 3 repeat the steps of kinds 0 and 1 with an onDownload callback and
            // their own close tasks.
            case 2:
                Function1 onDownload = (Function1) this.first;
                Intrinsics.v("$onDownload", onDownload);
                CoroutineScope scope3 = (CoroutineScope) this.target;
                Intrinsics.v("$scope", scope3);
                Function0 onClose3 = (Function0) this.second;
                Intrinsics.v("$onClose", onClose3);
                DownloadSheetState state3 = (DownloadSheetState) this.third;
                Intrinsics.v("$state", state3);
                onDownload.invoke(Boolean.TRUE);
                BuildersKt.launch(scope3, null, null, new DownloadOnCloseTask(onClose3, state3, null), 3);
                return Unit.INSTANCE;
            case 3:
                Function1 onDownload2 = (Function1) this.first;
                Intrinsics.v("$onDownload", onDownload2);
                CoroutineScope scope4 = (CoroutineScope) this.target;
                Intrinsics.v("$scope", scope4);
                Function0 onClose4 = (Function0) this.second;
                Intrinsics.v("$onClose", onClose4);
                DownloadSheetState state4 = (DownloadSheetState) this.third;
                Intrinsics.v("$state", state4);
                onDownload2.invoke(Boolean.FALSE);
                BuildersKt.launch(scope4, null, null, new DownloadOffCloseTask(onClose4, state4, null), 3);
                return Unit.INSTANCE;
            default:
                Function2 onUpdate = (Function2) this.first;
                Intrinsics.v("$onUpdate", onUpdate);
                RepoEntry repo = (RepoEntry) this.target;
                Intrinsics.v("$repo", repo);
                MutableState failure = (MutableState) this.second;
                Intrinsics.v("$failure$delegate", failure);
                MutableState message = (MutableState) this.third;
                Intrinsics.v("$message$delegate", message);
                // Both states and a fixed 0 go into a new UpdateResultCallback, which the update
                // function receives along with the repository.
                onUpdate.invoke(repo, new UpdateResultCallback(failure, message, 0));
                return Unit.INSTANCE;
        }
    }
}

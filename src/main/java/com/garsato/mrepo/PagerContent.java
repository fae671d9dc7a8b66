/*
 * Renders one page of a horizontal pager, chosen by page index: 0 shows the module overview, 1 the
 * versions page, 2 the about page, and any other index an empty group. Every branch opens a
 * replace group with its own key and closes it with end(false), and all data comes from the
 * captured ModuleViewModel.
 */
package com.garsato.mrepo;

import com.garsato.mrepo.model.online.OnlineModule;
import com.garsato.mrepo.model.online.VersionItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PagerContent implements ComposableFunction4 {
    public final ModuleViewModel $viewModel;
    public final Function2 $callback;

    public PagerContent(ModuleViewModel moduleViewModel, Function2 function2) {
        this.$viewModel = moduleViewModel;
        this.$callback = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        PagerScope pagerScope = (PagerScope) obj;
        // The arguments are the pager scope, the page index, the Composer and an int that is read
        // but not used.
        int page = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter("$this$HorizontalPager", pagerScope);
        ModuleViewModel viewModel = this.$viewModel;
        if (page != 0) {
            if (page != 1) {
                if (page != 2) {
                    composer.startReplaceGroup(618713668);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(712692048);
                    RefreshScreenKt.AboutPage(viewModel.getModule(), composer, 8);
                    composer.end(false);
                }
            } else {
                composer.startReplaceGroup(712680439);
                StateList events = viewModel.events;
                // versionCode is the updateStatus module's versionCode only while isLoading is
                // true and that module's author equals the online module's author; otherwise it is
                // Integer.MAX_VALUE. Example: isLoading false gives MAX_VALUE whatever
                // updateStatus holds.
                int versionCode;
                if ((Boolean) viewModel.isLoading.getValue()) {
                    MutableStateHolder updateStatus = viewModel.updateStatus;
                    LocalModule moduleState = (LocalModule) updateStatus.getValue();
                    boolean sameAuthor;
                    if (moduleState != null) {
                        String author = viewModel.getModule().author;
                        sameAuthor = Intrinsics.areEqual(moduleState.author, author);
                    } else {
                        sameAuthor = false;
                    }
                    if (sameAuthor) {
                        LocalModule moduleState2 = (LocalModule) updateStatus.getValue();
                        // Re-reads updateStatus, and the check asserts that it is still non-null
                        // after the first read.
                        Intrinsics.checkNotNull(moduleState2);
                        versionCode = moduleState2.versionCode;
                    } else {
                        versionCode = Integer.MAX_VALUE;
                    }
                } else {
                    versionCode = Integer.MAX_VALUE;
                }
                Environment config = Environment.INSTANCE;
                // Passes the events list, the chosen version code, Environment.isSupported(), an
                // IndexedAction over the view model and the captured callback.
                RefreshScreenKt.VersionsPage(events, versionCode, Environment.isSupported(), new IndexedAction(7, viewModel), $callback, composer, 0);
                composer.end(false);
            }
        } else {
            composer.startReplaceGroup(617785311);
            OnlineModule module = viewModel.getModule();
            VersionItem versionItem = (VersionItem) viewModel.moduleFlow.getValue();
            LocalModule moduleState = (LocalModule) viewModel.updateStatus.getValue();
            boolean loading = (Boolean) viewModel.isLoading.getValue();
            Environment config = Environment.INSTANCE;
            boolean enabled = Environment.isSupported();
            // A bound reference to setUpdatesTag on the view model, built fresh on each
            // composition.
            MethodReference setUpdatesTag = new MethodReference(1, this.$viewModel, ModuleViewModel.class, "setUpdatesTag", "setUpdatesTag(Z)V", 0, 17);
            composer.startReplaceGroup(712677844);
            Function2 callback = $callback;
            // The Function1 that wraps the callback is cached in the composer and rebuilt only
            // when the callback changes or nothing is stored yet, so later compositions get the
            // same instance.
            boolean changed = composer.changed(callback);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposerCompanion.Empty) {
                remembered = new ActionLambda2(8, callback);
                composer.updateRememberedValue(remembered);
            }
            Function1 onCallback = (Function1) remembered;
            composer.end(false);
            ComposeHelpers.ModuleOverview(module, versionItem, moduleState, enabled, loading, setUpdatesTag, onCallback, composer, 520);
            composer.end(false);
        }
        return Unit.INSTANCE;
    }
}

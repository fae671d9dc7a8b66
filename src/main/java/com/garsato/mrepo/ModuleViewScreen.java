/*
 * Composes the module view for one back stack entry: it remembers a ModuleViewModel built from the
 * entry's arguments, a download callback, the selected tab index and a collapsing app bar
 * behaviour, then lays out a column of the top bar, a row of tab buttons and the page for the
 * selected index. A tab click writes the index into the remembered state, and the next composition
 * reads it to pick the page. The remembered slots are read in the same order on every pass, so the
 * order of those blocks must stay as it is.
 */
package com.garsato.mrepo;

import android.content.Context;

import com.garsato.mrepo.model.online.OnlineModule;

/**
 * The module view (route View/{moduleId}): a top bar with the back button and the module's name,
 * the tabs, and the page of PagerContent that the selected tab shows.
 */
public final class ModuleViewScreen {
    /**
     * Tab labels by page index; PagerContent receives the same index, and index 1 is the tab that
     * shows the update count.
     */
    private static final int[] TABS = {R.string.view_module_overview, R.string.view_module_versions, R.string.view_module_about};

    private ModuleViewScreen() {
    }

    /** The ModuleViewModel of the entry's moduleId, made through the generated factory (key fH). */
    private static ModuleViewModel createViewModel(NavBackStackEntry entry) {
        // Called only when the entry changes or no holder is stored yet; the entry's arguments
        // carry the moduleId.
        return (ModuleViewModel) ScreenViewModels.create(ModuleViewModel.class, entry.arguments);
    }

    /**
     * Draws one piece of text in the given style, for the tab labels and the update count.
     */
    private static void text(String text, TextStyle style, Composer composer) {
        TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131070);
    }

    public static void ModuleViewScreen(NavController navController, NavBackStackEntry entry, Composer composer, int changed) {
        composer.startRestartGroup(-1295431406);
        boolean entryChanged = composer.changed(entry);
        Object holder = composer.rememberedValue();
        // A different back stack entry rebuilds the view model, so moving from one module's view
        // to another's at the same place shows the new module.
        if (entryChanged || holder == ComposerCompanion.Empty) {
            holder = new ScreenViewModels.Holder(createViewModel(entry));
            composer.updateRememberedValue(holder);
        }
        ModuleViewModel viewModel = (ModuleViewModel) ((ScreenViewModels.Holder) holder).viewModel;
        Context context = UiKit.context(composer);
        // The non-short-circuit or runs both changed checks on every pass, which keeps the
        // composer's slots in step; the callback is rebuilt when either the view model or the
        // context changes.
        boolean contextChanged = composer.changed(viewModel) | composer.changed(context);
        Object download = composer.rememberedValue();
        if (contextChanged || download == ComposerCompanion.Empty) {
            // The download callback: DownloadVersion in the view model's scope, then install if asked.
            download = new ComposeLambda(viewModel, 2, context);
            composer.updateRememberedValue(download);
        }
        Object page = composer.rememberedValue();
        // Created once and not keyed on the entry, starting at 0, the overview tab.
        if (page == ComposerCompanion.Empty) {
            page = new MutableStateHolder(0);
            composer.updateRememberedValue(page);
        }
        MutableStateHolder selected = (MutableStateHolder) page;
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            // Created once, so the top bar keeps its scroll state across recompositions.
            remembered = new CollapsingScrollBehavior(new AppBarState(), null, null, new ScrollPredicate(0));
            composer.updateRememberedValue(remembered);
        }
        AppBarScrollBehavior behavior = (AppBarScrollBehavior) remembered;
        OnlineModule module = viewModel.getModule();
        Typography typography = (Typography) composer.consume(TypographyKt.LocalTypography);
        // Rebuilt on each composition from the current view model and the remembered callback.
        Object pagerContent = new PagerContent(viewModel, (kotlin.jvm.functions.Function2) download);
        ComposeOutlines.layout(composer, new LinearPolicy(1, 0f), ModifierCompanion.instance, column -> {
            ModuleViewKt.ModuleViewTopBar(module, viewModel.eventChannel, behavior, navController, composer, 0);
            ComposeOutlines.layout(composer, new LinearPolicy(0, 8f), ModifierCompanion.instance, tabs -> {
                for (int i = 0; i < TABS.length; i++) {
                    // A fresh copy for each pass, because the click and label lambdas need a value
                    // that stays fixed.
                    int index = i;
                    ComposableContent.Button(() -> {
                        selected.setValue(index);
                        return Unit.INSTANCE;
                    }, null, true, null, null, (scope, c, flags) -> {
                        text(ComposeUtils.string(TABS[index], (Composer) c), typography.labelLarge, (Composer) c);
                        // The versions tab counts the versions newer than the installed one.
                        ((Composer) c).startReplaceableGroup(index);
                        // Only the versions tab reads trackFlow; a value of 3 puts "3" beside its
                        // label, while 0 adds nothing.
                        int updates = index == 1 ? (Integer) viewModel.trackFlow.getValue() : 0;
                        if (updates > 0) {
                            text(String.valueOf(updates), typography.labelSmall, (Composer) c);
                        }
                        ((Composer) c).endReplaceableGroup();
                        return Unit.INSTANCE;
                    }, composer, 0, 0);
                }
                return kotlin.Unit.INSTANCE;
            });
            // Reading the state here makes a tab click recompose this content with the new page.
            int current = (Integer) selected.getValue();
            // Each page sits in its own group, so switching tabs replaces the page's nodes.
            composer.startMovableGroup(-1573436131, current);
            ((PagerContent) pagerContent).invoke(PagerScope.INSTANCE, current, composer, 0);
            composer.endMovableGroup();
            return kotlin.Unit.INSTANCE;
        });
        // endRestartGroup returns null when nothing needs restarting; otherwise the scope reruns
        // this method with the same controller and entry.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, flags) -> {
                ModuleViewScreen(navController, entry, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }
}

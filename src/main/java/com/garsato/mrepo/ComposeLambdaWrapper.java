/*
 * Defers a call to one of eight composables. The constructor captures three arguments, the changed
 * flags and classId. invoke, called with a Composer and an Integer, casts the arguments to the
 * types that classId's target expects, null-checks each, and makes the call. Any classId other
 * than 0 to 6 takes the default branch. The Integer is only unboxed, and every branch returns
 * Unit.INSTANCE.
 */
package com.garsato.mrepo;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    /**
     * Chooses the branch in invoke; values outside 0 to 6 all reach the default branch.
     */
    public final int classId;
    /**
     * The meaning and order of arg0 to arg2 differ per classId; types that don't match the chosen
     * branch fail with ClassCastException at the cast in invoke.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    /**
     * Base flags; invoke sets their lowest bit and passes them through updateChangedFlags before
     * each call.
     */
    public final int changed;

    public ComposeLambdaWrapper(Object arg0, Object arg1, Object arg2, int changed, int classId) {
        this.classId = classId;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Each branch checks its arguments with names prefixed by $, so a null argument is
        // reported under that name before the composable runs.
        switch (this.classId) {
            case 0: {
                Item item = (Item) this.arg0;
                Checks.checkParameter("$item", item);
                DarkMode darkMode = (DarkMode) this.arg1;
                Checks.checkParameter("$darkMode", darkMode);
                Function1 onClick = (Function1) this.arg2;
                Checks.checkParameter("$onClick", onClick);
                // Every branch applies the same changed | 1 adjustment, so the flags given to each
                // target are built identically.
                ThemeItemKt.ThemeItem(item, darkMode, onClick, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                File path = (File) this.arg0;
                Checks.checkParameter("$path", path);
                Function0 onClose = (Function0) this.arg1;
                Checks.checkParameter("$onClose", onClose);
                Function1 onConfirm = (Function1) this.arg2;
                Checks.checkParameter("$onConfirm", onConfirm);
                // Argument order here is path, onClose, onConfirm, unlike the callback-first order
                // of branch 4.
                CommonUtils.FileDialog(path, onClose, onConfirm, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Function0 exportLog = (Function0) this.arg0;
                Checks.checkParameter("$exportLog", exportLog);
                TaskState event = (TaskState) this.arg1;
                Checks.checkParameter("$event", event);
                AppBarScrollBehavior scrollBehavior = (AppBarScrollBehavior) this.arg2;
                Checks.checkParameter("$scrollBehavior", scrollBehavior);
                InstallScreen.logTopBar(exportLog, event, scrollBehavior, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                List list = (List) this.arg0;
                Checks.checkParameter("$list", list);
                FontFamilyHolder state = (FontFamilyHolder) this.arg1;
                Checks.checkParameter("$state", state);
                NavController navController = (NavController) this.arg2;
                Checks.checkParameter("$navController", navController);
                ModuleLists.ModuleList(list, state, navController, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Function0 onClose = (Function0) this.arg0;
                Checks.checkParameter("$onClose", onClose);
                ModulesMenu menu = (ModulesMenu) this.arg1;
                Checks.checkParameter("$menu", menu);
                Function1 setMenu = (Function1) this.arg2;
                Checks.checkParameter("$setMenu", setMenu);
                MenuScreenKt.MenuSheet(onClose, menu, setMenu, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                String name = (String) this.arg0;
                Checks.checkParameter("$name", name);
                String message = (String) this.arg1;
                Checks.checkParameter("$message", message);
                Function0 onClose = (Function0) this.arg2;
                Checks.checkParameter("$onClose", onClose);
                ErrorDialogKt.ErrorDialog(name, message, onClose, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                AppBarScrollBehavior scrollBehavior = (AppBarScrollBehavior) this.arg0;
                Checks.checkParameter("$scrollBehavior", scrollBehavior);
                NavController navController = (NavController) this.arg1;
                Checks.checkParameter("$navController", navController);
                Function0 onRefresh = (Function0) this.arg2;
                Checks.checkParameter("$onRefresh", onRefresh);
                RefreshScreenKt.RefreshTopBar(scrollBehavior, navController, onRefresh, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Reached by 7 and by any other unlisted value, including negatives; it uses the same
            // argument order as branch 4.
            default: {
                Function0 onClose = (Function0) this.arg0;
                Checks.checkParameter("$onClose", onClose);
                ModuleListOptions menu = (ModuleListOptions) this.arg1;
                Checks.checkParameter("$menu", menu);
                Function1 setMenu = (Function1) this.arg2;
                Checks.checkParameter("$setMenu", setMenu);
                ComposeUpdater.showScreen(onClose, menu, setMenu, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Packs nine small UI callbacks into one Function0, choosing the body by kind on each invoke and
 * casting first and second to the types that body expects. Kinds 0, 2, 5, 6, 7 and the default run
 * a side effect and return Unit. Kinds 1 and 4 return a Boolean condition, and kind 3 returns the
 * ModuleOps produced by a lookup function. The fields never change after construction, so invoke
 * can be called any number of times with the same inputs.
 */
package com.garsato.mrepo;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.garsato.mrepo.model.online.OnlineModule;
import com.garsato.mrepo.model.online.VersionItem;

import java.time.LocalDateTime;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One Function0 for several captured actions. kind selects the body and fixes what first and
 * second must be. A value of the wrong type fails with ClassCastException, and any kind outside 0
 * to 7 takes the default branch.
 */
public final class CapturedAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Arguments come as first, kind, second, which differs from the field order; callers must
     * supply the pair of values that matches the kind they choose.
     */
    public CapturedAction(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Stays false unless every condition in case 1 or case 4 holds, and a false scroll flag
        // skips the remaining checks.
        boolean result = false;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                Function1 onClick = (Function1) first;
                Checks.checkNotNull("$onClick", onClick);
                Item item = (Item) second;
                Checks.checkNotNull("$item", item);
                // Only the item's key is forwarded to the click handler, not the item itself.
                onClick.invoke(item.key);
                return unit;
            case 1:
                Checks.checkNotNull("$isScrollingUp$delegate", (MutableStateHolder) second);
                // True only when the held flag is true and TaskStates.isFinished accepts the
                // current task state.
                if (((Boolean) ((MutableStateHolder) second).getValue()).booleanValue()) {
                    TaskState state = (TaskState) ((InstallViewModel) first).taskState.getValue();
                    TaskState.Companion.getClass();
                    if (TaskStates.isFinished(state)) {
                        result = true;
                    }
                }
                return Boolean.valueOf(result);
            case 2:
                Checks.checkNotNull("$launcher", (ActivityLauncher) first);
                ((InstallViewModel) second).getClass();
                ((ActivityLauncher) first).launch("Install_" + LocalDateTime.now() + ".log");
                return unit;
            case 3:
                Checks.checkNotNull("$getModuleOps", (Function1) first);
                Checks.checkNotNull("$module", (LocalModule) second);
                // The lookup's result is cast to ModuleOps, so a function that returns any other
                // type fails here.
                return (ModulesViewModel.ModuleOps) ((Function1) first).invoke((LocalModule) second);
            case 4:
                Checks.checkNotNull("$isScrollingUp$delegate", (MutableStateHolder) second);
                // Needs three conditions: the flag is true, the view model is not loading, and
                // Environment.isSupported() returns true.
                if (((Boolean) ((MutableStateHolder) second).getValue()).booleanValue() && !((Boolean) ((ModulesViewModel) first).isLoading.getValue()).booleanValue()) {
                    Environment environment = Environment.INSTANCE;
                    if (Environment.isSupported()) {
                        result = true;
                    }
                }
                return Boolean.valueOf(result);
            case 5:
                Function1 onInstall = (Function1) first;
                Checks.checkNotNull("$onInstall", onInstall);
                VersionItem versionItem = (VersionItem) second;
                Checks.checkNotNull("$item", versionItem);
                onInstall.invoke(versionItem);
                return unit;
            case 6:
                Checks.checkNotNull("$onConfirm", (Function0) first);
                Checks.checkNotNull("$onClose", (Function0) second);
                ((Function0) first).invoke();
                ((Function0) second).invoke();
                return unit;
            case 7:
                Context context = (Context) first;
                Checks.checkNotNull("$context", context);
                RepoEntry repo = (RepoEntry) second;
                Checks.checkNotNull("$repo", repo);
                String text = repo.url;
                Checks.checkNotNull("text", text);
                // Builds a plain-text send intent that carries the repo URL and shows it through a
                // chooser started from the given context.
                Intent action = new Intent().setAction("android.intent.action.SEND");
                action.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
                action.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
                action.addFlags(524288);
                // Walk the wrapper chain to find the hosting activity, if any.
                Context current = context;
                Activity activity;
                while (true) {
                    // This test comes before the Activity test because an Activity is itself a
                    // ContextWrapper; reaching a non-wrapper means the chain holds no Activity, so
                    // the search ends with null.
                    if (!(current instanceof ContextWrapper)) {
                        activity = null;
                        break;
                    }
                    if (current instanceof Activity) {
                        activity = (Activity) current;
                        break;
                    }
                    // Each pass unwraps one level until a non-wrapper or an Activity is reached.
                    current = ((ContextWrapper) current).getBaseContext();
                }
                if (activity != null) {
                    ComponentName componentName = activity.getComponentName();
                    action.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
                    action.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
                }
                action.setType("text/plain").putExtra("android.intent.extra.TEXT", (CharSequence) text);
                action.setAction("android.intent.action.SEND");
                // Removing any stream extra and clip data leaves the text as the only payload, and
                // the mask on the next lines clears the lowest flag bit.
                action.removeExtra("android.intent.extra.STREAM");
                action.setClipData(null);
                action.setFlags(action.getFlags() & (-2));
                context.startActivity(Intent.createChooser(action, null));
                return unit;
            default:
                Context moduleContext = (Context) first;
                Checks.checkNotNull("$context", moduleContext);
                OnlineModule onlineModule = (OnlineModule) second;
                Checks.checkNotNull("$module", onlineModule);
                // Opens the homepage link stored on the module's track.
                CommonUtils.openLink(moduleContext, onlineModule.track.homepage);
                return unit;
        }
    }
}

/*
 * Each public screen opens a restart group, reads its view model's state and lays its rows out in
 * one column through layout. It closes with endRestart, which registers a lambda that calls the
 * same screen again. User actions go back as view model calls; the view model updates its state
 * holders, and reading those holders here is what brings the next recomposition. The private
 * helpers build on remember, which keeps one value per call position in the composer's slots, so
 * holders and view models outlive a single pass. Every group start is matched by its end in the
 * same pass, whichever branch runs.
 */
package com.garsato.mrepo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.File;
import java.util.List;
import java.util.function.Supplier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The Settings graph's screens, each a route of the app's NavHost: the settings list, then
 * Repositories, App, WorkingMode and About.
 */
public final class SettingsScreens {

    private SettingsScreens() {
    }

    /**
     * Returns the value cached at this position. On the first pass the slot holds Empty, so init
     * runs once and its result is stored; later passes get that same object without calling init.
     * Because the slot follows call order, callers must reach remember in the same order on every
     * pass.
     */
    static Object remember(Composer composer, Supplier<Object> init) {
        Object value = composer.rememberedValue();
        if (value == ComposerCompanion.Empty) {
            value = init.get();
            composer.updateRememberedValue(value);
        }
        return value;
    }

    /** The view model of modelClass, made through the generated factory (keys gU and k00). */
    private static ViewModel viewModel(Class<?> modelClass, Composer composer) {
        // The Holder is remembered, so ScreenViewModels.create runs only on this position's first
        // pass and later passes get the same view model back.
        return ((ScreenViewModels.Holder) remember(composer, () -> new ScreenViewModels.Holder(ScreenViewModels.create(modelClass, new Bundle())))).viewModel;
    }

    static MutableStateHolder state(Composer composer, Object initial) {
        // The holder is made once per position from initial; later passes ignore initial and
        // return the same holder, whose value may since have changed.
        return (MutableStateHolder) remember(composer, () -> new MutableStateHolder(initial));
    }

    static void text(String text, TextStyle style, Composer composer) {
        TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131070);
    }

    static void layout(Composer composer, int orientation, Runnable content) {
        // Every caller passes orientation 1; rows are spaced 8 apart, and the Runnable is adapted
        // to the Unit-returning lambda the layout takes.
        ComposeOutlines.layout(composer, new LinearPolicy(orientation, 8f), ModifierCompanion.instance, node -> {
            content.run();
            return kotlin.Unit.INSTANCE;
        });
    }

    static void button(String label, Function0 onClick, Composer composer) {
        // The content lambda receives its own Composer, and the label is drawn with that one
        // rather than the outer one.
        ComposableContent.Button(onClick, null, true, null, null, (scope, c, flags) -> {
            text(label, null, (Composer) c);
            return Unit.INSTANCE;
        }, composer, 0, 0);
    }

    /** A clickable row: the label with a switch showing whether it is the chosen one. */
    static void choice(String label, boolean chosen, Function0 onClick, Composer composer) {
        // The whole row is the button, so a click anywhere on it goes to onClick; the switch only
        // reflects chosen.
        ComposableContent.Button(onClick, null, true, null, null, (scope, c, flags) -> {
            text(label, null, (Composer) c);
            Switches.Switch(chosen, null, null, null, true, null, null, (Composer) c, 0, 0);
            return Unit.INSTANCE;
        }, composer, 0, 0);
    }

    /** The top bar: the back button and the screen's title. */
    private static void topBar(NavController navController, int title, Composer composer) {
        TopBars.navTitleBar(ComposeUtils.string(title, composer), navController, null, null, true, null, null, null, null, composer, 0, 0);
    }

    static Typography typography(Composer composer) {
        // Reads the LocalTypography that Theme.appTheme provides; the screens take titleLarge and
        // titleMedium from it.
        return (Typography) composer.consume(TypographyKt.LocalTypography);
    }

    private static void endRestart(Composer composer, Function2 restart) {
        // When endRestartGroup gives no scope, no restart lambda is registered.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(restart);
        }
    }

    public static void Settings(NavController navController, Composer composer, int changed) {
        composer.startRestartGroup(1283016702);
        layout(composer, 1, () -> {
            text(ComposeUtils.string(R.string.settings_title, composer), typography(composer).titleLarge, composer);
            // The list's item content receives SettingsEntry.all and the nav controller.
            ComposableContent.sizedContent(null, null, null, false, null, null, null, true, new ComposeLambda2(SettingsEntry.all, 3, navController), composer, 0, 0);
        });
        endRestart(composer, (c, flags) -> {
            Settings(navController, (Composer) c, changed | 1);
            return Unit.INSTANCE;
        });
    }

    public static void Repositories(NavController navController, Composer composer, int changed) {
        composer.startRestartGroup(-1768352213);
        RepositoriesViewModel viewModel = (RepositoriesViewModel) viewModel(RepositoriesViewModel.class, composer);
        // adding says whether the add dialog shows; deleting holds the entry awaiting
        // confirmation, or null when none.
        MutableStateHolder adding = state(composer, false);
        MutableStateHolder deleting = state(composer, null);
        layout(composer, 1, () -> {
            topBar(navController, R.string.settings_repo, composer);
            // The button only opens the dialog; inserting happens in the dialog's confirm
            // callback.
            button(ComposeUtils.string(R.string.settings_repo_add, composer), () -> {
                adding.setValue(true);
                return Unit.INSTANCE;
            }, composer);
            // The dialog sits in its own group so that its appearing or leaving does not shift the
            // slots of the rows after it; groups 2 and 3 below do the same for the failure text
            // and the delete dialog.
            composer.startReplaceableGroup(1);
            if ((Boolean) adding.getValue()) {
                // Dismiss sets adding back to false; the confirm callback hands the entered URL to
                // insert.
                RepositoriesScreen.addDialog(() -> {
                    adding.setValue(false);
                    return Unit.INSTANCE;
                }, url -> {
                    viewModel.insert((String) url);
                    return Unit.INSTANCE;
                }, composer, 0);
            }
            composer.endReplaceableGroup();
            // failure is read on every pass, so a new message from the view model recomposes this
            // screen; null shows no line.
            String failure = (String) viewModel.failure.getValue();
            composer.startReplaceableGroup(2);
            if (failure != null) {
                text(ComposeUtils.formattedString(R.string.settings_repo_failed, new Object[]{failure}, composer), null, composer);
            }
            composer.endReplaceableGroup();
            List<RepoEntry> repos = (List<RepoEntry>) viewModel.repos.getValue();
            // With no repositories the loop composes nothing, and the delete dialog still works
            // from deleting.
            for (RepoEntry repo : repos) {
                // Each repository in a group keyed by its URL, so its nodes follow it.
                composer.startMovableGroup(-1117562457, repo.url);
                // The enable callback forwards the entry the item hands back, together with that
                // entry's own enable value. The update callback passes the item's onResult
                // straight to the view model. The delete callback only records the target, so
                // nothing is removed until the dialog confirms.
                ErrorDialogKt.RepositoryItem(repo, toggled -> {
                    viewModel.enable((RepoEntry) toggled, ((RepoEntry) toggled).enable);
                    return Unit.INSTANCE;
                }, (target, onResult) -> {
                    viewModel.update((RepoEntry) target, (Function1) onResult);
                    return Unit.INSTANCE;
                }, target -> {
                    deleting.setValue(target);
                    return Unit.INSTANCE;
                }, composer, 0);
                composer.endMovableGroup();
            }
            // Read once before the dialog, so every lambda below captures this entry;
            // delete(target) still gets it after deleting has been cleared.
            RepoEntry target = (RepoEntry) deleting.getValue();
            composer.startReplaceableGroup(3);
            if (target != null) {
                // Dismissing, confirming and cancelling all clear deleting, which closes the
                // dialog on the next pass; only the confirm button calls delete.
                Dialogs.AlertDialog(() -> {
                    deleting.setValue(null);
                    return Unit.INSTANCE;
                }, (c, flags) -> {
                    button(ComposeUtils.string(R.string.settings_ok, composer), () -> {
                        viewModel.delete(target);
                        deleting.setValue(null);
                        return Unit.INSTANCE;
                    }, composer);
                    return Unit.INSTANCE;
                }, (c, flags) -> {
                    button(ComposeUtils.string(R.string.settings_cancel, composer), () -> {
                        deleting.setValue(null);
                        return Unit.INSTANCE;
                    }, composer);
                    return Unit.INSTANCE;
                }, null, (c, flags) -> {
                    text(ComposeUtils.formattedString(R.string.repo_delete_dialog_desc, new Object[]{target.name}, composer), null, composer);
                    return Unit.INSTANCE;
                }, composer);
            }
            composer.endReplaceableGroup();
        });
        endRestart(composer, (c, flags) -> {
            Repositories(navController, (Composer) c, changed | 1);
            return Unit.INSTANCE;
        });
    }

    public static void AppSettings(NavController navController, Composer composer, int changed) {
        composer.startRestartGroup(-307212530);
        SettingsViewModel viewModel = (SettingsViewModel) viewModel(SettingsViewModel.class, composer);
        // preferences stays null until the view model's first collect from the repository delivers
        // a value.
        UserPreferences preferences = (UserPreferences) viewModel.userPreferences.getValue();
        layout(composer, 1, () -> {
            topBar(navController, R.string.settings_app, composer);
            // Until the store is read there is nothing to show.
            composer.startReplaceableGroup(1);
            if (preferences != null) {
                text(ComposeUtils.string(R.string.settings_theme_color, composer), typography(composer).titleMedium, composer);
                // The app's own scheme (the default id 0), then the presets by name.
                choice(ComposeUtils.string(R.string.settings_theme_color_default, composer), SchemeBase.colorScheme(preferences.themeColor, false) == ThemeColors.LIGHT_COLOR_SCHEME, () -> {
                    viewModel.setThemeColor(0);
                    return Unit.INSTANCE;
                }, composer);
                for (SchemeBase preset : SchemeBase.presets()) {
                    // A preset row is chosen by an exact id match, so a saved preset id marks that
                    // preset's row.
                    choice(preset.toString(), preferences.themeColor == preset.id, () -> {
                        viewModel.setThemeColor(preset.id);
                        return Unit.INSTANCE;
                    }, composer);
                }
                // The new choice goes straight to the view model; the value shown changes only
                // when the stored preferences come back through userPreferences.
                DarkModeSettings.darkModeItem(preferences.darkMode, mode -> {
                    viewModel.setDarkMode((DarkMode) mode);
                    return Unit.INSTANCE;
                }, composer, 0);
                // As with dark mode, the path shown is the stored one, not the one just picked,
                // until the store reports it.
                DownloadPathSettings.downloadPathItem(preferences.downloadPath, path -> {
                    viewModel.setDownloadPath((File) path);
                    return Unit.INSTANCE;
                }, composer, 0);
            }
            composer.endReplaceableGroup();
        });
        endRestart(composer, (c, flags) -> {
            AppSettings(navController, (Composer) c, changed | 1);
            return Unit.INSTANCE;
        });
    }

    public static void WorkingMode(NavController navController, Composer composer, int changed) {
        composer.startRestartGroup(1500410391);
        SettingsViewModel viewModel = (SettingsViewModel) viewModel(SettingsViewModel.class, composer);
        UserPreferences preferences = (UserPreferences) viewModel.userPreferences.getValue();
        // Read so that the row recomposes once the provider's root service binds (or unbinds).
        FlowStates.collectAsState(GlobalFlows.state, false, composer).getValue();
        layout(composer, 1, () -> {
            topBar(navController, R.string.settings_working_mode, composer);
            // The two arrays are read by the same index, so mode i is labelled labels[i]; they
            // must keep the same length and order.
            ReloadState[] modes = {ReloadState.MODE_ROOT, ReloadState.MODE_SHIZUKU};
            int[] labels = {R.string.settings_mode_root, R.string.settings_mode_shizuku};
            for (int i = 0; i < modes.length; i++) {
                ReloadState mode = modes[i];
                // While preferences is still null, neither row is chosen.
                choice(ComposeUtils.string(labels[i], composer), preferences != null && preferences.workingMode == mode, () -> {
                    viewModel.setWorkingMode(mode);
                    return Unit.INSTANCE;
                }, composer);
            }
            // The provider of the saved mode: read again whenever the preferences or the binding recompose this.
            new RootAccessContent(2, Environment.getProviderName(), Environment.isSupported()).invoke(composer, 0);
        });
        endRestart(composer, (c, flags) -> {
            WorkingMode(navController, (Composer) c, changed | 1);
            return Unit.INSTANCE;
        });
    }

    public static void About(NavController navController, Composer composer, int changed) {
        composer.startRestartGroup(-1409425093);
        Context context = UiKit.context(composer);
        String version;
        try {
            // Flags 0 asks only for the basic package info, which carries versionName.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package leaves version null, which hides the version line.
            version = null;
        }
        // version is assigned in two branches, so it is not effectively final and the lambda below
        // cannot capture it; shown is a final copy.
        String shown = version;
        layout(composer, 1, () -> {
            topBar(navController, R.string.settings_about, composer);
            text(ComposeUtils.string(R.string.app_name, composer), typography(composer).titleLarge, composer);
            // A build without a version name shows none.
            composer.startReplaceableGroup(1);
            if (shown != null) {
                text(ComposeUtils.formattedString(R.string.settings_about_version, new Object[]{shown}, composer), null, composer);
            }
            composer.endReplaceableGroup();
        });
        endRestart(composer, (c, flags) -> {
            About(navController, (Composer) c, changed | 1);
            return Unit.INSTANCE;
        });
    }
}

/*
 * Builds the download path setting. The item shows the current path and an Edit button that sets
 * an editing flag. While the flag is set, the item composes the file dialog, whose close clears
 * the flag and whose confirm reaches onChange. fileDialog keeps the typed text in its own state,
 * starting from the current path.
 */
package com.garsato.mrepo;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The App settings' download path item: the path, and its Edit button that opens the file dialog. */
public final class DownloadPathSettings {
    private DownloadPathSettings() {
    }

    public static void downloadPathItem(File downloadPath, Function1 onChange, Composer composer, int changed) {
        composer.startRestartGroup(1904523306);
        // Starts false, so the dialog stays closed until Edit is pressed.
        MutableStateHolder editing = SettingsScreens.state(composer, false);
        SettingsScreens.text(ComposeUtils.string(R.string.settings_download_path, composer), SettingsScreens.typography(composer).titleMedium, composer);
        SettingsScreens.text(downloadPath.getPath(), null, composer);
        SettingsScreens.button(ComposeUtils.string(R.string.settings_edit, composer), () -> {
            editing.setValue(true);
            return Unit.INSTANCE;
        }, composer);
        // The replaceable group around the conditional dialog keeps the slots after it in place
        // whether or not the dialog is shown.
        composer.startReplaceableGroup(1);
        if ((Boolean) editing.getValue()) {
            CommonUtils.FileDialog(downloadPath, () -> {
                editing.setValue(false);
                return Unit.INSTANCE;
            }, new ComposeLambda2(downloadPath, 1, onChange), composer, 0);
        }
        composer.endReplaceableGroup();
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableScreenLambda(changed, 1, downloadPath, onChange));
        }
    }

    /**
     * A dialog with a field holding path: Save hands the typed path to onConfirm (a blank one is not
     * taken) and closes; Cancel only closes.
     */
    public static void fileDialog(File path, Function0 onClose, Function1 onConfirm, Composer composer, int changed) {
        composer.startRestartGroup(-1640380741);
        MutableStateHolder typed = SettingsScreens.state(composer, path.getPath());
        // AlertDialog gets, in order, the dismiss action, the Save button, the Cancel button, the
        // title and the text field.
        Dialogs.AlertDialog(onClose, (c, flags) -> {
            SettingsScreens.button(ComposeUtils.string(R.string.settings_save, composer), () -> {
                String shown = (String) typed.getValue();
                // Example: "  /sdcard/x " confirms File("/sdcard/x"), while "   " confirms
                // nothing. The dialog closes in both cases.
                if (!shown.isBlank()) {
                    onConfirm.invoke(new File(shown.trim()));
                }
                onClose.invoke();
                return Unit.INSTANCE;
            }, composer);
            return Unit.INSTANCE;
        }, (c, flags) -> {
            SettingsScreens.button(ComposeUtils.string(R.string.settings_cancel, composer), onClose, composer);
            return Unit.INSTANCE;
        }, (c, flags) -> {
            SettingsScreens.text(ComposeUtils.string(R.string.settings_download_path, composer), SettingsScreens.typography(composer).titleMedium, composer);
            return Unit.INSTANCE;
        }, (c, flags) -> {
            // Each edit writes the new text to typed, so Save reads the latest value.
            TextFields.OutlinedTextField((String) typed.getValue(), value -> {
                typed.setValue(value);
                return Unit.INSTANCE;
            }, null, composer);
            return Unit.INSTANCE;
        }, composer);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeLambdaWrapper(path, onClose, onConfirm, changed, 1));
        }
    }
}

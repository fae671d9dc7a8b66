package com.garsato.mrepo;

import java.io.File;

/** The App settings' download path item: a field holding the path, saved by its button. */
public final class DownloadPathSettings {
    private DownloadPathSettings() {
    }

    public static void downloadPathItem(File downloadPath, AlignmentLines onChange, Composer composer, int changed) {
        composer.startRestartGroup(1904523306);
        // The field holds what is typed; the saved path until then.
        MutableStateHolder typed = SettingsScreens.state(composer, null);
        String shown = typed.getValue() != null ? (String) typed.getValue() : downloadPath.getPath();
        TextFields.OutlinedTextField(shown, value -> {
            typed.setValue(value);
            return Unit.INSTANCE;
        }, ComposeUtils.string(R.string.settings_download_path, composer), composer);
        SettingsScreens.button(ComposeUtils.string(R.string.settings_save, composer), () -> {
            if (!shown.isBlank()) {
                new ComposeLambda2(downloadPath, 1, onChange).invoke(new File(shown));
            }
            return Unit.INSTANCE;
        }, composer);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableScreenLambda(changed, 1, downloadPath, onChange));
        }
    }
}

/*
 * A static composable for the add-repository dialog. The URL lives in remembered state that starts
 * empty. One add action, which passes the URL on and then closes, serves both the OK button and
 * the text field's keyboard action (ComposeLambda2 kind 5).
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The Repositories settings' add dialog: a URL field; OK, or the keyboard's Done once the URL isn't blank (ComposeLambda2 kind 5), hands the URL to onAdd and closes. */
public final class RepositoriesScreen {
    private RepositoriesScreen() {
    }

    public static void addDialog(Function0 onClose, Function1 onAdd, Composer composer, int changed) {
        composer.startRestartGroup(-2128435553);
        MutableStateHolder url = SettingsScreens.state(composer, "");
        // add passes the current text unchanged, even when it is blank. onClose runs only after
        // onAdd.
        Function0 add = () -> {
            onAdd.invoke(url.getValue());
            onClose.invoke();
            return Unit.INSTANCE;
        };
        // The four lambdas supply, in order, the OK button, the Cancel button, the title and the
        // URL field.
        Dialogs.AlertDialog(onClose, (c, flags) -> {
            SettingsScreens.button(ComposeUtils.string(R.string.settings_ok, composer), add, composer);
            return Unit.INSTANCE;
        }, (c, flags) -> {
            SettingsScreens.button(ComposeUtils.string(R.string.settings_cancel, composer), onClose, composer);
            return Unit.INSTANCE;
        }, (c, flags) -> {
            SettingsScreens.text(ComposeUtils.string(R.string.settings_repo_add_dialog_title, composer), SettingsScreens.typography(composer).titleMedium, composer);
            return Unit.INSTANCE;
        }, (c, flags) -> {
            // The field shows the state, and each edit is written back to it, so add always reads
            // the latest text.
            TextFields.OutlinedTextField((String) url.getValue(), value -> {
                url.setValue(value);
                return Unit.INSTANCE;
            }, ComposeUtils.string(R.string.settings_repo_url_hint, composer), new ComposeLambda2(add, 5, url), composer);
            return Unit.INSTANCE;
        }, composer);
        // When the scope exists, it is given a restart lambda (kind 2) that rebuilds the dialog
        // with the same callbacks.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableScreenLambda(changed, 2, onClose, onAdd));
        }
    }
}

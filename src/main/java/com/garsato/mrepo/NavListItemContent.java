/*
 * Composes one row of a list of SettingsEntry items: the index picks the entry, a click navigates
 * to the entry's route on the captured controller, and the row shows the entry's icon with its
 * label resolved from string resources.
 */
package com.garsato.mrepo;

import java.util.List;

import kotlin.jvm.functions.Function4;

/** One entry of a navigation list: its icon and label in a row that opens the entry's route. */
public final class NavListItemContent implements Function4 {
    public final List list;
    public final int kind;
    public final NavController navController;

    public NavListItemContent(List list, int kind, NavController navController) {
        this.list = list;
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        // The index must lie within the list, or list.get throws.
        SettingsEntry entry = (SettingsEntry) this.list.get((Integer) index);
        Modifier clickable = ModifierCompanion.instance.then(new ClickableElement(true, () -> {
            this.navController.navigate(entry.route, null);
            return Unit.INSTANCE;
        }));
        ComposeOutlines.layout(composer, new LinearPolicy(1, 0f), clickable, node -> {
            new LabeledTextContent(entry.icon, ComposeUtils.string(entry.label, composer)).invoke(composer, 0);
            return kotlin.Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}

package com.garsato.mrepo;

/**
 * Stand-in for Material 3's FilterChip under its file class's name; it shows as a clickable row
 * view, as the Material stand-ins do.
 */
public final class ChipKt {
    private ChipKt() {
    }

    /**
     * FilterChip(selected, onClick, label, modifier, enabled): a clickable row around the label,
     * led by a toggle checked while selected; ButtonLambda restarts it.
     */
    public static void FilterChip(boolean selected, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function2 label, Modifier modifier, boolean enabled, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1711985619);
        Modifier chain = (modifier == null ? ModifierCompanion.instance : modifier).then(new ClickableElement(enabled, onClick));
        ComposeOutlines.layout(composer, new LinearPolicy(0, 8f), chain, node -> {
            node.enabled = enabled;
            // The selection shows as a checked toggle that the row's click drives.
            Switches.Switch(selected, null, null, null, enabled, null, null, composer, 0, 0);
            label.invoke(composer, 0);
            return kotlin.Unit.INSTANCE;
        });
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ButtonLambda(selected, onClick, label, modifier, enabled, changed, defaults));
        }
    }
}

package com.garsato.mrepo;

/**
 * Stand-in for an obfuscated class that holds static members of several libraries (the shrinker
 * merged them under one name): libsu's MainShell.setCached (J; hands on to ListenerStateDefaults,
 * which holds the main shell), Material's FilterChip (d) and Compose's painterResource (E).
 */
public final class bF {
    private bF() {
    }

    public static void J(ServiceLocator shell) {
        ListenerStateDefaults.cached = shell;
    }

    /**
     * FilterChip(selected, onClick, label, modifier, enabled): a clickable row around the label,
     * led by a toggle checked while selected; ButtonLambda restarts it.
     */
    public static void d(boolean selected, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function2 label, Modifier modifier, boolean enabled, Composer composer, int changed, int defaults) {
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

    public static Painter E(int id, Composer composer, int changed) {
        return UiKit.painterResource(id, composer, changed);
    }
}

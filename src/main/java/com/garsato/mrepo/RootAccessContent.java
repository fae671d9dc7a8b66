/*
 * Supplies three composable bodies for a root-access setting. Variant 0 draws one of two icons
 * taken from an IconResources payload. Variant 1 draws a button whose click handler wraps a
 * Function0 payload together with the active flag. Any other variant draws a row with a status
 * icon, a root access line and a provider line, reading the payload as a String only when access
 * is granted. Each body first checks the change mask and skips when the composer allows it.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// The variant selects which composable body runs; payload's type depends on it.
public final class RootAccessContent implements Function2 {
    /**
     * 0 selects the icon, 1 the button, and any other value the status row.
     */
    public final int variant;
    /**
     * Chooses the granted over the denied visuals in every variant, and is part of the button
     * handler's memo key.
     */
    public final boolean active;
    /**
     * An IconResources for variant 0, a Function0 for variant 1, and a String for other variants;
     * a mismatched type throws ClassCastException at the cast.
     */
    public final Object payload;

    public RootAccessContent(int variant, Object payload, boolean active) {
        this.variant = variant;
        this.active = active;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerValue;
                // When the change mask masked with 11 equals 2 and the composer is skipping, the
                // previously composed icon is kept.
                if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    boolean active = this.active;
                    IconResources icons = (IconResources) this.payload;
                    // active picks icons.granted, otherwise icons.denied; no content description
                    // is passed.
                    IconKt.Icon(UiKit.painterResource(active ? icons.granted : icons.denied, composer, 0), null, null, 0L, composer, 56, 12);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerValue;
                if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The replaceable group holds the remembered handler, so its slots stay in
                    // place across recompositions.
                    composer.startReplaceableGroup(2063132790);
                    boolean active = this.active;
                    boolean activeChanged = composer.changed(active);
                    Function0 action = (Function0) this.payload;
                    // The non-short-circuit | makes both changed calls run every time, so each
                    // input's stored value is compared and updated even when the first one already
                    // differs.
                    boolean inputsChanged = activeChanged | composer.changed(action);
                    Object rememberedValue = composer.rememberedValue();
                    // A new ActionWrapper is built only when active or the action changed, or on
                    // first composition when the slot is Empty; otherwise the button keeps the
                    // same handler object.
                    if (inputsChanged || rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new ActionWrapper(action, active);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.endReplaceableGroup(false);
                    // The button's content comes from a cached lambda, not from this class.
                    ComposableContent.Button(onClick, null, false, null, null, ComposableSingletons.cachedLambda, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) composerValue;
                if ((((Number) changed).intValue() & 11) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    ModifierCompanion modifier = ModifierCompanion.instance;
                    // Row with 20 padding on all sides, at full width.
                    Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.PaddingKt.padding(modifier, 20), 1.0F);
                    VerticalAlignment top = Alignments.top;
                    composer3.startGroup(693286680);
                    MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, top, composer3);
                    composer3.startGroup(-1323940314);
                    int compoundKeyHash = composer3.compoundKeyHash;
                    PersistentCompositionLocalMap currentCompositionLocalScope = composer3.currentCompositionLocalScope();
                    ComposeUiNode.Companion.getClass();
                    LayoutNodeFactory constructor = NodeOps.Constructor;
                    ComposableLambda rowContent = LayoutKt.modifierMaterializerOf(rowModifier);
                    // Checked once and reused for the column node below; if it fails, composition
                    // stops before either node is made.
                    boolean hasApplier = composer3.applier instanceof Applier;
                    if (!hasApplier) {
                        ComposeErrors.invalidApplier();
                        throw null;
                    }
                    composer3.startReusableNode();
                    // Insertion creates a new node, while recomposition reuses the one at this
                    // slot, which relies on the same emission order every time.
                    if (composer3.inserting) {
                        composer3.createNode(constructor);
                    } else {
                        composer3.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeOps.SetMeasurePolicy;
                    ComposeUtils.set(composer3, setMeasurePolicy, rowPolicy);
                    NodeSetter setResolvedCompositionLocals = NodeOps.SetResolvedCompositionLocals;
                    ComposeUtils.set(composer3, setResolvedCompositionLocals, currentCompositionLocalScope);
                    NodeSetter setCompositeKeyHash = NodeOps.SetCompositeKeyHash;
                    // The key hash is rewritten only on insertion or when it differs from the
                    // remembered value.
                    if (composer3.inserting || !ValueChecks.isEqual(composer3.rememberedValue(), compoundKeyHash)) {
                        ComposeOutlines.setCompositeKeyHash(compoundKeyHash, composer3, compoundKeyHash, setCompositeKeyHash);
                    }
                    ComposeOutlines.materialize(0, rowContent, new SkippableUpdater(composer3), composer3, 2058660585);
                    // A 30-size icon: a filled check when granted, a filled alert otherwise,
                    // tinted with the scheme's primary color.
                    Modifier iconModifier = androidx.compose.foundation.layout.SizeKt.size(modifier, 30);
                    boolean granted = this.active;
                    Painter painter = UiKit.painterResource(granted ? R.drawable.circle_check_filled : R.drawable.alert_circle_filled, composer3, 0);
                    CompositionLocal colorSchemeLocal = ColorSchemeKt.LocalColorScheme;
                    IconKt.Icon(painter, null, iconModifier, ((ColorScheme) composer3.consume(colorSchemeLocal)).primary, composer3, 440, 0);
                    // A 16-wide gap between the icon and the texts.
                    Layouts.Spacer(composer3, androidx.compose.foundation.layout.SizeKt.width(modifier, 16));
                    Modifier columnModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                    // A column spaced by 4 that holds the two text lines.
                    SpacedArrangement spacedBy = Arrangements.spacedBy(4);
                    composer3.startGroup(-483455358);
                    MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(spacedBy, Alignments.start, composer3);
                    composer3.startGroup(-1323940314);
                    int compoundKeyHash2 = composer3.compoundKeyHash;
                    PersistentCompositionLocalMap currentCompositionLocalScope2 = composer3.currentCompositionLocalScope();
                    ComposableLambda columnContent = LayoutKt.modifierMaterializerOf(columnModifier);
                    if (!hasApplier) {
                        ComposeErrors.invalidApplier();
                        throw null;
                    }
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(constructor);
                    } else {
                        composer3.useNode();
                    }
                    ComposeUtils.set(composer3, setMeasurePolicy, columnPolicy);
                    ComposeUtils.set(composer3, setResolvedCompositionLocals, currentCompositionLocalScope2);
                    if (composer3.inserting || !ValueChecks.isEqual(composer3.rememberedValue(), compoundKeyHash2)) {
                        ComposeOutlines.setCompositeKeyHash(compoundKeyHash2, composer3, compoundKeyHash2, setCompositeKeyHash);
                    }
                    ComposeOutlines.materialize(0, columnContent, new SkippableUpdater(composer3), composer3, 2058660585);
                    String formattedString;
                    // Status line: settings_root_access formatted with the granted or none string,
                    // each inside its own replaceable group so the two lookups keep separate
                    // slots.
                    if (granted) {
                        composer3.startReplaceableGroup(-702974789);
                        formattedString = ComposeUtils.formattedString(R.string.settings_root_access,
                                new Object[]{ComposeUtils.string(R.string.settings_root_granted, composer3)}, composer3);
                        composer3.endReplaceableGroup(false);
                    } else {
                        composer3.startReplaceableGroup(-702803266);
                        formattedString = ComposeUtils.formattedString(R.string.settings_root_access,
                                new Object[]{ComposeUtils.string(R.string.settings_root_none, composer3)}, composer3);
                        composer3.endReplaceableGroup(false);
                    }
                    CompositionLocal typographyLocal = TypographyKt.LocalTypography;
                    TextStyle textStyle = ((Typography) composer3.consume(typographyLocal)).titleMedium;
                    TextKt.Text(formattedString, null, ((ColorScheme) composer3.consume(colorSchemeLocal)).onSecondaryContainer, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer3, 0, 0, 65530);
                    String providerString;
                    // Provider line: when granted, the payload String fills the format. Otherwise
                    // the not-available string fills it and the payload is never read.
                    if (granted) {
                        composer3.startReplaceableGroup(-702440163);
                        providerString = ComposeUtils.formattedString(R.string.settings_root_provider, new Object[]{(String) this.payload}, composer3);
                        composer3.endReplaceableGroup(false);
                    } else {
                        composer3.startReplaceableGroup(-702331725);
                        providerString = ComposeUtils.formattedString(R.string.settings_root_provider,
                                new Object[]{ComposeUtils.string(R.string.settings_root_not_available, composer3)}, composer3);
                        composer3.endReplaceableGroup(false);
                    }
                    TextStyle textStyle2 = ((Typography) composer3.consume(typographyLocal)).bodyMedium;
                    TextKt.Text(providerString, null, ((ColorScheme) composer3.consume(colorSchemeLocal)).onSecondaryContainer, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer3, 0, 0, 65530);
                    ComposeOutlines.endNodeGroups(composer3, false, true, false, false);
                    ComposeOutlines.endNodeGroups(composer3, false, true, false, false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

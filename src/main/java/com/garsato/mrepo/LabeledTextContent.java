/*
 * Composable content that draws a row: a 20 dp icon from labelResId, a 16 dp spacer, and the label
 * text in the theme's labelLarge style, with padding of 18 and 16. invoke follows the composer
 * protocol by hand: it opens replaceable groups, creates or reuses the row's layout node, sets the
 * node's measure policy, composition locals and key hash, emits the children, and closes all
 * groups with endNodeGroups.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function2;

public final class LabeledTextContent implements Function2 {
    public final int labelResId;
    public final String label;

    public LabeledTextContent(int labelResId, String label) {
        this.labelResId = labelResId;
        this.label = label;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        // arg2 carries the changed flags. When masking with 0xb leaves exactly 2 and the composer
        // is skipping, the whole body is skipped; for example, 2 or 6 may skip, while 3 always
        // recomposes.
        if ((((Number) arg2).intValue() & 0xb) != 2 || !composer.getSkipping()) {
            ModifierCompanion modifier = ModifierCompanion.instance;
            float padding = 16;
            Modifier paddedModifier = androidx.compose.foundation.layout.PaddingKt.padding(
                modifier, 18, padding
            );
            VerticalAlignment alignment = Alignments.centerVertically;
            Arrangement arrangement = Arrangements.start;
            // These groups are opened here and closed by endNodeGroups at the end, so any calls
            // added between must keep them paired.
            composer.startReplaceableGroup(693286680);
            MeasurePolicy rowMeasurePolicy = RowLayout.rowMeasurePolicy(arrangement, alignment, composer);
            composer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = composer.compoundKeyHash;
            PersistentCompositionLocalMap currentLocals = composer.currentCompositionLocalScope();
            ComposeUiNode.Companion.getClass();
            LayoutNodeFactory factoryFn = NodeOps.Constructor;
            ComposableLambda wrappedContent = LayoutKt.modifierMaterializerOf(paddedModifier);
            // Reached when the composer's applier is not an Applier; the method never continues
            // past this branch.
            if (!(composer.applier instanceof Applier)) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A new node is created while inserting; on recomposition the existing node is reused
            // and only the setters below update it.
            if (composer.inserting) {
                composer.createNode(factoryFn);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(composer, NodeOps.SetMeasurePolicy, rowMeasurePolicy);
            ComposeUtils.set(composer, NodeOps.SetResolvedCompositionLocals, currentLocals);
            NodeSetter restoreBlock = NodeOps.SetCompositeKeyHash;
            // The key hash is written only on first insertion, or when the remembered value
            // differs from the current hash.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                ComposeOutlines.setCompositeKeyHash(
                    currentCompositeKeyHash, composer, currentCompositeKeyHash, restoreBlock
                );
            }
            ComposeOutlines.materialize(
                0, wrappedContent, new SkippableUpdater(composer), composer, 2058660585
            );

            Modifier iconModifier = androidx.compose.foundation.layout.SizeKt.size(
                modifier, 20
            );
            IconKt.Icon(UiKit.painterResource(labelResId, composer, 0), null, iconModifier, 0L, composer, 440, 8);
            Layouts.Spacer(
                composer, androidx.compose.foundation.layout.SizeKt.width(modifier, padding)
            );
            TextStyle labelType = ((Typography) composer.consume(TypographyKt.LocalTypography)).labelLarge;
            String labelText = label;
            Composer labelComposer = composer;
            TextKt.Text(
                labelText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                labelType, labelComposer, 0, 0, 65534
            );
            ComposeOutlines.endNodeGroups(composer, false, true, false, false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

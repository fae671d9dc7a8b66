/*
 * Composable content lambda with two behaviours chosen by mode. Any mode other than 0 reads the
 * theme typography's textStyle, provides it as the current text style, and uses a new mode-0
 * ContentLambda with the same fields as the content. Mode 0 emits a layout node padded by items,
 * using a start-arranged, top-aligned measure policy. Inside that node it calls the optional
 * header, an optional divider and then the body. Both modes skip all work when the changed flags
 * and the composer allow skipping.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambda implements Function2 {
    public final int mode;
    public final ItemProvider items;
    public final Function2 header;
    public final boolean showDivider;
    public final Function3 body;

    public ContentLambda(ItemProvider itemProvider, Function2 function2, boolean z, Function3 composableSlot, int i) {
        this.mode = i;
        this.items = itemProvider;
        this.header = function2;
        this.showDivider = z;
        this.body = composableSlot;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                // obj2 carries the changed flags. When the bits masked by 11 equal 2 and the
                // composer reports it can skip, the whole group is skipped.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ModifierCompanion modifierCompanion = ModifierCompanion.instance;
                    // items is passed directly as the padding value for the node's modifier.
                    Modifier modifier = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, this.items);
                    Arrangement arrangement = Arrangements.start;
                    VerticalAlignment alignment = Alignments.top;
                    // The groups opened here and below are closed together by endNodeGroups at the
                    // end of this branch, so their starts and ends must stay paired in this order.
                    composer.startReplaceableGroup(693286680);
                    MeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(arrangement, alignment, composer);
                    composer.startReplaceableGroup(-1323940314);
                    int i = composer.compoundKeyHash;
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    LayoutNodeFactory layoutNodeFactory = NodeOps.Constructor;
                    ComposableLambda materializerOf = LayoutKt.modifierMaterializerOf(modifier);
                    // The composer's applier must be an Applier before any node is started.
                    if (!(composer.applier instanceof Applier)) {
                        ComposeErrors.invalidApplier();
                        throw null;
                    }
                    composer.startNode();
                    // On first composition a node is created with the factory; on recomposition
                    // the existing node at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(layoutNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter composeNodeKey = NodeOps.SetMeasurePolicy;
                    ComposeUtils.set(composer, composeNodeKey, measurePolicy);
                    NodeSetter composeNodeKey2 = NodeOps.SetResolvedCompositionLocals;
                    ComposeUtils.set(composer, composeNodeKey2, currentCompositionLocalMap);
                    NodeSetter composeNodeKey3 = NodeOps.SetCompositeKeyHash;
                    // The key hash is written only when inserting or when the remembered value
                    // differs, which avoids redundant writes on recomposition.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i))) {
                        ComposeOutlines.setCompositeKeyHash(i, composer, i, composeNodeKey3);
                    }
                    // Applies the modifier through its materializer to the node just started.
                    ComposeOutlines.materialize(0, materializerOf, new SkippableUpdater(composer), composer, 2058660585);
                    ColumnScope columnScope = ColumnScope.INSTANCE;
                    composer.startGroup(2139656146);
                    Function2 function2 = this.header;
                    if (function2 != null) {
                        // The header receives the composer and flags 0.
                        function2.invoke(composer, 0);
                    }
                    composer.endReplaceableGroup(false);
                    composer.startGroup(2139657711);
                    // The divider is only drawn below an existing header.
                    if (function2 != null && this.showDivider) {
                        Divider.HorizontalDivider(composer, androidx.compose.foundation.layout.SizeKt.width(modifierCompanion, Dimens.dividerSize));
                    }
                    composer.endReplaceableGroup(false);
                    // The body receives ColumnScope.INSTANCE, the composer and flags 6.
                    this.body.invoke(columnScope, composer, 6);
                    // Closes the groups and node opened above. Removing or reordering a start call
                    // without changing this call unbalances the composer.
                    ComposeOutlines.endNodeGroups(composer, false, true, false, false);
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The textStyle is applied around the mode-0 content, which is created with
                    // key 1323355392 and flags 48.
                    ProvideTextStyleKt.provideTextStyle(((ThemeValues) composer2.consume(ThemeLocals.Typography)).textStyle, SwitchItem.composableLambda(1323355392, new ContentLambda(this.items, this.header, this.showDivider, this.body, 0), composer2), composer2, 48);
                }
                Unit unit2 = Unit.INSTANCE;
                return unit2;
        }
    }
}

/*
 * Provides composable bodies for a wrapped composition, with kind picking one of two. A nonzero
 * kind looks for a mutable slot-table set tagged on the view or its parent, registers the
 * composer's slot table there and turns on source information. It then launches two remembered
 * effects tied to the view, provides the set through InspectionTables.local and composes a kind 0
 * instance. Kind 0 supplies the Android composition locals around the content.
 */
package com.garsato.mrepo;

import android.view.View;
import android.view.ViewParent;

import java.util.Set;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableSet;

public final class InspectionSlotComposable extends Lambda implements Function2 {
    public final int kind;
    public final Function2 content;
    /**
     * Supplies the view whose tags are checked and that is passed to both launched effects.
     */
    public final WrappedComposition slotContext;

    public InspectionSlotComposable(WrappedComposition wrappedComposition, Function2 content, int kind) {
        super(2);
        this.kind = kind;
        this.slotContext = wrappedComposition;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerValue;
                // When the low two bits of the changed flags equal 2 and the composer is skipping,
                // the group is skipped and the locals are not provided again.
                if ((((Number) changedValue).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                AndroidCompositionLocals.provide(this.slotContext.view, this.content, composer, 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerValue;
                if ((((Number) changedValue).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                WrappedComposition wrappedComposition = this.slotContext;
                // only a mutable set may collect the slot tables
                Object tag = wrappedComposition.view.getTag(R.id.inspection_slot_table_set);
                Set set = tag instanceof Set && (!(tag instanceof KMappedMarker) || tag instanceof KMutableSet) ? (Set) tag : null;
                // If the view itself has no usable set, only its direct parent is checked; the
                // search goes no higher.
                if (set == null) {
                    ViewParent parent = wrappedComposition.view.getParent();
                    View parentView = parent instanceof View ? (View) parent : null;
                    Object parentTag = parentView != null ? parentView.getTag(R.id.inspection_slot_table_set) : null;
                    set = parentTag instanceof Set && (!(parentTag instanceof KMappedMarker) || parentTag instanceof KMutableSet) ? (Set) parentTag : null;
                }
                // Source collection is switched on before the child content composes at the end,
                // so tables added to the set carry source markers. A null set skips this whole
                // block.
                if (set != null) {
                    set.add(composer2.slotTable);
                    composer2.forceRecomposeScopes = true;
                    composer2.sourceMarkersEnabled = true;
                    composer2.slotTable.collectSourceInformation();
                    composer2.insertTable.collectSourceInformation();
                    SlotWriter writer = composer2.writer;
                    SlotTable table = writer.table;
                    // After collectSourceInformation, the writer is pointed at the table's own
                    // source maps so that both use the same maps.
                    writer.sourceInformationMap = table.sourceInformationMap;
                    writer.calledByMap = table.calledByMap;
                }
                boolean changed = composer2.changed(wrappedComposition);
                Object remembered = composer2.rememberedValue();
                EmptyMarker empty = ComposerCompanion.Empty;
                // The effect is rebuilt only when the composition object changed or nothing is
                // remembered yet; otherwise the stored one is reused.
                if (changed || remembered == empty) {
                    remembered = new BoundsUpdatesEffect(wrappedComposition, null);
                    composer2.updateRememberedValue(remembered);
                }
                SwitchItem.launchedEffect(composer2, (Function2) remembered, wrappedComposition.view);
                boolean changed2 = composer2.changed(wrappedComposition);
                Object remembered2 = composer2.rememberedValue();
                // Same remember pattern, applied to the content capture effect.
                if (changed2 || remembered2 == empty) {
                    remembered2 = new ContentCaptureEffect(wrappedComposition, null);
                    composer2.updateRememberedValue(remembered2);
                }
                SwitchItem.launchedEffect(composer2, (Function2) remembered2, wrappedComposition.view);
                // The set is provided even when it is null. The nested kind 0 lambda gets the same
                // composition and content.
                CompositionLocalKt.compositionLocalProvider(InspectionTables.local.provides(set), SwitchItem.composableLambda(-1193460702, new InspectionSlotComposable(wrappedComposition, this.content, 0), composer2), composer2, 56);
                return Unit.INSTANCE;
        }
    }
}

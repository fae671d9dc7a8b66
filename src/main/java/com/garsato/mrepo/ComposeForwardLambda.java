/*
 * Repeats one of eight stored composable calls, chosen by kind, using a target and two arguments
 * captured at construction. invoke unboxes the incoming change value only to check that it is a
 * Number. It then recomputes flags from the stored changed value and casts target, arg1 and arg2
 * to the types that kind needs. A mismatch throws ClassCastException, and each branch returns
 * Unit.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposeForwardLambda extends Lambda implements Function2 {
    /**
     * Chooses the callee. Any value outside 0 to 6 takes the ItemSlot branch.
     */
    public final int kind;
    /**
     * Receiver or first argument of the callee. Its required type differs by kind, for example
     * PlacementOwner for 0 and NavBackStackEntry for 6.
     */
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    /**
     * Flags from the original call. Each invoke derives fresh flags from this value instead of
     * using the one passed in.
     */
    public final int changed;

    /**
     * kind comes last among the parameters, after changed.
     */
    public ComposeForwardLambda(Object target, Object arg1, Object arg2, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Object firstArg;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                // The low bit is set before updating: a stored changed of 4 becomes
                // updateChangedFlags(5).
                int updatedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
                Placement placement = (Placement) this.arg1;
                Function2 content = (Function2) this.arg2;
                SwitchItem.placeContent((PlacementOwner) this.target, placement, content, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerValue;
                ((Number) changedValue).intValue();
                // Unlike the other kinds, the low bit is set after updateChangedFlags, so the
                // update sees the raw stored value. With changed 4, the lambda gets
                // updateChangedFlags(4) | 1.
                int updatedFlags2 = ComposeUtils.updateChangedFlags(this.changed) | 1;
                firstArg = this.arg1;
                Object secondArg = this.arg2;
                ((ComposableLambda) this.target).invoke(firstArg, secondArg, composer2, updatedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerValue;
                ((Number) changedValue).intValue();
                int updatedFlags3 = ComposeUtils.updateChangedFlags(this.changed | 1);
                // The target acts as the ProviderSource, and the stored ProviderValue and content
                // are passed along to ProviderLayouts.provide.
                ProviderValue providerValue = (ProviderValue) this.arg1;
                Function2 content3 = (Function2) this.arg2;
                ProviderLayouts.provide((ProviderSource) this.target, providerValue, content3, composer3, updatedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerValue;
                ((Number) changedValue).intValue();
                int updatedFlags4 = ComposeUtils.updateChangedFlags(this.changed | 1);
                ContainerStyle containerStyle = (ContainerStyle) this.arg1;
                Function2 content4 = (Function2) this.arg2;
                LayoutComposables.container((Modifier) this.target, containerStyle, content4, composer4, updatedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerValue;
                ((Number) changedValue).intValue();
                int updatedFlags5 = ComposeUtils.updateChangedFlags(this.changed | 1);
                ItemResolver itemResolver = (ItemResolver) this.arg1;
                ItemContent itemContent = (ItemContent) this.arg2;
                // The target is the DelegateHolder receiving the stored resolver and item content.
                LayoutComposables.items((DelegateHolder) this.target, itemResolver, itemContent, composer5, updatedFlags5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerValue;
                ((Number) changedValue).intValue();
                int updatedFlags6 = ComposeUtils.updateChangedFlags(this.changed | 1);
                firstArg = this.arg1;
                Function2 content6 = (Function2) this.arg2;
                ((SlotContent) this.target).content(firstArg, content6, composer6, updatedFlags6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) composerValue;
                ((Number) changedValue).intValue();
                int updatedFlags7 = ComposeUtils.updateChangedFlags(this.changed | 1);
                EntryState entryState = (EntryState) this.arg1;
                Function2 content7 = (Function2) this.arg2;
                // The back stack entry is the receiver, followed by its EntryState and content.
                NavigationHosts.entryContent((NavBackStackEntry) this.target, entryState, content7, composer7, updatedFlags7);
                return Unit.INSTANCE;
            // Covers every kind other than 0 to 6, so an unexpected kind still casts target to
            // ItemSlot.
            default:
                Composer composer8 = (Composer) composerValue;
                ((Number) changedValue).intValue();
                int updatedFlags8 = ComposeUtils.updateChangedFlags(this.changed | 1);
                firstArg = this.arg1;
                Function2 content8 = (Function2) this.arg2;
                ((ItemSlot) this.target).content(firstArg, content8, composer8, updatedFlags8);
                return Unit.INSTANCE;
        }
    }
}

package com.garsato.mrepo;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The types of target, arg1 and arg2 depend on kind, and every kind re-invokes one composable with
 * them. A wrong type throws ClassCastException.
 */
public final class ComposeForwardLambda extends Lambda implements Function2 {
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final int changed;

    public ComposeForwardLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        super(2);
        this.kind = i2;
        this.target = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object firstArg;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int i = ComposeUtils.updateChangedFlags(this.changed | 1);
                Placement placement = (Placement) this.arg1;
                Function2 function2 = (Function2) this.arg2;
                // Kind 0: target is the PlacementOwner, arg1 the Placement and arg2 the content.
                SwitchItem.placeContent((PlacementOwner) this.target, placement, function2, composer, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Unlike the other kinds, bit 1 is OR-ed onto the result of update rather than
                // onto the captured flags.
                int i2 = ComposeUtils.updateChangedFlags(this.changed) | 1;
                firstArg = this.arg1;
                Object secondArg = this.arg2;
                ((ComposableLambda) this.target).invoke(firstArg, secondArg, composer2, i2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int i3 = ComposeUtils.updateChangedFlags(this.changed | 1);
                ProviderValue providerValue = (ProviderValue) this.arg1;
                Function2 function22 = (Function2) this.arg2;
                // Kind 2: target is the ProviderSource and arg1 the value to provide.
                ProviderLayouts.provide((ProviderSource) this.target, providerValue, function22, composer3, i3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int i4 = ComposeUtils.updateChangedFlags(this.changed | 1);
                ContainerStyle containerStyle = (ContainerStyle) this.arg1;
                Function2 function23 = (Function2) this.arg2;
                // Kind 3: target is the ModifierChain and arg1 the ContainerStyle.
                LayoutComposables.container((Modifier) this.target, containerStyle, function23, composer4, i4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                int i5 = ComposeUtils.updateChangedFlags(this.changed | 1);
                ItemResolver itemResolver = (ItemResolver) this.arg1;
                ItemContent itemContent = (ItemContent) this.arg2;
                // Kind 4: target holds the delegate, arg1 resolves items and arg2 draws each item.
                LayoutComposables.items((DelegateHolder) this.target, itemResolver, itemContent, composer5, i5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                int i6 = ComposeUtils.updateChangedFlags(this.changed | 1);
                firstArg = this.arg1;
                Function2 function24 = (Function2) this.arg2;
                ((SlotContent) this.target).content(firstArg, function24, composer6, i6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                int i7 = ComposeUtils.updateChangedFlags(this.changed | 1);
                EntryState entryState = (EntryState) this.arg1;
                Function2 function25 = (Function2) this.arg2;
                // Kind 6: target is the back stack entry and arg1 its state.
                NavigationHosts.entryContent((NavBackStackEntry) this.target, entryState, function25, composer7, i7);
                return Unit.INSTANCE;
            default:
                Composer composer8 = (Composer) obj;
                ((Number) obj2).intValue();
                int i8 = ComposeUtils.updateChangedFlags(this.changed | 1);
                firstArg = this.arg1;
                Function2 function26 = (Function2) this.arg2;
                ((ItemSlot) this.target).content(firstArg, function26, composer8, i8);
                return Unit.INSTANCE;
        }
    }
}

package com.garsato.mrepo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of three modules-menu toggles, picked by mode: 0 flips descending, 1 flips pinEnabled,
 * and any other value flips showUpdatedTime.
 */
public final class MenuToggleAction2 implements Function0 {
    public final int mode;
    public final Function1 setMenu;
    public final ModulesMenu menu;

    public MenuToggleAction2(Function1 setMenu, ModulesMenu menu, int i) {
        this.mode = i;
        this.setMenu = setMenu;
        this.menu = menu;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter("$setMenu", this.setMenu);
                ModulesMenu menuState = this.menu;
                Intrinsics.checkNotNullParameter("$menu", menuState);
                // The final argument is a bitmask that selects which copy arguments keep their
                // current values. Here 13 keeps every field except descending.
                this.setMenu.invoke(MenuCopies.copy(menuState, null, !menuState.getDescending(), false, false, 13));
                break;
            case 1:
                Intrinsics.checkNotNullParameter("$setMenu", this.setMenu);
                ModulesMenu menuState2 = this.menu;
                Intrinsics.checkNotNullParameter("$menu", menuState2);
                // With mask 11, only pinEnabled takes the new value and the other fields are copied
                // unchanged.
                this.setMenu.invoke(MenuCopies.copy(menuState2, null, false, !menuState2.getPinEnabled(), false, 11));
                break;
            default:
                Intrinsics.checkNotNullParameter("$setMenu", this.setMenu);
                ModulesMenu menuState3 = this.menu;
                Intrinsics.checkNotNullParameter("$menu", menuState3);
                // With mask 7, only showUpdatedTime takes the new value.
                this.setMenu.invoke(MenuCopies.copy(menuState3, null, false, false, !menuState3.getShowUpdatedTime(), 7));
                break;
        }
        return unit;
    }
}

package com.garsato.mrepo;

/**
 * Runs one of three menu toggles, picked by mode: 0 flips expanded, 1 flips visible, and any other
 * value flips pinned.
 */
public final class MenuToggleAction2 implements Function0 {
    public final int mode;
    public final Function1 setMenu;
    public final MenuState menu;

    public MenuToggleAction2(Function1 setMenu, MenuState menu, int i) {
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
                MenuState menuState = this.menu;
                Intrinsics.checkNotNullParameter("$menu", menuState);
                // The final argument is a bitmask that selects which copy arguments keep their
                // current values. Here 13 keeps every field except expanded.
                this.setMenu.invoke(MenuState.copy$default(menuState, null, !menuState.expanded, false, false, 13));
                break;
            case 1:
                Intrinsics.checkNotNullParameter("$setMenu", this.setMenu);
                MenuState menuState2 = this.menu;
                Intrinsics.checkNotNullParameter("$menu", menuState2);
                // With mask 11, only visible takes the new value and the other fields are copied
                // unchanged.
                this.setMenu.invoke(MenuState.copy$default(menuState2, null, false, !menuState2.visible, false, 11));
                break;
            default:
                Intrinsics.checkNotNullParameter("$setMenu", this.setMenu);
                MenuState menuState3 = this.menu;
                Intrinsics.checkNotNullParameter("$menu", menuState3);
                // With mask 7, only pinned takes the new value.
                this.setMenu.invoke(MenuState.copy$default(menuState3, null, false, false, !menuState3.pinned, 7));
                break;
        }
        return unit;
    }
}

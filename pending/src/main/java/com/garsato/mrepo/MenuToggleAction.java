package com.garsato.mrepo;

/**
 * Each instance toggles one boolean of a MenuState and hands the copy to setMenu; kind picks the
 * field (0 visible, 1 enabled, 2 pinned, 3 locked, 4 checked, anything else hidden).
 */
public final class MenuToggleAction implements Function0 {
    public final int kind;
    public final AlignmentLines setMenu;
    public final MenuState menu;

    public MenuToggleAction(AlignmentLines alignmentLines, MenuState menuState, int i) {
        this.kind = i;
        this.setMenu = alignmentLines;
        this.menu = menuState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AlignmentLines setMenu = this.setMenu;
                Intrinsics.checkNotNullParameter("$setMenu", setMenu);
                MenuState menu = this.menu;
                Intrinsics.checkNotNullParameter("$menu", menu);
                // The last argument is a default mask: a cleared bit keeps the passed value, a set
                // bit takes the default. 125 leaves bit 1 clear, so only visible is taken from the
                // arguments here.
                setMenu.invoke(MenuState.copy$default(menu, null, !menu.visible, false, false, false, false, false, 125));
                return Unit.INSTANCE;
            case 1:
                AlignmentLines setMenu2 = this.setMenu;
                Intrinsics.checkNotNullParameter("$setMenu", setMenu2);
                MenuState menu2 = this.menu;
                Intrinsics.checkNotNullParameter("$menu", menu2);
                // Mask 123 leaves bit 2 clear, so only enabled comes from the arguments.
                setMenu2.invoke(MenuState.copy$default(menu2, null, false, !menu2.enabled, false, false, false, false, 123));
                return Unit.INSTANCE;
            case 2:
                AlignmentLines setMenu3 = this.setMenu;
                Intrinsics.checkNotNullParameter("$setMenu", setMenu3);
                MenuState menu3 = this.menu;
                Intrinsics.checkNotNullParameter("$menu", menu3);
                // Mask 119 clears bit 3 (pinned); every other field keeps the default.
                setMenu3.invoke(MenuState.copy$default(menu3, null, false, false, !menu3.pinned, false, false, false, 119));
                return Unit.INSTANCE;
            case 3:
                AlignmentLines setMenu4 = this.setMenu;
                Intrinsics.checkNotNullParameter("$setMenu", setMenu4);
                MenuState menu4 = this.menu;
                Intrinsics.checkNotNullParameter("$menu", menu4);
                // Mask 111 clears bit 4 (locked).
                setMenu4.invoke(MenuState.copy$default(menu4, null, false, false, false, !menu4.locked, false, false, 111));
                return Unit.INSTANCE;
            case 4:
                AlignmentLines setMenu5 = this.setMenu;
                Intrinsics.checkNotNullParameter("$setMenu", setMenu5);
                MenuState menu5 = this.menu;
                Intrinsics.checkNotNullParameter("$menu", menu5);
                // Mask 95 clears bit 5 (checked).
                setMenu5.invoke(MenuState.copy$default(menu5, null, false, false, false, false, !menu5.checked, false, 95));
                return Unit.INSTANCE;
            default:
                AlignmentLines setMenu6 = this.setMenu;
                Intrinsics.checkNotNullParameter("$setMenu", setMenu6);
                MenuState menu6 = this.menu;
                Intrinsics.checkNotNullParameter("$menu", menu6);
                // Mask 63 clears bit 6 (hidden); kinds above 4 all land here.
                setMenu6.invoke(MenuState.copy$default(menu6, null, false, false, false, false, false, !menu6.hidden, 63));
                return Unit.INSTANCE;
        }
    }
}

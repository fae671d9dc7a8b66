package com.garsato.mrepo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Each instance toggles one boolean of the repository menu and hands the copy to setMenu; kind picks
 * the field (0 descending, 1 pinInstalled, 2 pinUpdatable, 3 showIcon, 4 showLicense, anything else
 * showUpdatedTime).
 */
public final class MenuToggleAction implements Function0 {
    public final int kind;
    public final Function1 setMenu;
    public final ModuleListOptions menu;

    public MenuToggleAction(Function1 alignmentLines, ModuleListOptions menuState, int i) {
        this.kind = i;
        this.setMenu = alignmentLines;
        this.menu = menuState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 setMenu = this.setMenu;
                Intrinsics.checkNotNullParameter("$setMenu", setMenu);
                ModuleListOptions menu = this.menu;
                Intrinsics.checkNotNullParameter("$menu", menu);
                // The last argument is a default mask: a cleared bit keeps the passed value, a set
                // bit takes the default. 125 leaves bit 1 clear, so only descending is taken from the
                // arguments here.
                setMenu.invoke(MenuCopies.copy(menu, null, !menu.getDescending(), false, false, false, false, false, 125));
                return Unit.INSTANCE;
            case 1:
                Function1 setMenu2 = this.setMenu;
                Intrinsics.checkNotNullParameter("$setMenu", setMenu2);
                ModuleListOptions menu2 = this.menu;
                Intrinsics.checkNotNullParameter("$menu", menu2);
                // Mask 123 leaves bit 2 clear, so only pinInstalled comes from the arguments.
                setMenu2.invoke(MenuCopies.copy(menu2, null, false, !menu2.getPinInstalled(), false, false, false, false, 123));
                return Unit.INSTANCE;
            case 2:
                Function1 setMenu3 = this.setMenu;
                Intrinsics.checkNotNullParameter("$setMenu", setMenu3);
                ModuleListOptions menu3 = this.menu;
                Intrinsics.checkNotNullParameter("$menu", menu3);
                // Mask 119 clears bit 3 (pinUpdatable); every other field keeps the default.
                setMenu3.invoke(MenuCopies.copy(menu3, null, false, false, !menu3.getPinUpdatable(), false, false, false, 119));
                return Unit.INSTANCE;
            case 3:
                Function1 setMenu4 = this.setMenu;
                Intrinsics.checkNotNullParameter("$setMenu", setMenu4);
                ModuleListOptions menu4 = this.menu;
                Intrinsics.checkNotNullParameter("$menu", menu4);
                // Mask 111 clears bit 4 (showIcon).
                setMenu4.invoke(MenuCopies.copy(menu4, null, false, false, false, !menu4.getShowIcon(), false, false, 111));
                return Unit.INSTANCE;
            case 4:
                Function1 setMenu5 = this.setMenu;
                Intrinsics.checkNotNullParameter("$setMenu", setMenu5);
                ModuleListOptions menu5 = this.menu;
                Intrinsics.checkNotNullParameter("$menu", menu5);
                // Mask 95 clears bit 5 (showLicense).
                setMenu5.invoke(MenuCopies.copy(menu5, null, false, false, false, false, !menu5.getShowLicense(), false, 95));
                return Unit.INSTANCE;
            default:
                Function1 setMenu6 = this.setMenu;
                Intrinsics.checkNotNullParameter("$setMenu", setMenu6);
                ModuleListOptions menu6 = this.menu;
                Intrinsics.checkNotNullParameter("$menu", menu6);
                // Mask 63 clears bit 6 (showUpdatedTime); kinds above 4 all land here.
                setMenu6.invoke(MenuCopies.copy(menu6, null, false, false, false, false, false, !menu6.getShowUpdatedTime(), 63));
                return Unit.INSTANCE;
        }
    }
}

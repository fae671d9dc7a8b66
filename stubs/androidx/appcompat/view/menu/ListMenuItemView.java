package androidx.appcompat.view.menu;

import android.content.Context;
import android.widget.LinearLayout;

import com.garsato.mrepo.MenuItemImpl;

/**
 * Stand-in for appcompat's menu row view: it shows one menu item.
 */
public class ListMenuItemView extends LinearLayout {
    public MenuItemImpl itemData;

    public ListMenuItemView(Context context) {
        super(context);
    }

    public MenuItemImpl getItemData() {
        return itemData;
    }
}

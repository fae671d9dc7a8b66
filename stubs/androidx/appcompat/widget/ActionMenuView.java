package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.garsato.mrepo.ItemClickListener;
import com.garsato.mrepo.MenuListener;

/**
 * Stand-in for appcompat's ActionMenuView under the obfuscated members DelegateHolder reads (the
 * served one lacks them): L hears item clicks, G hears the menu's changes.
 */
public class ActionMenuView extends LinearLayout {
    public ItemClickListener L;
    public MenuListener G;

    public ActionMenuView(Context context) {
        super(context);
    }
}

package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.garsato.mrepo.ItemClickListener;
import com.garsato.mrepo.MenuListener;

/**
 * Stand-in for appcompat's ActionMenuView under the obfuscated members DelegateHolder reads (the
 * served one lacks them): mOnMenuItemClickListener hears item clicks, mMenuBuilderCallback hears
 * the menu's changes.
 */
public class ActionMenuView extends LinearLayout {
    public ItemClickListener mOnMenuItemClickListener;
    public MenuListener mMenuBuilderCallback;

    public ActionMenuView(Context context) {
        super(context);
    }
}

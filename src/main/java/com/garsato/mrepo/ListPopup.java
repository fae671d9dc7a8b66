/*
 * A minimal popup contract: show, dismiss, ask whether it is showing, and reach the ListView it
 * displays.
 */
package com.garsato.mrepo;

import android.widget.ListView;

public interface ListPopup {
    void dismiss();

    ListView getListView();

    boolean isShowing();

    void show();
}

/*
 * A callback contract for querying whether a MenuGroup is selected and for being told when its
 * selection changes.
 */
package com.garsato.mrepo;

public interface SelectionListener {
    boolean isSelected(MenuGroup menu);

    void onSelectionChanged(MenuGroup menu, boolean z);
}

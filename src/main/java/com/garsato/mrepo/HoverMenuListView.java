/*
 * Shows menu items in a list that reports pointer hover per item and maps the horizontal arrow
 * keys to opening a submenu or closing the menu. onHoverEvent turns the pointer position into an
 * adapter item. It calls the hover listener's exit and then enter callbacks only when that item
 * changes, keeping the last one in hoveredItem. The constructor fixes which arrow key expands and
 * which collapses, and onKeyDown reads those two fields.
 */
package com.garsato.mrepo;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class HoverMenuListView extends MenuListView {
    public final int collapseKey;
    public final int expandKey;
    public HoverListener hoverListener;
    /**
     * Item under the pointer from the last hover event, or null; it is compared by identity to
     * detect a change.
     */
    public MenuItem hoveredItem;

    public HoverMenuListView(Context context, boolean z) {
        super(context, z);
        // Swap the arrow keys for right-to-left layouts
        if (1 == ConfigHelper.getLayoutDirection(context.getResources().getConfiguration())) {
            this.expandKey = 21;
            this.collapseKey = 22;
        } else {
            this.expandKey = 22;
            this.collapseKey = 21;
        }
    }

    @Override
    public final boolean onHoverEvent(MotionEvent motionEvent) {
        if (this.hoverListener != null) {
            ListAdapter adapter = getAdapter();
            int headersCount;
            MenuAdapter menuAdapter;
            // Header rows shift list positions, so their count is subtracted below; with one
            // header, list position 3 is adapter item 2.
            if (adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) adapter;
                headersCount = headerViewListAdapter.getHeadersCount();
                menuAdapter = (MenuAdapter) headerViewListAdapter.getWrappedAdapter();
            } else {
                menuAdapter = (MenuAdapter) adapter;
                headersCount = 0;
            }
            int pointToPosition;
            int position;
            MenuItem menuItem;
            // Action 10 is MotionEvent.ACTION_HOVER_EXIT, and -1 is pointToPosition's no-row
            // result. Either of these, or a position outside the adapter, counts as hovering over
            // nothing.
            if (motionEvent.getAction() != 10
                    && (pointToPosition = pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY())) != -1
                    && (position = pointToPosition - headersCount) >= 0 && position < menuAdapter.getCount()) {
                menuItem = menuAdapter.getItem(position);
            } else {
                menuItem = null;
            }
            MenuItem previousItem = this.hoveredItem;
            if (previousItem != menuItem) {
                MenuBuilder menuBuilder = menuAdapter.menu;
                if (previousItem != null) {
                    this.hoverListener.onItemHoverExit(menuBuilder, previousItem);
                }
                this.hoveredItem = menuItem;
                if (menuItem != null) {
                    this.hoverListener.onItemHoverEnter(menuBuilder, menuItem);
                }
            }
        }
        return super.onHoverEvent(motionEvent);
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        ListMenuItemView listMenuItemView = (ListMenuItemView) getSelectedView();
        // The expand key is consumed whenever a row is selected, but it only clicks enabled items
        // that have a submenu.
        if (listMenuItemView != null && i == this.expandKey) {
            if (listMenuItemView.isEnabled() && listMenuItemView.getItemData().hasSubMenu()) {
                performItemClick(listMenuItemView, getSelectedItemPosition(), getSelectedItemId());
            }
            return true;
        }
        if (listMenuItemView == null || i != this.collapseKey) {
            return super.onKeyDown(i, keyEvent);
        }
        // Collapse clears the selection and closes the owning menu, unwrapping a header adapter
        // first; both casts assume the adapter holds a MenuAdapter.
        setSelection(-1);
        ListAdapter adapter = getAdapter();
        ((MenuAdapter) (adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter)).menu.close(false);
        return true;
    }

    public void setHoverListener(HoverListener hoverListener) {
        this.hoverListener = hoverListener;
    }
}

/*
 * Stand-ins for appcompat's menu internals and androidx.core's accessibility compat classes
 * under the names the copied appcompat and core files use; the served packages name them
 * differently.
 */
package com.garsato.mrepo

import android.content.Context
import android.content.res.Configuration
import android.database.Cursor
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.BaseAdapter
import android.widget.ListView

/** appcompat's MenuBuilder: a menu that can be closed. */
open class MenuBuilder(@JvmField val context: Context?) {
    @JvmField var closed = false

    fun close(closeAllMenus: Boolean) {
        // This only marks the menu closed; appcompat's close also notifies its presenters, passing
        // closeAllMenus.
        closed = true
    }
}

/** appcompat's MenuItemImpl: a menu item that may open a submenu. */
open class MenuItemImpl {
    @JvmField var subMenu = false
    fun hasSubMenu() = subMenu
}

interface MenuItemHoverListener {
    fun onItemHoverEnter(menu: MenuBuilder, item: MenuItemImpl)
    fun onItemHoverExit(menu: MenuBuilder, item: MenuItem)
}

/** The hover listener of a menu list view, which sees plain menu items. */
interface HoverListener {
    fun onItemHoverEnter(menu: MenuBuilder, item: MenuItem)
    fun onItemHoverExit(menu: MenuBuilder, item: MenuItem)
}

/** appcompat's MenuAdapter: the items of one menu. */
abstract class MenuAdapter(@JvmField val menu: MenuBuilder) : BaseAdapter() {
    abstract override fun getItem(position: Int): MenuItem
}

/** appcompat's DropDownListView, as a plain ListView. */
open class MenuListView(context: Context, @JvmField val hijackFocus: Boolean) : ListView(context)

/** appcompat's ListPopupWindow constructor over the platform one. */
open class ListPopupWindow(context: Context, defStyleAttr: Int, defStyleRes: Int) :
    android.widget.ListPopupWindow(context, null, defStyleAttr, defStyleRes)

object ConfigHelper {
    @JvmStatic
    fun getLayoutDirection(configuration: Configuration) = configuration.layoutDirection
}

/** The CursorAdapter that SearchView's suggestions adapter is: it keeps a cursor. */
interface CursorAdapter {
    fun changeCursor(cursor: Cursor?)
}

/** SearchView's suggestions adapter. */
open class SuggestionsAdapter : CursorAdapter {
    @JvmField var cursor: Cursor? = null

    override fun changeCursor(cursor: Cursor?) {
        if (cursor !== this.cursor) this.cursor?.close()
        this.cursor = cursor
    }
}

/** androidx.core's AccessibilityNodeInfoCompat: mInfo holds the platform node info. */
class AccessibilityNodeInfoCompat(@JvmField val mInfo: AccessibilityNodeInfo) {
    fun setClassName(className: CharSequence) = mInfo.setClassName(className)

    fun addAction(action: AccessibilityActionCompat) = mInfo.addAction(action.action)
}

class AccessibilityActionCompat(@JvmField val action: AccessibilityNodeInfo.AccessibilityAction) {
    companion object {
        @JvmField val ACTION_SCROLL_FORWARD = AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD)
        @JvmField val ACTION_SCROLL_BACKWARD = AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD)
        @JvmField val ACTION_SCROLL_UP = AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP)
        @JvmField val ACTION_SCROLL_DOWN = AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN)
    }
}

/** androidx.core's AccessibilityDelegateCompat: mOriginalDelegate is the platform delegate it builds on. */
open class AccessibilityDelegateCompat {
    @JvmField val mOriginalDelegate = View.AccessibilityDelegate()

    open fun onInitializeAccessibilityEvent(view: View, event: android.view.accessibility.AccessibilityEvent) =
        mOriginalDelegate.onInitializeAccessibilityEvent(view, event)

    open fun onInitializeAccessibilityNodeInfo(view: View, info: AccessibilityNodeInfoCompat) =
        mOriginalDelegate.onInitializeAccessibilityNodeInfo(view, info.mInfo)

    open fun performAccessibilityAction(view: View, action: Int, args: android.os.Bundle?) =
        mOriginalDelegate.performAccessibilityAction(view, action, args)
}

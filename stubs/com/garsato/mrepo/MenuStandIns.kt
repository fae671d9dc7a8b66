/*
 * Stand-ins for appcompat's menu internals under the names DelegateHolder uses: the cascading
 * popup's hover callbacks (a submenu opens once the hover lasts), the action menu's listeners and
 * the menu host that hands an item click to its menu providers.
 */
package com.garsato.mrepo

import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import java.util.concurrent.CopyOnWriteArrayList

/** Hears that a menu changed (MenuBuilder.Callback's mode change). */
interface MenuListener {
    fun onItemChanged(menu: MenuGroup)
}

/** Hears a click on a menu item. */
interface MenuItemListener {
    fun onMenuItemClick(item: MenuItem)
}

/** A cascading popup's item hover: entering schedules the item's submenu, leaving cancels it. */
interface MenuCallback {
    fun scheduleSelection(menu: MenuGroup, anchor: MenuAnchor)
    fun onItemRemoved(menu: MenuGroup, item: MenuItem)
}

/** The item hovered in a menu; open shows its submenu. */
fun interface MenuAnchor {
    fun open(menu: MenuGroup)
}

/** The open menus of a cascading popup (StateHolder entries) and the handler their tasks go to. */
class ScheduleHolder(@JvmField val handler: Handler = Handler(Looper.getMainLooper())) {
    @JvmField val entries = ArrayList<StateHolder>()
}

/** Opens the hovered item's submenu once the hover has lasted. */
class DelayedItemTask(
    @JvmField val owner: DelegateHolder,
    @JvmField val next: StateHolder?,
    @JvmField val anchor: MenuAnchor,
    @JvmField val menu: MenuGroup
) : Runnable {
    override fun run() = anchor.open(menu)
}

/** The popup that shows a menu: the menu shown now and who hears selection changes. */
class PopupMenuHost(@JvmField val current: MenuGroup?, @JvmField val listener: SelectionListener?)

/** The state a submenu's parent keeps: whether the submenu is expanded. */
class MenuDelegate {
    var expanded = false
}

class MenuOwner {
    private val delegate = MenuDelegate()

    fun getDelegate() = delegate
}

/** A submenu (SubMenuBuilder): closing it collapses its owner's expanded state. */
class NestedMenu(@JvmField val owner: MenuOwner) : MenuGroup()

/** An action menu's click listener. */
interface ItemClickListener

/** The menu providers of a menu host, told of an item click in order. */
class MenuProviders {
    @JvmField val observers = CopyOnWriteArrayList<Any?>()
}

class MenuHost(@JvmField val state: MenuProviders)

/** The click listener a toolbar gives its action menu: clicks go to its host's providers. */
class MenuBinder(@JvmField val core: MenuHost) : ItemClickListener

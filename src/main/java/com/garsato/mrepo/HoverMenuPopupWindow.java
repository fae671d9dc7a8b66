/*
 * A list popup window that also acts as a menu-item hover listener, passing each hover enter and
 * exit on to an optional delegate. On API level 28 and below it looks up PopupWindow's
 * setTouchModal(boolean) through reflection when the class loads. If the method is absent, it logs
 * the fact and carries on.
 */
package com.garsato.mrepo;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class HoverMenuPopupWindow extends ListPopupWindow implements MenuItemHoverListener {
   /**
    * This is null on API levels above 28 or when the lookup failed, so any caller must check it
    * before use.
    */
   public static Method setTouchModalMethod;
   public MenuItemHoverListener hoverListener;

   static {
      try {
         if (Build.VERSION.SDK_INT <= 28) {
            Class[] parameterTypes = {boolean.class};
            setTouchModalMethod = PopupWindow.class.getDeclaredMethod("setTouchModal", parameterTypes);
         }
      } catch (NoSuchMethodException e) {
         Log.i("MenuPopupWindow", "Could not find method setTouchModal() on PopupWindow. Oh well.");
      }
   }

   public HoverMenuPopupWindow(Context context, int defStyleAttr, int defStyleRes) {
      super(context, defStyleAttr, defStyleRes);
   }

   @Override
   public final void onItemHoverEnter(MenuBuilder menu, MenuItemImpl item) {
      MenuItemHoverListener listener = this.hoverListener;
      // With no delegate set, hover events are dropped.
      if (listener != null) {
         listener.onItemHoverEnter(menu, item);
      }
   }

   @Override
   public final void onItemHoverExit(MenuBuilder menu, MenuItem item) {
      MenuItemHoverListener listener = this.hoverListener;
      if (listener != null) {
         listener.onItemHoverExit(menu, item);
      }
   }
}

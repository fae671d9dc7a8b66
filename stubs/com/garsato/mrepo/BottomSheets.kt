/*
 * Stand-ins for the parts of Material 3's modal bottom sheet that ComposeUpdater calls: dp values
 * and the sheet's default window insets.
 */
package com.garsato.mrepo

object DpUnits {
    /** An Int as dp: the stand-in keeps dp as plain floats. */
    @JvmStatic fun of(value: Int): Float = value.toFloat()
}

object ScreenInsets {
    /** The sheet's window insets: all sides, as a bar's are. */
    @JvmStatic fun defaultInsets() = AppBarInsets(15)
}

/*
 * Stand-in for Material 3's modal bottom sheet state (SheetState), under the name the files give
 * it: whether the sheet shows; hide() takes it down. There is no animation in the views here.
 */
package com.garsato.mrepo

class DownloadSheetState(visible: Boolean) {
    @JvmField val visible = MutableStateHolder(visible)

    fun isVisible() = visible.getValue() as Boolean

    /**
     * Not suspending, unlike Material 3's.
     */
    fun show() = visible.setValue(true)

    suspend fun hide() = visible.setValue(false)
}

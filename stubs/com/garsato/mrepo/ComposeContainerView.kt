/*
 * Stand-in for Compose UI's ComposeView: the view that an activity sets as its content. Its
 * composition shows as the Android views of the layout nodes, inside this FrameLayout; it
 * provides the Context to what it composes.
 */
package com.garsato.mrepo

import android.content.Context
import android.widget.FrameLayout

class ComposeContainerView(context: Context) : FrameLayout(context) {
    private val root = LayoutNode().also { it.view = this }
    @JvmField val composer = Composer(root)

    fun setContent(content: (Any?, Any?) -> Any?) {
        composer.setContent { c, _ ->
            CompositionLocalKt.compositionLocalProvider(UiKit.LocalContext provides context, content, c as Composer, 0)
        }
    }

    /** Ends the composition: every remembered effect is disposed. */
    fun disposeComposition() = composer.dispose()
}

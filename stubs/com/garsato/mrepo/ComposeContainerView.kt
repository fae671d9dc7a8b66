/*
 * Stand-in for Compose UI's ComposeView: the view that an activity sets as its content. Its
 * composition (the app's WrappedComposition over the stand-in's composer) shows as the
 * Android views of the layout nodes inside this FrameLayout; it provides the Context to what it
 * composes. The view is its own lifecycle owner, resumed while the composition lives.
 */
package com.garsato.mrepo

import android.content.Context
import android.widget.FrameLayout

class ComposeContainerView(context: Context) : FrameLayout(context), ComposeOwnerView, LifecycleOwner {
    private val root = LayoutNode().also { it.view = this }
    @JvmField val composer = Composer(root)
    private val lifecycle = Lifecycle(this).also { it.moveTo(3) }

    override fun getView() = this

    override fun getLifecycle() = lifecycle

    /**
     * Calls back at once, even before the view is attached, where Compose's owner waits for
     * attachment when its owners aren't known yet.
     */
    override fun setOnViewTreeOwnersAvailable(callback: (Any?) -> Any?) {
        callback(ViewTreeOwners(this))
    }

    fun setContent(content: (Any?, Any?) -> Any?) {
        val composition = getTag(R.id.wrapped_composition_tag) as? WrappedComposition
            ?: WrappedComposition(this, CompositionImpl(composer)).also { setTag(R.id.wrapped_composition_tag, it) }
        composition.setContent { c, _ ->
            CompositionLocalKt.compositionLocalProvider(UiKit.LocalContext provides context, content, c as Composer, 0)
        }
    }

    /** Ends the composition with the lifecycle: every remembered effect is disposed. */
    fun disposeComposition() = lifecycle.moveTo(-1)
}

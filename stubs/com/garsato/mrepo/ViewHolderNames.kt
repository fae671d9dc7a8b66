/*
 * Stand-ins for Compose UI's interop pieces that ViewHolderLambda names: the owner (ComposeOwner),
 * the host view that embeds Android views (ComposeHostView, AndroidComposeView's role) with its
 * views handler, the holder of one embedded view (EmbeddedViewHolder, AndroidViewHolder), its
 * accessibility delegate and the argument types of the release callbacks. Attaching puts the
 * holder into the handler's maps and views; releasing takes it out again.
 */
package com.garsato.mrepo

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** The owner a layout node is attached to. */
interface ComposeOwner

/** An owner that is a host view: it keeps the embedded Android views in its handler. */
interface ComposeHostView : ComposeOwner {
    fun `getAndroidViewsHandler$ui_release`(): AndroidViewsHandler

    /** The focus owner of this host view, kept per view. */
    fun getFocusOwner(): FocusController = FocusOwners.of(this)
}

/** The view group that holds the embedded views' holders, with the maps between holders and nodes. */
class AndroidViewsHandler(context: Context) : FrameLayout(context) {
    val holderToLayoutNode = HashMap<EmbeddedViewHolder, LayoutNode>()
    val layoutNodeToHolder = HashMap<LayoutNode, EmbeddedViewHolder>()
}

/** Holds one embedded Android view (its only child once attached). */
open class EmbeddedViewHolder(context: Context, private val embedded: View) : FrameLayout(context) {
    fun getView(): View = embedded
}

/** The embedded view's accessibility delegate: it keeps the host and the node the view stands in. */
class HolderAccessibilityDelegate(
    @JvmField val owner: ComposeHostView, @JvmField val layoutNode: LayoutNode, @JvmField val view: ComposeHostView,
) : AccessibilityDelegateCompat()

object ViewCompatUtils {
    /** ViewCompat.setAccessibilityDelegate: the compat delegate's platform delegate, or none. */
    @JvmStatic
    fun setAccessibilityDelegate(view: View, delegate: AccessibilityDelegateCompat?) {
        // The platform delegate is set, so a compat subclass's overrides are never called;
        // ViewCompat sets the bridge that forwards to them.
        view.accessibilityDelegate = delegate?.mOriginalDelegate
    }
}

/** The event a holder's detach callback is given (not read). */
interface HostEvent

/** The modifier-local value a holder's release callback is given (not read). */
interface ModifierLocalValue

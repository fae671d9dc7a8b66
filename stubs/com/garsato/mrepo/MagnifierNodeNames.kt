/*
 * Stand-ins for the magnifier modifier node (MagnifierNode) ContentSyncLambda keeps in step with
 * its view and density, and the reading of a composition local from a node (currentValueOf). Nothing
 * draws a magnifier here: the node only keeps which view and density it is shown for, and where.
 */
package com.garsato.mrepo

import android.view.View

/** The magnifier shown for a view at a density, and the point it magnifies (a packed offset). */
class MagnifierHandle(@JvmField val view: View?, @JvmField val density: Density?) {
    @JvmField var sourceCenter = 0L
}

/** The magnifier node: its source centre (N), view (J), density (K) and magnifier (L). */
open class MagnifierNode {
    @JvmField var N = 0L
    @JvmField var J: View? = null
    @JvmField var K: Density? = null
    @JvmField var L: MagnifierHandle? = null
    /** The locals of the layout node this node sits on, set by its owner. */
    @JvmField var locals: PersistentCompositionLocalMap? = null

    /** Makes the magnifier again for the current view and density. */
    fun H0() {
        L = MagnifierHandle(J, K)
    }

    /** Moves the magnifier to the source centre. */
    fun I0() {
        L?.sourceCenter = N
    }
}

/** currentValueOf(local) from a node, and the locals ContentSyncLambda reads (LocalView, LocalDensity). */
object NodeLocals {
    @JvmField val LOCAL_VIEW = CompositionLocal(null)

    @JvmStatic fun currentValueOf(node: MagnifierNode, local: CompositionLocal): Any? =
        node.locals?.read(local) ?: local.defaultValue()
}

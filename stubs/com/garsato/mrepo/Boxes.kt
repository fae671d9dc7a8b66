/*
 * Stand-ins for Compose's box layout policy and the font weights the files name: a box shows as a
 * FrameLayout (no measuring here), a weight is its number.
 */
package com.garsato.mrepo

object BoxLayout {
    /**
     * Alignment and propagateMinConstraints are ignored here; Compose's box measures and places
     * its children by them.
     */
    @JvmStatic
    fun boxMeasurePolicy(alignment: AlignmentOffset, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
        LinearPolicy(-1, 0f)
}

object FontWeights {
    @JvmField val medium = FontWeightSpec(500)
    @JvmField val normal = FontWeightSpec(400)
}

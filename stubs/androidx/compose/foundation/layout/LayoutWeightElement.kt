/*
 * Stand-in for foundation-layout's weight modifier element (RowScope/ColumnScope.weight): the
 * share of the free space of its row or column, laid out as the stand-in's WeightElement is.
 */
package androidx.compose.foundation.layout

import com.garsato.mrepo.ModifierElement

class LayoutWeightElement(@JvmField val weight: Float, @JvmField val fill: Boolean) : ModifierElement

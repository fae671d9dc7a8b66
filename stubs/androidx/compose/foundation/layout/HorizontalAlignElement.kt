/*
 * Stand-in for foundation-layout's align modifier inside a row: it records the vertical alignment
 * (the stand-in's views aren't measured, so it places nothing).
 */
package androidx.compose.foundation.layout

import com.garsato.mrepo.AlignmentVertical
import com.garsato.mrepo.ModifierElement

class HorizontalAlignElement(@JvmField val alignment: AlignmentVertical) : ModifierElement

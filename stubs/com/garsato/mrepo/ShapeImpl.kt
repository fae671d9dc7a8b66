/*
 * Stand-in for Compose's row and column measure policy under the name ShapeDefaults (the column's
 * remembered policy) makes it with: no measuring here, so it is the stand-in's linear policy (a
 * LinearLayout) with the arrangement's spacing. Orientation 2 is the column ShapeDefaults makes;
 * any other value is a row.
 */
package com.garsato.mrepo

class ShapeImpl(
    orientation: Int,
    @JvmField val horizontalArrangement: Arrangement?,
    @JvmField val verticalArrangement: Arrangement?,
    spacing: Float,
    @JvmField val crossAxisAlignment: AlignmentHolder,
) : LinearPolicy(if (orientation == 2) 1 else 0, spacing)

/** The cross-axis alignment of a column's children (a horizontal alignment). */
class AlignmentHolder(@JvmField val alignment: AlignmentHorizontal)

/*
 * Stand-ins for the parts LayoutState holds: its header and footer slots (nothing is called on
 * them), the float state of its offset (mutableFloatStateOf) and its scroll configuration.
 */
package com.garsato.mrepo

interface HeaderSlot

interface FooterSlot

/** mutableFloatStateOf(value). */
object OffsetStateFactory {
    @JvmStatic fun create(value: Float) = FloatStateHolder(value)
}

/** How a scroll configuration reacts to a scroll; there is only the default here. */
enum class ScrollMode { DEFAULT }

/** Whether scrolling is on, and how it reacts. */
class ScrollConfig(@JvmField val enabled: Boolean, @JvmField val mode: ScrollMode)

/*
 * Stand-ins for compose-foundation's AnchoredDraggableState (AnchoredState) and DraggableAnchors
 * (AnchorSet), with the members DerivedValueProvider reads: the anchors, the current, settled,
 * target and drag-target values, the offset, and the target a release at an offset settles on.
 */
package com.garsato.mrepo

import kotlin.math.abs
import kotlin.math.sign

/** Anchors: a position for each value. */
class AnchorSet(private val positions: Map<Any?, Float>) {
    /** The value's position, NaN when it has no anchor. */
    fun positionOf(value: Any?): Float = positions[value] ?: Float.NaN

    /** The anchor nearest to position at or above it (searchUpwards) or at or below it; null if none. */
    fun closestAnchor(position: Float, searchUpwards: Boolean): Any? =
        positions.entries
            .filter { if (searchUpwards) it.value >= position else it.value <= position }
            .minByOrNull { abs(it.value - position) }?.key
}

/** A float state read as floatValue (mutableFloatStateOf). */
class OffsetState(value: Float) : MutableStateHolder(value) {
    fun floatValue() = getValue() as Float
}

/**
 * A draggable's state between anchors. A release moves to the neighbouring anchor when faster than
 * velocityThreshold (pixels per second) or past half the way to it.
 */
class AnchoredState(initialValue: Any?, @JvmField var anchors: AnchorSet, @JvmField val velocityThreshold: Float) {
    @JvmField val currentValue = MutableStateHolder(initialValue)
    @JvmField val settledValue = MutableStateHolder(initialValue)
    @JvmField val targetValue = MutableStateHolder(initialValue)
    @JvmField val dragTarget = MutableStateHolder(null)
    @JvmField val offsetState = OffsetState(anchors.positionOf(initialValue))

    fun anchors(): AnchorSet = anchors

    fun requireOffset(): Float {
        val offset = offsetState.floatValue()
        check(!offset.isNaN()) { "The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?" }
        return offset
    }

    /** The value a release at offset with velocity settles on, starting from current. */
    fun computeTarget(offset: Float, velocity: Float, current: Any?): Any? {
        val currentPosition = anchors.positionOf(current)
        if (currentPosition == offset || currentPosition.isNaN()) return current
        if (abs(velocity) >= abs(velocityThreshold)) {
            return anchors.closestAnchor(offset, sign(velocity) > 0) ?: current
        }
        val neighbour = anchors.closestAnchor(offset, offset - currentPosition > 0) ?: return current
        val distance = abs(currentPosition - anchors.positionOf(neighbour))
        return if (abs(currentPosition - offset) <= distance / 2) current else neighbour
    }
}

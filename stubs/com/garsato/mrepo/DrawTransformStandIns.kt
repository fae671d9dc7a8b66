/*
 * Stand-ins for Compose graphics' draw context under the names DelegateHolder uses (its draw
 * transform's target): the size being drawn into and the canvas matrix, on Android's Matrix.
 * Sizes and offsets are two floats packed in a long (FloatPairs).
 */
package com.garsato.mrepo

import android.graphics.Matrix

/** A canvas's transform; each step applies before the ones already there, as canvas calls do. */
class TransformMatrix {
    @JvmField val matrix = Matrix()

    fun translate(x: Float, y: Float) {
        matrix.preTranslate(x, y)
    }

    /** The middle step of a transform about a pivot: scales by x and y. */
    fun rotate(x: Float, y: Float) {
        matrix.preScale(x, y)
    }
}

/** What a draw scope draws into: its packed size and its canvas matrix. */
class CanvasDrawContext(private var size: Long) {
    private val matrix = TransformMatrix()

    fun getMatrix() = matrix
    fun getSize() = size
    fun setSize(size: Long) {
        this.size = size
    }
}

object SizePacker {
    @JvmStatic
    fun packSize(width: Float, height: Float) = FloatPairs.pack(width, height)
}

object SizeUnpacker {
    @JvmStatic
    fun width(size: Long) = Size.getWidth(size)

    @JvmStatic
    fun height(size: Long) = Size.getHeight(size)
}

object OffsetUnpacker {
    @JvmStatic
    fun unpackX(offset: Long) = Size.getWidth(offset)

    @JvmStatic
    fun unpackY(offset: Long) = Size.getHeight(offset)
}

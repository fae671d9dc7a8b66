/*
 * Stand-ins for Compose's shapes and Material 3's shape scheme under the names the files use.
 * The views here draw no outlines, so shapes are values the composables pass on.
 */
package com.garsato.mrepo

/** A shape's outline. */
interface OutlineShape

object RectangleOutline : OutlineShape

object CircleOutline : OutlineShape

/** A corner's size in dp. */
data class FixedCornerSize(val size: Float)

/** A shape with rounded corners: top start, top end, bottom end, bottom start. */
data class CornerShape(
    val topStart: FixedCornerSize,
    val topEnd: FixedCornerSize,
    val bottomEnd: FixedCornerSize,
    val bottomStart: FixedCornerSize,
) : OutlineShape {
    constructor(size: Float) : this(FixedCornerSize(size), FixedCornerSize(size), FixedCornerSize(size), FixedCornerSize(size))

    companion object {
        /** The shape with the given corners (top start, bottom end, bottom start) replaced; null keeps one. */
        @JvmStatic
        fun copy(shape: CornerShape, topStart: FixedCornerSize?, bottomEnd: FixedCornerSize?, bottomStart: FixedCornerSize?, mask: Int) =
            CornerShape(topStart ?: shape.topStart, shape.topEnd, bottomEnd ?: shape.bottomEnd, bottomStart ?: shape.bottomStart)
    }
}

/** Material 3's shapes, from extra small to full. */
class ShapeScheme(
    @JvmField val extraSmall: CornerShape,
    @JvmField val small: CornerShape,
    @JvmField val medium: CornerShape,
    @JvmField val large: CornerShape,
    @JvmField val extraLarge: CornerShape,
    @JvmField val full: OutlineShape,
)

object ShapeSchemeDefaults {
    @JvmField val DEFAULT = ShapeScheme(CornerShape(4f), CornerShape(8f), CornerShape(12f), CornerShape(16f), CornerShape(28f), CircleOutline)
}

/** The composition local of the shape scheme (LocalShapes). */
class ModifierProvider(private val default: ShapeScheme) : CompositionLocal(null) {
    override fun defaultValue(): Any? = default
}

/** A when without a matching branch. */
class UnexpectedCaseException : RuntimeException()

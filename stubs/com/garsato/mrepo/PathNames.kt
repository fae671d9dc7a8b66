/*
 * Stand-ins for the vector-graphics pieces of Compose UI that TrimmedPathPainter names: brushes and
 * stroke styles (kept, as nothing draws here), the path factory, the path data to path conversion
 * and the path measure that trims, on android.graphics.Path and PathMeasure.
 */
package com.garsato.mrepo

/** What a path is filled or stroked with. */
open class Brush

/** A stroke: width, miter limit, cap and join (Compose's Stroke). */
class StrokeStyle(@JvmField val width: Float, @JvmField val miter: Float, @JvmField val cap: Int, @JvmField val join: Int, mask: Int)

/** The default fill type of a vector path: 0, non-zero. */
object RenderDefaults {
    @JvmField val defaultValue = 0
}

object PathFactory {
    @JvmStatic fun createPath() = AndroidPath()
}

object PathUtils {
    /** Replaces target's path by the path data's commands. */
    @JvmStatic
    fun addPath(pathData: List<*>, target: AndroidPath) {
        val path = target.nativePath
        path.rewind()
        for (node in pathData) {
            // Only relative quadratic nodes reach the path, where Compose converts every kind of
            // path node.
            if (node is RelativeQuadTo) path.rQuadTo(node.dx1, node.dy1, node.dx2, node.dy2)
        }
    }
}

/** A path measure (Compose's AndroidPathMeasure). */
class PathMeasureWrapper(@JvmField val measure: android.graphics.PathMeasure) {
    /** Adds the segment from start to stop (distances along the path) to destination, starting with a move. */
    fun extractPath(start: Float, stop: Float, destination: AndroidPath): Boolean =
        measure.getSegment(start, stop, destination.nativePath, true)
}

/*
 * Stand-ins for Compose animation's TwoWayConverter (ComposeRegistry: the two functions that turn a
 * value into an animation vector and back) and AnimationSpec (InterpolatorSpec: makes the vectorized
 * animation for a converter), under the names the app's animation files use.
 */
package com.garsato.mrepo

class ComposeRegistry(
    @JvmField val convertToVector: (Any?) -> Any?,
    @JvmField val convertFromVector: (Any?) -> Any?,
)

interface InterpolatorSpec {
    fun create(converter: ComposeRegistry): TriInterpolator
}

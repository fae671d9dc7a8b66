package com.garsato.mrepo

// Stand-ins for the Compose UI roles that RepoHelper also fills (draw and key providers, mutation
// and equivalence policies, alignment constants): only the members RepoHelper implements or makes.
// The compose part owns these names; where it writes them, its versions replace these.

/** A density (Sizes.kt's Density; the app's DensityConverter does the unit math). */
interface DensityScale : Density

class FixedDensity(@JvmField val density: Float, @JvmField val fontScale: Float) : DensityScale {
    override fun getDensity() = density

    override fun getFontScale() = fontScale
}

enum class UiDirection { Ltr, Rtl }

interface DrawParams {
    val density: DensityScale
    val size: Long
    val layoutDirection: UiDirection
}

interface KeyIndexProvider {
    fun keyAt(index: Int): Any?
    fun indexOf(key: Any?): Int
}

interface Cancellable {
    fun cancel()
}

interface DrawingScope {
    fun drawContent()
}

interface DrawModifier {
    fun draw(scope: DrawingScope)
}

interface EqualityCheck {
    fun equivalent(a: Any?, b: Any?): Boolean
}

interface MutationPolicy {
    // RepoHelper implements it as areSame, SharedCallbacks as areEquivalent: each answers for the other
    fun areSame(first: Any?, second: Any?): Boolean = areEquivalent(first, second)

    fun areEquivalent(a: Any?, b: Any?): Boolean = areSame(a, b)
}

interface ValueConverter {
    fun convert(value: Any?): Any?
}

interface ClearableState {
    fun clear()
}

interface ClearPolicy {
    fun reset(target: ClearableState)
}

class AlignmentOffset(@JvmField val horizontalBias: Float, @JvmField val verticalBias: Float)

class AlignmentVertical(@JvmField val bias: Float)

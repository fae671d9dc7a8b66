/*
 * Stand-in for Compose animation's Transition as Material 3's text field animates with it
 * (updateTransition, animateValue), and for Compose's Color as an object with its colour space.
 * Nothing animates here: a transition is at its target at once, and so is each value on it.
 */
package com.garsato.mrepo

/** The text field's input phase (InputPhase): focused, unfocused and empty, unfocused with text. */
enum class InputState { Focused, UnfocusedEmpty, UnfocusedNotEmpty }

/** A transition (ComposeSlotTable) moved to a target state; the current state follows the target at once. */
class StateTransition(initial: Any?, @JvmField val label: String?) : ComposeSlotTable(initial) {
    fun getCurrentState(): Any? = getSlotKey()

    /** The segment from the current to the target state, as the transition specs read it. */
    fun getSegment() = getEpoch()

    fun animateTo(target: Any?) {
        targetState.setValue(target)
        currentState.setValue(target)
    }
}

/** One value animated on a transition: its owner, value (state), vector and converter. */
class ComposeCacheEntry(@JvmField val owner: Any?, initialValue: Any?, @JvmField val vector: Any?, @JvmField val converter: ComposeRegistry?) {
    @JvmField val state = MutableStateHolder(initialValue)
}

object Transitions {
    /** updateTransition(targetState, label): one remembered transition, moved to each new target. */
    @JvmStatic
    fun updateTransition(targetState: Any?, label: String?, composer: Composer, changed: Int): StateTransition {
        var transition = composer.rememberedValue()
        if (transition === ComposerCompanion.Empty) {
            transition = StateTransition(targetState, label)
            composer.updateRememberedValue(transition)
        }
        (transition as StateTransition).animateTo(targetState)
        return transition
    }

    /** animateValue(initial, target, spec, converter): a remembered value that is at its target. */
    @JvmStatic
    fun animateValue(transition: StateTransition, initialValue: Any?, targetValue: Any?, spec: Any?, converter: ComposeRegistry, composer: Composer): ComposeCacheEntry {
        var entry = composer.rememberedValue()
        if (entry === ComposerCompanion.Empty) {
            entry = ComposeCacheEntry(transition, initialValue, null, converter)
            composer.updateRememberedValue(entry)
        }
        (entry as ComposeCacheEntry).state.setValue(targetValue)
        return entry
    }
}

/** The spec of the placeholder's alpha: a short fade in to focus, a shorter one out of it. */
class TransitionSpecLambda private constructor() {
    companion object {
        @JvmField val INSTANCE = TransitionSpecLambda()
    }

    fun invoke(segment: ContentTransitionScope, composer: Composer, changed: Int): TweenSpec =
        if (segment.targetState == InputState.Focused) AnimationSpecs.tween(67, 83, null, 6) else AnimationSpecs.tween(83, 0, null, 6)
}

/** The text field's decoration: label progress, indicator and label colours, placeholder and content alpha. */
fun interface TextFieldContent {
    fun invoke(labelProgress: Float?, indicatorColor: ColorValue, labelColor: ColorValue, placeholderAlpha: Float, contentAlpha: Float, composer: Composer, changed: Int)
}

/** A colour space; colours here are all sRGB. */
class ColorSpaceKey(@JvmField val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val SRGB = ColorSpaceKey("sRGB")
    }
}

/** Compose's Color as an object: the packed colour (Colors.color). */
class ColorValue(@JvmField val value: Long) {
    override fun equals(other: Any?) = other is ColorValue && other.value == value
    override fun hashCode() = value.hashCode()

    companion object {
        @JvmStatic
        fun colorSpaceOf(value: Long) = ColorSpaceKey.SRGB
    }
}

/** Color's converter to an animation vector: the alpha, red, green and blue of the colour, 0 to 1. */
class ComposeDefaults private constructor() : (Any?) -> Any? {
    /**
     * Channels go in as sRGB here; Compose's colour converter animates in Oklab instead.
     */
    override fun invoke(color: Any?): Any? {
        val argb = Colors.toArgb((color as ColorValue).value)
        return floatArrayOf((argb ushr 24 and 255) / 255f, (argb shr 16 and 255) / 255f, (argb shr 8 and 255) / 255f, (argb and 255) / 255f)
    }

    companion object {
        @JvmField val DEFAULT = ComposeDefaults()
        // The name ComposeUpdater reads the bottom sheet's defaults by; nothing of them is used here.
        @JvmField val instance = DEFAULT
    }
}

/** Color's converter back from an animation vector, into the given colour space. */
class ColorSpaceConverter(@JvmField val colorSpace: ColorSpaceKey) : (Any?) -> Any? {
    override fun invoke(vector: Any?): Any? {
        val v = (vector as FloatArray).map { (it.coerceIn(0f, 1f) * 255 + 0.5f).toInt() }
        return ColorValue(Colors.color(((v[0] shl 24) or (v[1] shl 16) or (v[2] shl 8) or v[3]).toLong()))
    }
}

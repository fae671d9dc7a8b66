/*
 * Names that PackedValue and ForwardLambda give the Compose internals they call (locals, colours,
 * insets, app bar, scaffold, ripple, saveable, view-model lookup). Each is a plain stand-in with only
 * the members those files call, handing on to the composer and layout stand-ins.
 */
package com.garsato.mrepo

import java.util.WeakHashMap

class InteractionSource

object InteractionSources {
    @JvmStatic fun newInteractionSource(composer: Composer): InteractionSource {
        val source = InteractionSource()
        composer.updateRememberedValue(source)
        return source
    }
}

object ComposableLambdas {
    /** The stand-in keeps no lambda cache: the block is the composable. */
    @JvmStatic fun <T> rememberComposableLambda(key: Int, block: T, composer: Composer): T = block
}

object DefaultSlots {
    @JvmField val emptyNavigationIcon: ((Any?, Any?) -> Any?)? = null
    @JvmField val emptyActions: ((Any?, Any?, Any?) -> Any?)? = null
}

open class AppBarInsets(@JvmField val sides: Int)

class LimitedInsets(@JvmField val insets: AppBarInsets, sides: Int) : AppBarInsets(sides)

class InsetsHolder {
    @JvmField val systemBars = AppBarInsets(0x1f)

    companion object {
        @JvmField val viewMap = WeakHashMap<Any, InsetsHolder>()
    }
}

object InsetsHolderAccess {
    @JvmStatic fun current(composer: Composer): InsetsHolder = InsetsHolder()
}

object LayoutSupport {
    /** WindowInsetsSides.Horizontal: left and right. */
    @JvmField val sidesHorizontal = 9
}

class AppBarColors(@JvmField val containerColor: Long, @JvmField val titleColor: Long)

object AppBarDefaults {
    @JvmStatic fun colors(composer: Composer): AppBarColors {
        val scheme = composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme
        return AppBarColors(scheme.surface, scheme.onSurface)
    }
}

class AppBarState

interface ScrollConnection

/** The top app bar's scroll behaviour (TopAppBarKt.kt's TopAppBarScrollBehavior) under the name PackedValue uses. */
interface AppBarScrollBehavior : TopAppBarScrollBehavior

/** Compose's exitUntilCollapsed behaviour; nothing collapses in the view stand-in. */
class CollapsingScrollBehavior(@JvmField val state: AppBarState, @JvmField val snapSpec: Any?, @JvmField val flingSpec: Any?, @JvmField val canScroll: () -> Any?) : AppBarScrollBehavior {
    @JvmField val nestedScrollConnection: ScrollConnection = object : ScrollConnection {}
}

class ScrollPredicate(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = true
}

class DecaySpec

object DecaySpecs {
    @JvmStatic fun rememberSplineDecay(composer: Composer) = DecaySpec()
}

object AppBars {
    @JvmStatic fun rememberAppBarState(composer: Composer): AppBarState {
        composer.startReplaceableGroup(-1)
        val state = composer.remember { AppBarState() } as AppBarState
        composer.endReplaceableGroup()
        return state
    }

    /** A row: the navigation icon, the title taking the free width, the actions. */
    @JvmStatic fun TopAppBar(
        title: ((Any?, Any?) -> Any?)?, modifier: Modifier?, navigationIcon: ((Any?, Any?) -> Any?)?, actions: ((Any?, Any?, Any?) -> Any?)?,
        windowInsets: AppBarInsets?, colors: AppBarColors?, scrollBehavior: AppBarScrollBehavior?, composer: Composer, changed: Int, defaults: Int,
    ) {
        // windowInsets, colors and scrollBehavior are ignored here, while Compose's TopAppBar
        // applies all three.
        ComposeOutlines.layout(composer, LinearPolicy(0, 8f), (modifier ?: ModifierCompanion.instance).then(PaddingElement(8f, 8f, 8f, 8f)).then(SizeElement(fillWidth = 1f))) {
            navigationIcon?.invoke(composer, 0)
            ComposeOutlines.layout(composer, LinearPolicy(1, 0f), WeightElement(1f)) { title?.invoke(composer, 0) }
            actions?.invoke(RowScopeInstance, composer, 0)
        }
    }
}

object Scaffolds {
    /** The top bar above the body; the body gets no padding, as the bar is laid out before it. */
    @JvmStatic fun Scaffold(
        modifier: Modifier?, topBar: ((Any?, Any?) -> Any?)?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int,
        containerColor: Long, contentColor: Long, contentWindowInsets: AppBarInsets?, content: (Any?, Any?, Any?) -> Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        ComposeOutlines.layout(composer, LinearPolicy(1, 0f), (modifier ?: ModifierCompanion.instance).then(SizeElement(fillWidth = 1f))) {
            topBar?.invoke(composer, 0)
            content.invoke(ItemProvider(0f, 0f, 0f, 0f), composer, 0)
        }
    }
}

class SemanticRole(@JvmField val role: Int)

/**
 * toggleable here ignores interactionSource, indication and role, which Compose's toggleable uses
 * for the ripple and the semantics.
 */
object ModifierFactories {
    @JvmStatic fun defaultInsets() = AppBarInsets(0x1f)

    /** toggleable: a click reports the other state to onValueChange. */
    @JvmStatic fun toggleable(modifier: Modifier, value: Boolean, interactionSource: Any?, indication: Any?, enabled: Boolean, role: SemanticRole?, onValueChange: (Any?) -> Any?): Modifier =
        modifier.then(ClickableElement(enabled) { onValueChange.invoke(!value) })
}

object RippleFactory {
    /**
     * Always gives null, where Compose's rememberRipple returns an Indication.
     */
    @JvmStatic fun rememberRipple(bounded: Boolean, radius: Float, color: Long, composer: Composer, changed: Int, defaults: Int): Any? = null
}

object UiLocals {
    @JvmField val localDensity = CompositionLocal { FixedDensity(1f, 1f) }
}

class BoxedDp(@JvmField val value: Float)

class BoxedColor(@JvmField val value: Long) {
    companion object {
        /** The alpha of a colour packed as ARGB in the high 32 bits (Compose's sRGB form). */
        @JvmStatic fun alphaOf(color: Long): Float = ((color ushr 56) and 0xff).toFloat() / 255f

        @JvmStatic fun withAlpha(alpha: Float, color: Long): Long =
            (color and 0x00ffffffffffffffL) or ((alpha.coerceIn(0f, 1f) * 255f + 0.5f).toLong() shl 56)
    }
}

object ContentColors {
    @JvmField val localContentColor = CompositionLocal { BoxedColor(Colors.Unspecified) }

    @JvmStatic fun providesColor(color: Long, local: CompositionLocal) = local provides BoxedColor(color)
}

object Texts {
    @JvmField val localTextStyle = ProvideTextStyleKt.LocalTextStyle
}

object TextStyles {
    /** other's colour and size where set, else base's. */
    @JvmStatic fun merge(base: TextStyle, other: TextStyle?): TextStyle {
        if (other == null) return base
        return TextStyle(if (other.color != Colors.Unspecified) other.color else base.color, if (other.fontSize > 0f) other.fontSize else base.fontSize)
    }
}

object CompositionLocals {
    @JvmStatic fun CompositionLocalProvider(values: Array<ProvidedValue>, content: (Any?, Any?) -> Any?, composer: Composer, changed: Int) {
        composer.startProviders(values)
        content.invoke(composer, (changed shr 3) and 14)
        composer.endProviders()
    }
}

object AndroidLocals {
    @JvmField val localContext = UiKit.LocalContext
    @JvmField val localConfiguration = CompositionLocal { kotlin.Unit }
}

object TextUnitTypes {
    @JvmField val VALUES = TextUnit.TYPES
}

object PackedPairs {
    @JvmField val typeMarker = 0
}

class FailureResult(@JvmField val exception: Throwable)

interface StoreOwner

interface CreationExtrasOwner : StoreOwner {
    fun creationExtras(): ViewModelExtras
}

class EmptyExtras {
    companion object {
        @JvmField val INSTANCE = ViewModelExtras()
    }
}

object ViewModelStoreOwners {
    /** The activity owns the screens' view models in the stand-in. */
    @JvmStatic fun current(composer: Composer): StoreOwner? = object : StoreOwner {}
}

object ViewModelFactories {
    @JvmStatic fun createFactory(owner: StoreOwner, composer: Composer): ViewModelFactory = ScreenViewModels.factory()
}

object ViewModelLookup {
    /**
     * Owner, factory and extras are ignored, and the model comes from ScreenViewModels by class
     * alone. Compose's viewModel looks the model up in the owner's store.
     */
    @JvmStatic fun viewModel(modelClass: Class<*>, owner: StoreOwner, factory: ViewModelFactory, extras: ViewModelExtras, composer: Composer): ViewModel =
        ScreenViewModels.get(modelClass, composer)
}

object Saveables {
    @JvmStatic fun rememberSaveable(inputs: Array<Any?>, saver: StateSaver?, init: () -> Any?, composer: Composer, changed: Int, defaults: Int): Any? =
        StateHelpers.rememberSaveableState(inputs, saver, init, composer, changed, defaults)
}

object ColoredContainers {
    /** A column holding content; the colour is the container's background. */
    @JvmStatic fun container(color: Long, modifier: Modifier, content: (Any?, Any?) -> Any?, composer: Composer, changed: Int) {
        ComposeOutlines.layout(composer, LinearPolicy(1, 0f), modifier) { content.invoke(composer, 0) }
    }
}

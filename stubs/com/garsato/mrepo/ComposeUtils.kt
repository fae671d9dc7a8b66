/*
 * Stand-ins for Compose runtime and UI helpers under the names the files call: node setters,
 * string resources, mutable state, composition-local providers and effects.
 */
package com.garsato.mrepo

import android.content.Context
import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object ComposeUtils {
    /** Updater.set: runs the setter on the current node when the value is new. */
    @JvmStatic
    fun set(composer: Composer, setter: (Any?, Any?) -> Any?, value: Any?) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter)
        }
    }

    @JvmStatic
    fun string(id: Int, composer: Composer): String = UiKit.context(composer).getString(id)

    @JvmStatic
    fun formattedString(id: Int, args: Array<Any?>, composer: Composer): String =
        UiKit.context(composer).getString(id, *args)

    /**
     * The change flags a restart lambda passes on: each parameter's "same" or "different" state
     * (two bits) becomes its "static" or "uncertain" form for the replayed call.
     */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int {
        val low = flags and 0x24924924
        val high = flags and 0x49249248
        return (flags and (0x24924924 or 0x49249248).inv()) or (low or (high shr 1)) or ((low shl 1) and high)
    }

    /**
     * The policy is ignored; in Compose it decides which writes count as changes.
     */
    @JvmStatic
    fun mutableStateOf(value: Any?, policy: Any?) = MutableStateHolder(value)
}

object UiKit {
    /** HorizontalDivider(modifier, thickness, color): a line of the given thickness in dp. */
    @JvmStatic
    fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) {
        // The color is unused; Material's HorizontalDivider draws the line in it.
        ComposeOutlines.layout(composer, LinearPolicy(-1, 0f), (modifier ?: ModifierCompanion.instance).then(SizeElement(height = thickness, fillWidth = 1f))) { node ->
            node.kind = LayoutNode.IMAGE
        }
    }

    /** The Context of the view that hosts the composition. */
    @JvmField val LocalContext = CompositionLocal(null)

    @JvmStatic
    fun context(composer: Composer) = composer.consume(LocalContext) as Context

    /** A drawable resource as a painter; the stand-in keeps only its id. */
    @JvmStatic
    fun painterResource(id: Int, composer: Composer, changed: Int) = Painter(id)
}

/**
 * Something an icon or image shows (a drawable resource); the views here show a plain placeholder
 * for it, so it draws nothing itself.
 */
open class Painter(@JvmField val resourceId: Int) : BasePainter() {
    /** A painter of no resource (one that draws itself). */
    constructor() : this(0)

    override fun applyAlpha(alpha: Float) {}
    override fun applyColorFilter(colorFilter: ColorFilter?) {}
    /**
     * Always the unspecified size (both NaN); Compose's resource painters report their intrinsic
     * size.
     */
    override fun getSize() = FloatPairs.pack(Float.NaN, Float.NaN)
    override fun onDraw(drawScope: DrawScope) {}
}

object CompositionLocalKt {
    @JvmStatic
    fun compositionLocalProvider(value: ProvidedValue, content: (Any?, Any?) -> Any?, composer: Composer, changed: Int) {
        composer.startProviders(arrayOf(value))
        content.invoke(composer, (changed shr 3) and 14)
        composer.endProviders()
    }

    /** A computed local's value, from its source. */
    @JvmStatic
    fun resolve(source: ValueSource) = source.currentValue()
}

/** The scope a DisposableEffect's block runs in; onDispose makes its result. */
class DisposableEffectScope {
    fun onDispose(onDisposeEffect: () -> Any?) = DisposableEffectResult(onDisposeEffect)
}

class DisposableEffectResult(@JvmField val onDispose: () -> Any?)

/** A remembered effect: started when remembered, disposed when forgotten (a key change or removal). */
class DisposableEffectImpl(private val effect: (Any?) -> Any?) : RememberObserver {
    private var result: DisposableEffectResult? = null

    override fun onRemembered() {
        result = effect.invoke(DisposableEffectScope()) as DisposableEffectResult
    }

    override fun onForgotten() {
        result?.onDispose?.invoke()
        result = null
    }
}

/** Runs coroutines on the main thread, where composition and its effects run. */
object MainThreadDispatcher : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        Handler(Looper.getMainLooper()).post(block)
    }
}

/** A remembered coroutine: launched when remembered, cancelled when forgotten. */
class LaunchedEffectImpl(private val block: (Any?, Any?) -> Any?) : RememberObserver {
    private var job: Job? = null
    private var scope: CoroutineScope? = null

    override fun onRemembered() {
        val s = CoroutineScope(MainThreadDispatcher)
        scope = s
        // Runs the block inside onRemembered until it first suspends; Compose's LaunchedEffect
        // dispatches it in the composition's effect context.
        @Suppress("UNCHECKED_CAST")
        job = s.launch(start = CoroutineStart.UNDISPATCHED) {
            (block as suspend CoroutineScope.() -> Any?).invoke(this)
        }
    }

    override fun onForgotten() {
        scope?.cancel()
        job = null
    }
}

object Effects {
    /** DisposableEffect(key): runs effect once remembered; a new key disposes and reruns it. */
    @JvmStatic
    fun disposableEffect(key: Any?, effect: (Any?) -> Any?, composer: Composer) {
        composer.startReplaceableGroup(-1371986847)
        val changed = composer.changed(key)
        val v = composer.rememberedValue()
        if (changed || v === ComposerCompanion.Empty) composer.updateRememberedValue(DisposableEffectImpl(effect))
        composer.endReplaceableGroup()
    }

    /** LaunchedEffect(key): launches block once remembered; a new key cancels and relaunches it. */
    @JvmStatic
    fun launchedEffect(composer: Composer, block: (Any?, Any?) -> Any?, key: Any?) {
        composer.startReplaceableGroup(1179185413)
        val changed = composer.changed(key)
        val v = composer.rememberedValue()
        if (changed || v === ComposerCompanion.Empty) composer.updateRememberedValue(LaunchedEffectImpl(block))
        composer.endReplaceableGroup()
    }
}

/** Factories the files share: the mutex a MutatorMutex guards its current mutator with. */
object SharedFactories {
    @JvmStatic
    fun createHolder(): kotlinx.coroutines.sync.Mutex = kotlinx.coroutines.sync.Mutex(false)
}

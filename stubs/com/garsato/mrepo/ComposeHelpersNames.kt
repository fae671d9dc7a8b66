/*
 * Names that ComposeHelpers.kt gives the Compose, coroutines, navigation, saved-state, OkHttp and
 * Hilt internals it calls. Where the build has the thing, the name points at it (a typealias, or an
 * object handing on); the rest are stand-ins with only the members ComposeHelpers calls.
 */
package com.garsato.mrepo

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.os.Bundle
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.reflect.KClass

/**
 * Gives the names that ComposeHelpers calls for Compose, coroutine, navigation, saved-state,
 * OkHttp and Hilt internals. They are typealiases and forwarding objects over this package's
 * types, plus small interfaces and classes with only the members it uses. Several Material parts
 * compose only a button or a layout around their content and accept arguments they never read.
 */
typealias UiComposer = Composer
typealias ModifierChain = Modifier
typealias Action0 = () -> Any?
typealias Action1 = (Any?) -> Any?
typealias Action2 = (Any?, Any?) -> Any?
typealias Action3 = (Any?, Any?, Any?) -> Any?
typealias NodeApplier = Applier
typealias UpdaterScope = SkippableUpdater
typealias TypeScale = Typography
typealias SchemeColors = ColorScheme
typealias InstalledModule = LocalModule
typealias ThemeMode = DarkMode
typealias BoundAction = CapturedAction
typealias BoundsRect = Rect
typealias DpCorner = FixedCornerSize
typealias PainterRef = Painter
typealias ActivityRef = android.app.Activity
typealias LifecycleRef = Lifecycle

// The composer's calls in the forms ComposeHelpers makes them.
fun Composer.endGroup(isNode: Boolean) = endGroup()
fun Composer.startKeyedGroup(key: Int) = startGroup(key)
fun Composer.changedBoolean(value: Boolean) = changed(value)
fun Composer.changedInt(value: Int) = changed(value)
fun Composer.changedLong(value: Long) = changed(value)
fun Composer.skipping() = isSkipping()
fun Composer.currentLocals() = currentCompositionLocalScope()
val Composer.compositeKeyHash: Int get() = compoundKeyHash
fun Composer.startDefaults() = startGroup(-127)
fun Composer.endDefaults() = endGroup()
/**
 * Always false. Compose's defaultsInvalid reports whether default parameter values must be
 * recomputed.
 */
fun Composer.defaultsInvalid() = false
fun ComposableLambda.call(updater: Any?, composer: Any?, changed: Int) = invoke(updater, composer, changed)

val Typography.titleStyle: TextStyle get() = titleMedium
val Typography.bodyStyle: TextStyle get() = bodyMedium
val ColorSchemes.localScheme: CompositionLocal get() = ColorSchemeKt.LocalColorScheme
/**
 * Ignores the elevation and returns surfaceContainer. Material 3's surfaceColorAtElevation tints
 * the surface more strongly with the primary colour as elevation rises.
 */
fun ColorSchemes.surfaceAtElevation(scheme: ColorScheme, elevation: Float) = scheme.surfaceContainer

object ComposerKeys {
    @JvmField val empty: Any = ComposerCompanion.Empty
}

object ModifierRoot {
    @JvmField val empty: Modifier = ModifierCompanion.instance
}

object ComposeOps {
    @JvmStatic fun stringRes(id: Int, composer: Composer) = ComposeUtils.string(id, composer)
    @JvmStatic fun applyUpdate(composer: Composer, setter: (Any?, Any?) -> Any?, value: Any?) = ComposeUtils.set(composer, setter, value)
}

object GroupHelpers {
    @JvmStatic fun updateCompositeKey(hash: Int, composer: Composer, value: Int, setter: (Any?, Any?) -> Any?) =
        ComposeOutlines.setCompositeKeyHash(hash, composer, value, setter)

    @JvmStatic fun invokeMaterialized(changed: Int, content: ComposableLambda, updater: SkippableUpdater, composer: Composer, key: Int) =
        ComposeOutlines.materialize(changed, content, updater, composer, key)

    @JvmStatic fun endGroups(composer: Composer, a: Boolean, b: Boolean, c: Boolean, d: Boolean) =
        ComposeOutlines.endNodeGroups(composer, a, b, c, d)

    @JvmStatic fun failUnexpected(value: Any?): Nothing = throw IllegalStateException("Unexpected value $value")
}

object NodeSetters {
    @JvmField val nodeFactory = NodeOps.Constructor
    @JvmField val setMeasurePolicy = NodeOps.SetMeasurePolicy
    @JvmField val setLocals = NodeOps.SetResolvedCompositionLocals
    @JvmField val setModifier = NodeOps.SetModifier
    @JvmField val setCompositeKey = NodeOps.SetCompositeKeyHash
}

/** A node factory passed on under a kind. */
class FactoryWrapper(@JvmField val factory: () -> Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke() = factory()
}

object LayoutKit {
    @JvmStatic fun materializerOf(modifier: Modifier) = LayoutKt.modifierMaterializerOf(modifier)
    /**
     * Only code 5 gives SRC_IN, and every other code gives SRC_OVER. Compose maps each blend mode
     * to its own PorterDuff mode.
     */
    @JvmStatic fun toPorterDuffMode(blendMode: Int) = if (blendMode == 5) PorterDuff.Mode.SRC_IN else PorterDuff.Mode.SRC_OVER
}

object ColumnPolicy {
    @JvmStatic fun measurePolicy(arrangement: Arrangement, alignment: AlignmentHorizontal, composer: Composer) =
        ColumnLayout.columnMeasurePolicy(arrangement, alignment, composer)
}

object RowPolicy {
    @JvmStatic fun measurePolicy(arrangement: Arrangement, alignment: VerticalAlignment, composer: Composer) =
        RowLayout.rowMeasurePolicy(arrangement, alignment, composer)
}

object BoxPolicies {
    @JvmField val empty: MeasurePolicy = LinearPolicy(-1, 0f)
}

object ArrangementKit {
    @JvmField val top: Arrangement = Arrangements.top
    @JvmStatic fun spacedBy(space: Float) = Arrangements.spacedBy(space)
}

/** A box's alignment: horizontal and vertical bias. */
class BoxAlign(@JvmField val horizontal: Float, @JvmField val vertical: Float)

object SharedKeys {
    @JvmField val startAlignment = Alignments.start
    @JvmField val centerVertically = Alignments.centerVertically
    @JvmField val centerAlignment = BoxAlign(0f, 0f)
    @JvmField val exceptionHandlerKey = Any()
    @JvmField val jobKey = Any()
}

object TypographyLocals {
    @JvmField val local = TypographyKt.LocalTypography
}

object TextKit {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = TextKt.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)
}

object LambdaKit {
    @JvmStatic fun composableLambda(key: Int, block: Any?, composer: Composer) = SwitchItem.composableLambda(key, block, composer)
    @JvmStatic fun toArgb(color: Long) = Colors.toArgb(color)
}

object MathKit {
    @JvmStatic fun coerceAtMost(value: Float, max: Float) = value.coerceAtMost(max)
}

object VersionFormat {
    @JvmStatic fun label(versionCode: Int, version: String) = SharedUtils.versionLabel(versionCode, version)
}

object TextChecks {
    @JvmStatic fun isBlank(value: String) = value.isBlank()
}

object LayoutBits {
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = Layouts.Spacer(composer, modifier)
    @JvmStatic fun systemZone(): ZoneId = ZoneId.systemDefault()
}

object UiFunctions {
    /** HorizontalDivider(modifier, thickness, color): a rule across its parent. */
    @JvmStatic fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
        Divider.HorizontalDivider(composer, modifier ?: SizeElement(Float.NaN, thickness, 1f, 0f))

    @JvmStatic fun painterRes(id: Int, composer: Composer, changed: Int) = UiKit.painterResource(id, composer, changed)
    @JvmStatic fun kClassOf(type: Class<*>): KClass<*> = type.kotlin
}

object StateHelpers {
    /** rememberSaveable { init() }: remembered here (nothing is saved across recreation in the stand-in). */
    @JvmStatic fun rememberSaveableState(inputs: Array<Any?>, saver: Any?, init: () -> Any?, composer: Composer, changed: Int, defaults: Int): Any? {
        composer.startGroup(-1)
        val value = composer.remember(init)
        composer.endGroup()
        return value
    }

    @JvmStatic fun toLocalDateTime(instant: Instant, zone: ZoneId): LocalDateTime = LocalDateTime.ofInstant(instant, zone)

    @JvmStatic fun createHandle(restored: Bundle?, defaultArgs: Bundle?): SavedStateHandle {
        val values = LinkedHashMap<String, Any?>()
        for (bundle in listOfNotNull(defaultArgs, restored)) {
            @Suppress("DEPRECATION")
            for (key in bundle.keySet()) values[key] = bundle.get(key)
        }
        return SavedStateHandle(values)
    }
}

/** Settings rows: a clickable row with a title and a description. */
object SharedFunctions {
    @JvmStatic
    fun settingItem(
        title: String, desc: String?, onClick: () -> Any?, modifier: Modifier?, a: Any?, b: Any?, c: Any?, icon: Int,
        enabled: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) {
        ComposableContent.Button(onClick, modifier, true, null, null, { _, c1, _ ->
            ComposeOutlines.layout(c1 as Composer, LinearPolicy(1, 0f), ModifierCompanion.instance) {
                TextKt.Text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c1, 0, 0, 131070)
                if (desc != null) TextKt.Text(desc, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c1, 0, 0, 131070)
            }
            Unit.INSTANCE
        }, composer, 0, 0)
    }

    @JvmStatic fun failureOf(exception: Throwable): Any? = ResultSupport.createFailure(exception)
}

/** A modal bottom sheet: shown in place, with its content in a column. */
object MaterialParts {
    @JvmStatic fun invalidApplier(): kotlin.Unit = ComposeErrors.invalidApplier()

    /**
     * Always null, and the arguments are not read. Material 3's rememberModalBottomSheetState
     * returns a SheetState.
     */
    @JvmStatic fun rememberState(a: Int, b: Int, composer: Composer, skipPartiallyExpanded: Boolean): Any? = null

    /**
     * Composes the content in place and ignores onDismiss, sheetState, shape and colours. Material
     * 3's ModalBottomSheet shows in its own window over a scrim and calls onDismiss when it is
     * dismissed.
     */
    @JvmStatic
    fun modalSheet(
        onDismiss: () -> Any?, modifier: Modifier?, sheetState: Any?, maxWidth: Float, shape: Any?, containerColor: Long,
        contentColor: Long, elevation: Float, scrimColor: Long, dragHandle: Any?, insets: Any?, properties: Any?,
        content: ComposableLambda, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        ComposeOutlines.layout(composer, LinearPolicy(1, 0f), modifier ?: ModifierCompanion.instance) {
            content.invoke(ColumnScope.INSTANCE, composer, 0)
        }
    }

    /**
     * Returns the modifier unchanged, so nothing is clipped, unlike Compose's clipToBounds.
     */
    @JvmStatic fun clipToBounds(modifier: Modifier) = modifier
}

object InsetsKit {
    @JvmStatic fun defaultInsets(): Any? = null
    /**
     * Always null, where Compose's rememberScrollState returns a ScrollState.
     */
    @JvmStatic fun rememberScroll(composer: Composer): Any? = null
    /**
     * Returns the modifier unchanged, so the content does not scroll, unlike Compose's
     * verticalScroll.
     */
    @JvmStatic fun verticalScroll(modifier: Modifier, state: Any?) = modifier
}

/** A Material button with a leading icon and its label. */
object ButtonKit {
    @JvmStatic
    fun iconButton(
        onClick: () -> Any?, icon: (Any?, Any?) -> Any?, modifier: Modifier?, enabled: Boolean, label: (Any?, Any?, Any?) -> Any?,
        a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = ComposableContent.Button(onClick, modifier, enabled, null, null, { scope, c1, _ ->
        icon.invoke(c1, 0)
        label.invoke(scope, c1, 0)
    }, composer, 0, 0)

    /** A filter chip: selected shows in its leading icon; clicking calls onClick. */
    @JvmStatic
    fun toggle(
        selected: Boolean, onClick: () -> Any?, label: (Any?, Any?) -> Any?, modifier: Modifier?, enabled: Boolean,
        leadingIcon: (Any?, Any?) -> Any?, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = ComposableContent.Button(onClick, modifier, true, null, null, { _, c1, _ ->
        leadingIcon.invoke(c1, 0)
        // toggle ignores selected and enabled, and the button is always enabled. Material 3's
        // FilterChip draws its selected state and can be disabled.
        label.invoke(c1, 0)
    }, composer, 0, 0)
}

/** Surface(shape, color, ...) { content }: a column of the content. */
object SurfaceKit {
    /**
     * Ignores shape, colours, elevation and border. Material 3's Surface draws its shape, colour
     * and border behind the content.
     */
    @JvmStatic
    fun surface(
        modifier: Modifier?, shape: Any?, color: Long, contentColor: Long, a: Int, elevation: Float, border: Any?,
        content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
    ) = ComposeOutlines.layout(composer, LinearPolicy(1, 0f), modifier ?: ModifierCompanion.instance) {
        content.invoke(composer, 0)
    }
}

object ShapeKit {
    @JvmStatic fun rounded(percent: Int) = CornerShape(percent.toFloat())
}

/** A module card's text decoration (ModuleInfoContent's); none draws nothing. */
typealias DecorationStyle = TextDecoration

/** ContentScale. */
class TaggedValue(@JvmField val tag: Int)

object ScaleDefaults {
    @JvmField val fit = TaggedValue(1)
}

class TaggedHandler(@JvmField val tag: Int)

class ArrangementSpec(@JvmField val kind: Int, @JvmField val flag: Boolean)

/** A symbol compared by identity. */
class NamedMarker(@JvmField val kind: Int, @JvmField val symbol: String) {
    override fun toString() = "<$symbol>"
}

/** A colour filter with its colour and blend mode. */
class TintFilter(@JvmField val color: Long, @JvmField val blendMode: Int, @JvmField val filter: ColorFilter)

object BlendFilters {
    @JvmField val impl = BlendFilters

    fun blendFilter(color: Long, blendMode: Int): ColorFilter =
        if (android.os.Build.VERSION.SDK_INT >= 29) BlendModeColorFilter(Colors.toArgb(color), BlendMode.SRC_IN)
        else android.graphics.PorterDuffColorFilter(Colors.toArgb(color), LayoutKit.toPorterDuffMode(blendMode))
}

/** The semantics block that sets a content description. */
class SemanticsSetter(@JvmField val kind: Int, @JvmField val description: String) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? = Unit.INSTANCE
}

object SemanticsKit {
    /**
     * Returns the modifier unchanged and never runs properties, so no content description is set.
     * Compose's semantics modifier adds a semantics node.
     */
    @JvmStatic fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: (Any?) -> Any?) = modifier
}

/** Text field colours of a surface. */
class SurfaceColors(
    @JvmField val surface: Long, @JvmField val container: Long, @JvmField val text: Long,
    @JvmField val cursor: Long, @JvmField val placeholder: Long
)

object ColorValues {
    @JvmStatic fun same(a: Long, b: Long) = a == b
}

object RangePacking {
    @JvmStatic fun pack(start: Int, end: Int) = ComposeHelpers.packInts(minOf(start, end), maxOf(start, end))
}

/** A focus direction code (1 next, 2 previous, 3 left, 4 right, 5 up, 6 down). */
class FocusDir(@JvmField val value: Int) {
    companion object {
        @JvmStatic fun same(a: Int, b: Int) = a == b
    }
}

object ViewScratch {
    @JvmField val location = IntArray(2)
}

object EmptyCollections {
    @JvmField val emptyList: List<Nothing> = emptyList()
}

object ListKit {
    @JvmStatic fun immutableList(vararg items: Any?): List<Any?> = java.util.Collections.unmodifiableList(items.toList())
}

object TlsKit {
    @JvmStatic fun versionOf(protocol: String) = okhttp3.TlsVersion.forJavaName(protocol)
}

object CipherSuiteRef {
    @JvmField val registry = okhttp3.CipherSuite.Companion
}

/** A TLS handshake: version, cipher suite, local certificates and the peer's, read when asked. */
class HandshakeInfo(
    @JvmField val tlsVersion: okhttp3.TlsVersion, @JvmField val cipherSuite: okhttp3.CipherSuite,
    @JvmField val localCertificates: List<Any?>, @JvmField val peerCertificates: () -> Any?
)

/** Hands on the peer certificates read from the session. */
class PeerCertificatesSupplier(@JvmField val kind: Int, @JvmField val certificates: List<Any?>) : () -> Any? {
    override fun invoke() = certificates
}

// Layout tree, modifier nodes and owner.
interface TreeNode {
    fun parentNode(): TreeNode?
    val anchorNode: TreeNode?
    val nodeChain: NodeChain
}

interface NodeChain {
    val outerNode: Any?
    val tail: Any?
}

interface TailNode {
    val attached: Boolean
}

interface LayoutCoordinator {
    val layoutNode: TreeNode
}

interface LayoutCoords {
    val coordinator: LayoutCoordinator
}

interface CoordinatorNode {
    fun resolveCoords(): LayoutCoords?
}

interface ModifierNodeRef {
    val layoutNode: TreeNode?
    val owner: Any?
}

interface ObservingNode

private val observers = java.util.WeakHashMap<ObserverNode, SnapshotObserverBridge>()

/** The bridge that tells an observer node of changes to what it read, kept per node. */
var ObserverNode.observer: SnapshotObserverBridge?
    get() = synchronized(observers) { observers[this] }
    set(value) {
        synchronized(observers) { observers[this] = value }
    }

class SnapshotObserverBridge(@JvmField val node: ObservingNode)

interface SnapshotReads {
    fun observeReads(scope: Any?, onChanged: Any?, block: () -> Any?)
}

interface OwnerView {
    val snapshotObserver: SnapshotReads
}

object ReadCallbacks {
    @JvmField val defaultScope = Any()
}

object NodeLookup {
    @JvmStatic fun requireOwner(node: Any): Any = checkNotNull((node as? ModifierNodeRef)?.owner) { "This node does not have an owner." }
    @JvmStatic fun requireLayoutNode(node: ModifierNodeRef): TreeNode = checkNotNull(node.layoutNode) { "Cannot obtain node coordinator. Is the Modifier.Node attached?" }
}

// Indication.
interface IndicationSpec
interface IndicationTarget
interface RadiusSpec
interface InteractionSrc

data class IndicationElement(
    val indication: IndicationSpec, val target: IndicationTarget?, val bounded: Boolean, val radius: RadiusSpec,
    val interactionSource: InteractionSrc?
) : ModifierElement

// Coroutine internals.
interface CoroutineCtx {
    fun lookup(key: Any?): Any?
    fun foldWith(initial: Any?, operation: (Any?, Any?) -> Any?): Any?
}

interface ExceptionHandler {
    fun handleException(context: CoroutineCtx, exception: Throwable)
}

object RuntimeSupport {
    @JvmStatic fun handleUncaughtException(context: CoroutineCtx, exception: Throwable) {
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, exception)
    }

    @JvmStatic fun keyOf(keyCode: Int): Long = keyCode.toLong() shl 32
}

interface ContinuationRef {
    fun context(): CoroutineCtx
    fun resumeWith(value: Any?)
}

interface DispatcherRef {
    fun needsDispatch(): Boolean
    fun dispatch(context: CoroutineCtx, block: Any?)
}

interface DispatchedCont : ContinuationRef {
    val continuation: ContinuationRef
    val dispatcher: DispatcherRef
    var pendingState: Any?
    var resumeMode: Int
    val countOrElement: Any?
    fun cancelResult(state: Any?, cause: Throwable)
    fun handleFatal(exception: Throwable, cause: Throwable?)
}

interface JobRef {
    fun isActive(): Boolean
    fun cancellationException(): Throwable
}

interface UndispatchedCompletion {
    fun clearThreadContext(): Boolean
}

class CancellableResult(@JvmField val value: Any?, @JvmField val onCancellation: (Any?) -> Any?)

class FailedResult(@JvmField val cause: Throwable, @JvmField val handled: Boolean)

/** The event loop of the current thread: the queue of unconfined tasks and its use count. */
class EventLoop {
    private val queue = ArrayDeque<Runnable>()
    private var useCount = 0L

    fun isUnconfinedLoopActive() = useCount >= UNCONFINED
    fun enqueueUnconfined(task: Any?) = queue.addLast(task as Runnable)
    fun incrementUseCount(unconfined: Boolean) {
        useCount += if (unconfined) UNCONFINED else 1
    }

    fun decrementUseCount(unconfined: Boolean) {
        useCount -= if (unconfined) UNCONFINED else 1
    }

    fun processNextUnconfined(): Boolean {
        val task = queue.removeFirstOrNull() ?: return false
        task.run()
        return true
    }

    private companion object {
        const val UNCONFINED = 1L shl 32
    }
}

object EventLoops {
    private val loops = ThreadLocal.withInitial { EventLoop() }

    @JvmStatic fun current(): EventLoop = loops.get()
}

/** The thread-context elements being restored, and their saved values. */
class ThreadState(count: Int, @JvmField val context: CoroutineCtx) {
    @JvmField val elements = arrayOfNulls<Any?>(count)
}

object ThreadContextOps {
    @JvmField val findOne: (Any?, Any?) -> Any? = { found, element -> found ?: element }
    @JvmField val countAll: (Any?, Any?) -> Any? = { count, _ -> (count as Int) + 1 }
    @JvmField val updateState: (Any?, Any?) -> Any? = { state, _ -> state }
}

// Saved state and lifecycle.
enum class LifecycleState { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

val Lifecycle.currentState: LifecycleState get() = LifecycleState.values()[state + 1]

interface SavedRegistry {
    fun consumeRestoredState(key: String): Bundle?
    fun reattach()
}

/** Reattaches the registry once the lifecycle starts, then stops listening. */
class StartObserver(@JvmField val lifecycle: Lifecycle, @JvmField val registry: SavedRegistry) : LifecycleEventObserver {
    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: LifecycleEvent) {
        if (event == LifecycleEvent.ON_START) {
            lifecycle.removeObserver(this)
            registry.reattach()
        }
    }
}

/** SavedStateHandleController: the handle of a key, attached to a registry once. */
class SavedStateController(@JvmField val key: String, @JvmField val handle: SavedStateHandle) {
    @JvmField var isAttached = false

    fun attachTo(lifecycle: Lifecycle, registry: SavedRegistry) {
        // Only marks the controller attached, and both arguments go unused. AndroidX's controller
        // also registers the handle's state provider with the registry and observes the lifecycle.
        check(!isAttached) { "Already attached to lifecycleOwner" }
        isAttached = true
    }
}

interface ViewModelRef {
    fun tagged(key: String): Any?
}

// Navigation.
interface NavigatorLookup {
    fun getNavigator(type: KClass<*>): Any?
}

interface NavBuilder {
    val navigatorProvider: NavigatorLookup
    val destinations: MutableList<Any?>
}

class NamedArg(@JvmField val name: String, @JvmField val argument: Any?)

interface ComposeNavigatorRef

fun interface ContentBlock {
    fun content(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any?
}

class ComposeDestination(@JvmField val navigator: ComposeNavigatorRef, @JvmField val content: ContentBlock) {
    @JvmField var route: String? = null
    @JvmField val arguments = LinkedHashMap<String, Any?>()
    @JvmField var enterTransition: Any? = null
    @JvmField var exitTransition: Any? = null
    @JvmField var popEnterTransition: Any? = null
    @JvmField var popExitTransition: Any? = null

    fun setRoute(route: String) {
        this.route = route
    }
}

// Text painting.
interface BrushRef
interface ShadowRef
interface DrawStyleRef

interface DrawCanvas {
    fun translate(dx: Float, dy: Float)
}

interface ParagraphRef {
    fun paint(canvas: DrawCanvas, brush: BrushRef, alpha: Float, shadow: ShadowRef?, decoration: DecorationStyle?, drawStyle: DrawStyleRef?, blendMode: Int)
    fun height(): Float
}

class ParagraphSlot(@JvmField val paragraph: ParagraphRef)

interface MultiParagraphRef {
    val paragraphs: List<Any?>
}

object CanvasApi29 {
    @JvmField val impl = CanvasApi29

    fun enableZ(canvas: Canvas, enable: Boolean) = if (enable) canvas.enableZ() else canvas.disableZ()
}

// Hilt's view model factory of an activity.
interface FactoryEntryPoint

interface DelegateFactory

interface ComponentImpl : FactoryEntryPoint {
    fun viewModelKeys(): Any?
    val singletonComponent: Any?
    val activityComponent: Any?
}

class ComponentBuilder(@JvmField val singletonComponent: Any?, @JvmField val kind: Int, @JvmField val activityComponent: Any?)

class InjectingFactory(@JvmField val keys: Any?, @JvmField val delegate: DelegateFactory, @JvmField val builder: ComponentBuilder)

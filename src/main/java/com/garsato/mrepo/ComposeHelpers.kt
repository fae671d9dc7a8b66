/*
 * Holds static helpers for the app's UI and runtime layers. They cover Compose-style screens for
 * module details, the theme setting and icons; focus-direction and key mapping for Android views;
 * coroutine resumption and exception routing; saved-state and navigation wiring; canvas reorder
 * barriers; and TLS handshake capture. Most composables follow one sequence. Each opens a restart
 * group on the UiComposer, packs per-argument change bits into 3-bit slots of a dirty mask, and
 * skips its body when every slot reads unchanged. On close it stores a restart block that re-runs
 * it with the same arguments. Layout nodes are always built as startNode, then create or reuse,
 * then policy, locals and composite key. The only mutable companion state is the reflective Canvas
 * method cache used by setReorderBarrier.
 */
package com.garsato.mrepo

import android.graphics.Canvas
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.LayoutWeightElement

import com.garsato.mrepo.model.online.OnlineModule
import com.garsato.mrepo.model.online.VersionItem

import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Objects

import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

/**
 * Declares execute and dispatchValue as abstract members; every shared helper lives in the
 * companion object, so callers reach them statically without an instance.
 */
abstract class ComposeHelpers {
    abstract fun execute()
    abstract fun dispatchValue(block: Any?)

    companion object {
        // Canvas method called by setReorderBarrier below API 29 when reordering is enabled; it
        // stays null if the lookup failed, and the call is then skipped.
        @JvmField
        var reorderBarrierMethod: Method? = null

        // Counterpart of reorderBarrierMethod, called when reordering is disabled; null means the
        // in-order barrier is silently not inserted.
        @JvmField
        var inorderBarrierMethod: Method? = null

        // Becomes true after the first lookup attempt whether or not the methods were found, so a
        // failed lookup is not repeated on every draw.
        @JvmField
        var barrierMethodsResolved: Boolean = false

        @JvmField
        val arrangementSpec: ArrangementSpec = ArrangementSpec(27, false)

        @JvmField
        val UNDEFINED: NamedMarker = NamedMarker(3, "UNDEFINED")

        @JvmField
        val REUSABLE_CLAIMED: NamedMarker = NamedMarker(3, "REUSABLE_CLAIMED")

        @JvmField
        val taggedValue: TaggedValue = TaggedValue(28)

        @JvmField
        val taggedHandler: TaggedHandler = TaggedHandler(24)

        // Identity sentinel returned by resolveContinuationValue when the context holds zero
        // thread elements; restoreThreadContext returns at once on it and resumeWithDispatch skips
        // undispatched-completion setup.
        @JvmField
        val NO_THREAD_ELEMENTS_MARKER: NamedMarker = NamedMarker(3, "NO_THREAD_ELEMENTS")

        // Climbs from this coordinate's layout node through parentNode().anchorNode until a node
        // has no parent anchor, then returns that root's outermost coordinates.
        @JvmStatic
        fun LayoutCoords.findRootNode(): LayoutCoords {
            var rootNode: TreeNode = coordinator.layoutNode
            while (rootNode.parentNode()?.anchorNode != null) {
                rootNode = rootNode.parentNode()!!.anchorNode!!
            }
            // Requires the root chain's outer node to be a CoordinatorNode and resolveCoords to
            // return non-null; otherwise a cast or null-assertion exception is thrown.
            return (rootNode.nodeChain.outerNode as CoordinatorNode).resolveCoords()!!
        }

        // Maps ACTION_DOWN to 2 and ACTION_UP to 1; any other action, such as ACTION_MULTIPLE,
        // gives 0.
        @JvmStatic
        fun keyActionType(keyEvent: KeyEvent): Int {
            return when (keyEvent.action) {
                KeyEvent.ACTION_DOWN -> 2
                KeyEvent.ACTION_UP -> 1
                else -> 0
            }
        }

        // Hands the exception to the handler stored under SharedKeys.exceptionHandlerKey in the
        // context. When no handler is present, it goes to RuntimeSupport.handleUncaughtException.
        @JvmStatic
        fun handleCoroutineException(context: CoroutineCtx, exception: Throwable) {
            var newException = exception
            try {
                val handler = context.lookup(SharedKeys.exceptionHandlerKey) as ExceptionHandler?
                if (handler != null) {
                    handler.handleException(context, newException)
                    return
                }
            } catch (t: Throwable) {
                if (newException !== t) {
                    val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
                    wrapped.addSuppressed(newException)
                    newException = wrapped
                }
                RuntimeSupport.handleUncaughtException(context, newException)
                return
            }
            RuntimeSupport.handleUncaughtException(context, newException)
        }

        // Appends a remembered IndicationElement only when enabled; when disabled, the input
        // modifier is returned untouched. The element is rebuilt only if one of the five keys
        // reports a change or nothing has been remembered yet, so recompositions with equal keys
        // reuse the same instance.
        @JvmStatic
        fun rememberedModifier(
            modifier: ModifierChain,
            rippleEnabled: IndicationSpec,
            indicationNode: IndicationTarget?,
            bounded: Boolean,
            rippleRadius: RadiusSpec,
            interactionSource: InteractionSrc?,
            enabled: Boolean,
            composer: UiComposer
        ): ModifierChain {
            // Opened on both paths and closed before returning, so the group structure stays
            // balanced whether or not enabled is set.
            composer.startGroup(1331498025)
            var modifier2 = modifier
            if (enabled) {
                val keys = arrayOf<Any?>(rippleEnabled, indicationNode, bounded, rippleRadius, interactionSource)
                composer.startGroup(-568225417)
                var invalid = false
                // Kotlin's infix or does not short-circuit, so changed() runs for all five keys on
                // every pass and the sequence of composer calls stays the same whatever the first
                // key reports.
                for (index in 0 until 5) {
                    invalid = invalid or composer.changed(keys[index])
                }
                var rememberedValue = composer.rememberedValue()
                // ComposerKeys.empty marks a slot that has never been written, which is the case
                // on first composition.
                if (invalid || rememberedValue === ComposerKeys.empty) {
                    rememberedValue = IndicationElement(rippleEnabled, indicationNode, bounded, rippleRadius, interactionSource)
                    composer.updateRememberedValue(rememberedValue)
                }
                composer.endGroup(false)
                modifier2 = modifier2.then(rememberedValue as ModifierChain)
            }
            composer.endGroup(false)
            return modifier2
        }

        // The first call creates a SnapshotObserverBridge and caches it on the owner, and later
        // calls reuse it. The callback's reads are then observed under ReadCallbacks.defaultScope
        // through the owning OwnerView's snapshot observer. The owner must also be an
        // ObservingNode when nothing is cached yet, and requireOwner's result must be an
        // OwnerView, or a cast fails.
        @JvmStatic
        fun observeSnapshotReads(owner: ObserverNode, callback: Action0) {
            val snapshotObserver = owner.observer ?: SnapshotObserverBridge(owner as ObservingNode)
                .also { owner.observer = it }
            (NodeLookup.requireOwner(owner) as OwnerView).snapshotObserver
                .observeReads(snapshotObserver, ReadCallbacks.defaultScope, callback)
        }

        // A null direction means plain requestFocus(). A non-group view requests focus in that
        // direction. An already focused ViewGroup reports true without moving focus. A focusable
        // group with no focused descendant takes focus itself, and an OwnerView delegates to its
        // own requestFocus. Any other group asks FocusFinder for the next child, starting from the
        // given rect or the current focus, and falls back to requesting focus on itself when no
        // child is found.
        @JvmStatic
        fun View.requestFocusSafely(direction: Int?, previouslyFocusedRect: Rect?): Boolean = when (direction) {
            null -> requestFocus()
            else -> if (this !is ViewGroup) {
                requestFocus(direction, previouslyFocusedRect)
            } else if (isFocused) {
                true
            } else if (isFocusable && !hasFocus()) {
                requestFocus(direction, previouslyFocusedRect)
            } else if (this is OwnerView) {
                requestFocus(direction, previouslyFocusedRect)
            } else if (previouslyFocusedRect != null) {
                // The rect variant lets focus enter the group at the child nearest the area focus
                // is coming from; a null result from FocusFinder falls through to the group's own
                // request.
                FocusFinder.getInstance().findNextFocusFromRect(this, previouslyFocusedRect, direction)
                    ?.requestFocus(direction, previouslyFocusedRect)
                    ?: requestFocus(direction, previouslyFocusedRect)
            } else {
                // Searches from the current focus only when it lies inside this group; otherwise
                // FocusFinder starts with no reference view for that direction.
                val nextTarget = if (hasFocus()) findFocus() else null
                FocusFinder.getInstance()
                    .findNextFocus(this, nextTarget, direction)
                    ?.requestFocus(direction)
                    ?: requestFocus(direction)
            }
        }

        @JvmStatic
        fun restoreThreadContext(context: CoroutineCtx, oldState: Any?) {
            // The marker means resolveContinuationValue installed no thread elements, so there is
            // nothing to restore.
            if (oldState === NO_THREAD_ELEMENTS_MARKER) return

            if (oldState !is ThreadState) {
                val element = context.foldWith(null, ThreadContextOps.findOne) as Any
                GroupHelpers.failUnexpected(element)
                throw NullPointerException()
            }
            val elements = oldState.elements
            val last = elements.size - 1
            if (last >= 0) {
                val element = elements[last]
                throw NullPointerException()
            }
        }

        // A plain continuation just resumes with value. A DispatchedCont first normalizes the
        // value: a failure becomes FailedResult, and a success that comes with a cancellation
        // callback becomes CancellableResult. It then picks one of three routes: hand itself to
        // its dispatcher, queue on an active unconfined event loop, or resume inline on the
        // current thread's loop.
        @JvmStatic
        fun ContinuationRef.resumeWithDispatch(value: Any?, dispatchResumption: Action1?) {
            if (this is DispatchedCont) {
                // exceptionOf returns the failure carried by value, or null when value is a
                // success.
                val absoluteValueCopyHelper = ResultSupport.exceptionOf(value)
                val normalizedResult: Any? = if (absoluteValueCopyHelper == null) {
                    if (dispatchResumption != null) CancellableResult(value, dispatchResumption) else value
                } else {
                    FailedResult(absoluteValueCopyHelper, false)
                }
                val delegate = continuation
                delegate.context()
                val dispatcherRef = dispatcher
                // pendingState and resumeMode are set before dispatch so that whoever later runs
                // this continuation from the dispatcher finds the normalized result waiting.
                if (dispatcherRef.needsDispatch()) {
                    pendingState = normalizedResult
                    resumeMode = 1
                    dispatcherRef.dispatch(delegate.context(), this)
                } else {
                    val eventLoop = EventLoops.current()
                    // When this thread is already draining an unconfined loop, the continuation is
                    // queued on that loop instead of resumed inline, and the running drain picks
                    // it up.
                    if (eventLoop.isUnconfinedLoopActive()) {
                        pendingState = normalizedResult
                        resumeMode = 1
                        eventLoop.enqueueUnconfined(this)
                    } else {
                        // Marks the loop as in use for the inline resume. Every exit must balance
                        // it with decrementUseCount, which is why the handleFatal failure path
                        // decrements before rethrowing.
                        eventLoop.incrementUseCount(true)
                        try {
                            val parent = delegate.context().lookup(SharedKeys.jobKey) as JobRef?
                            if (parent != null && !parent.isActive()) {
                                val cancellationException = parent.cancellationException()
                                cancelResult(normalizedResult, cancellationException)
                                resumeWith(SharedFunctions.failureOf(cancellationException))
                            } else {
                                val capturedState = countOrElement
                                val context = delegate.context()
                                // Installs the captured thread-context elements for the duration
                                // of the resume; the returned value is exactly what
                                // restoreThreadContext needs afterwards, or the no-elements
                                // marker.
                                val contextValueHelper = resolveContinuationValue(context, capturedState)
                                val workerContext = if (contextValueHelper !== NO_THREAD_ELEMENTS_MARKER) {
                                    CommonUtils.undispatchedCompletion(delegate, context, contextValueHelper)
                                } else {
                                    null
                                }
                                try {
                                    delegate.resumeWith(value)
                                } finally {
                                    // Runs in finally so the context is restored even when
                                    // resumeWith throws. Without an undispatched completion it
                                    // always restores; with one, it restores only if
                                    // clearThreadContext returns true.
                                    if (workerContext == null || workerContext.clearThreadContext()) {
                                        restoreThreadContext(context, contextValueHelper)
                                    }
                                }
                            }

                            // Drains every task queued on the unconfined loop while this resume
                            // ran, including continuations that took the queueing branch above.
                            while (eventLoop.processNextUnconfined()) {
                            }
                        } catch (throwable: Throwable) {
                            // Any throwable from the inline path goes to handleFatal; only a
                            // throwable raised by handleFatal itself escapes, after the use count
                            // is released.
                            try {
                                handleFatal(throwable, null)
                            } catch (fatal: Throwable) {
                                eventLoop.decrementUseCount(true)
                                throw fatal
                            }
                        }
                        eventLoop.decrementUseCount(true)
                    }
                }
            } else {
                resumeWith(value)
            }
        }

        // Folds the context with ThreadContextOps.countAll starting from 0;
        // resolveContinuationValue treats a result of 0 as no thread elements. A null fold result
        // throws NullPointerException.
        @JvmStatic
        fun CoroutineCtx.consumeThreadElement(): Any {
            return foldWith(0, ThreadContextOps.countAll)!!
        }

        // Maps FocusDir codes to View.FOCUS_* constants and is the inverse of toFocusDirection.
        // For example, 5 gives FOCUS_UP and FOCUS_UP gives FocusDir(5). Codes outside 1 to 6 give
        // null.
        @JvmStatic
        val Int.direction: Int?
            get() = when {
                FocusDir.same(this, 5) -> View.FOCUS_UP
                FocusDir.same(this, 6) -> View.FOCUS_DOWN
                FocusDir.same(this, 3) -> View.FOCUS_LEFT
                FocusDir.same(this, 4) -> View.FOCUS_RIGHT
                FocusDir.same(this, 1) -> View.FOCUS_FORWARD
                FocusDir.same(this, 2) -> View.FOCUS_BACKWARD
                else -> null
            }

        // Reverse mapping from View.FOCUS_* constants to FocusDir codes; any other int gives null,
        // which requestFocusSafely-style callers can treat as no direction.
        @JvmStatic
        fun Int.toFocusDirection(): FocusDir? = when (this) {
            View.FOCUS_BACKWARD -> FocusDir(2)
            View.FOCUS_FORWARD -> FocusDir(1)
            View.FOCUS_LEFT -> FocusDir(3)
            View.FOCUS_UP -> FocusDir(5)
            View.FOCUS_RIGHT -> FocusDir(4)
            View.FOCUS_DOWN -> FocusDir(6)
            else -> null
        }

        // Splits the value into its upper 32 bits as start and lower 32 bits as end, then repacks
        // them with RangePacking.pack. For example, 0x0000000500000002 gives start 5 and end 2.
        @JvmStatic
        fun Long.normalizePackedRange(): Long {
            val start = (this shr 32).toInt()
            val end = (this and 0xffffffffL).toInt()
            return RangePacking.pack(start, end)
        }

        // Names capitalization codes -1 through 3; any other value yields "Invalid" rather than
        // throwing.
        @JvmStatic
        val Int.textGranularityName: String
            get() = when {
                capitalizationEquals(this, -1) -> "Unspecified"
                capitalizationEquals(this, 0) -> "None"
                capitalizationEquals(this, 1) -> "Characters"
                capitalizationEquals(this, 2) -> "Words"
                capitalizationEquals(this, 3) -> "Sentences"
                else -> "Invalid"
            }

        // Builds SurfaceColors from the local color scheme. Bit 2 of params means the caller gave
        // no color. The container color is then the surface tinted for elevation 3 if surface
        // equals the scheme's surface, or the plain surface otherwise. With the bit clear, the
        // passed color is used as is.
        @JvmStatic
        fun rememberTextStyleDefaults(color: Long, composer: UiComposer, params: Int): SurfaceColors {
            composer.startKeyedGroup(-373542380)
            val local = ColorSchemes.localScheme
            val surface = (composer.consume(local) as SchemeColors).surface
            var containerColor = color
            if ((params and 2) != 0) {
                val scheme = composer.consume(local) as SchemeColors
                containerColor = if (ColorValues.same(surface, scheme.surface)) {
                    ColorSchemes.surfaceAtElevation(scheme, 3.0f)
                } else {
                    surface
                }
            }
            val onSurface = (composer.consume(local) as SchemeColors).onSurface
            val onSurface2 = (composer.consume(local) as SchemeColors).onSurface
            val onSurfaceVariant = (composer.consume(local) as SchemeColors).onSurfaceVariant
            val colors = SurfaceColors(surface, containerColor, onSurface, onSurface2, onSurfaceVariant)
            composer.endGroup(false)
            return colors
        }

        // Reattaching is deferred to a StartObserver when the state is not INITIALIZED and orders
        // before STARTED. In INITIALIZED, or at STARTED or later, the registry reattaches
        // immediately.
        @JvmStatic
        fun LifecycleRef.attachRegistryWhenStarted(registry: SavedRegistry) {
            val state = currentState
            if (state != LifecycleState.INITIALIZED && state < LifecycleState.STARTED) {
                addObserver(StartObserver(this, registry))
            } else {
                registry.reattach()
            }
        }

        // Uses the captured element count, or counts the context's thread elements when nothing
        // was captured. A count of 0 returns NO_THREAD_ELEMENTS_MARKER so callers skip
        // restoration. A positive Int folds the context into a fresh ThreadState through
        // ThreadContextOps.updateState and returns the fold's result.
        @JvmStatic
        fun resolveContinuationValue(context: CoroutineCtx, capturedState: Any?): Any? {
            var threadElement = capturedState
            if (threadElement == null) {
                threadElement = context.consumeThreadElement()
            }
            return if (threadElement == 0) {
                NO_THREAD_ELEMENTS_MARKER
            } else {
                // Anything other than 0 or an Int is reported to GroupHelpers.failUnexpected.
                if (threadElement !is Int) {
                    GroupHelpers.failUnexpected(threadElement)
                    throw NullPointerException()
                }
                context.foldWith(ThreadState(threadElement, context), ThreadContextOps.updateState)
            }
        }

        // Shows a settings row that opens the theme dialog. params holds one 3-bit slot per
        // argument: bits 1-3 accent, 4-6 darkMode, 7-9 dynamicColor, 10-12 onAccentChange and
        // 13-15 onDynamicColorChange. A slot the caller left 0 is filled by asking the composer.
        // The lowest bit of the slot marks the argument as unchanged and the next bit marks it as
        // changed, so accent gets 2 or 4 and darkMode gets 16 or 32.
        @JvmStatic
        fun ThemeModeSetting(
            accent: Int,
            darkMode: ThemeMode,
            dynamicColor: Boolean,
            onAccentChange: Action1,
            onDynamicColorChange: Action1,
            composer: UiComposer,
            params: Int
        ) {
            composer.startRestartGroup(-145038279)
            var dirty = if ((params and 0xe) == 0) {
                (if (composer.changedInt(accent)) 4 else 2) or params
            } else {
                params
            }
            if ((params and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(darkMode)) 32 else 16)
            }
            if ((params and 0x380) == 0) {
                dirty = dirty or (if (composer.changedBoolean(dynamicColor)) 256 else 128)
            }
            if ((params and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAccentChange)) 2048 else 1024)
            }
            val dirty2 = if ((params and 0xe000) == 0) {
                dirty or (if (composer.changedInstance(onDynamicColorChange)) 16384 else 8192)
            } else {
                dirty
            }
            // 0xb6db keeps bit 0 plus the lowest and highest bit of each of the five slots. The
            // result equals 9362 (2+16+128+1024+8192) only when every slot has its unchanged bit
            // set and high bit clear and bit 0 is clear. Only then, and when the composer allows
            // skipping, is the body skipped.
            if ((dirty2 and 0xb6db) == 9362 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                // Holds whether the theme dialog is showing; its value is cast to Boolean below,
                // so the initializer must produce a Boolean.
                val activeColorPicker = StateHelpers.rememberSaveableState(
                    arrayOf<Any?>(),
                    null,
                    DialogStateInit(0),
                    composer,
                    3080,
                    6
                ) as MutableStateHolder
                val title = ComposeOps.stringRes(R.string.settings_app_theme, composer)
                val subtitle = ComposeOps.stringRes(R.string.settings_app_theme_desc, composer)
                composer.startKeyedGroup(-680586939)
                val stateChanged = composer.changed(activeColorPicker)
                var openDialog = composer.rememberedValue()
                val empty = ComposerKeys.empty
                // The open callback is cached and rebuilt only when the state holder instance
                // changes, so settingItem receives a stable lambda across recompositions.
                if (stateChanged || openDialog === empty) {
                    openDialog = DialogToggle(activeColorPicker, 0)
                    composer.updateRememberedValue(openDialog)
                }
                val onClick = openDialog as Action0
                composer.endGroup(false)
                SharedFunctions.settingItem(
                    title, subtitle, onClick, null, null, null, null, R.drawable.color_swatch, false,
                    composer, 0, 376
                )
                // The dialog is composed only while the flag is true, and its dismiss callback is
                // remembered in its own keyed group separate from the open callback.
                if (activeColorPicker.value as Boolean) {
                    composer.startKeyedGroup(-680584314)
                    val pickerChanged = composer.changed(activeColorPicker)
                    var closeDialog = composer.rememberedValue()
                    if (pickerChanged || closeDialog === empty) {
                        closeDialog = DialogToggle(activeColorPicker, 1)
                        composer.updateRememberedValue(closeDialog)
                    }
                    val onDismiss = closeDialog as Action0
                    composer.endGroup(false)
                    // Shifting left by 3 moves each of this function's slots up one position,
                    // because the dialog takes onDismiss first. For example, accent's bits 1-3
                    // land in bits 4-6, the dialog's accent slot. The dialog's onDismiss slot is
                    // left 0, so it checks that callback itself.
                    val shifted = dirty2 shl 3
                    ThemeSelectionDialog(
                        onDismiss, accent, darkMode, dynamicColor, onAccentChange, onDynamicColorChange, composer,
                        (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or
                            (shifted and 0xe000) or (shifted and 0x70000)
                    )
                }
            }
            // When endRestartGroup returns a scope, the stored block re-runs this function with
            // the same arguments and the original params, so the composer can recompose it alone.
            composer.endRestartGroup()?.let {
                it.block = ThemeSettingRestart(accent, darkMode, dynamicColor, onAccentChange, onDynamicColorChange, params)
            }
        }

        // Shows the theme options in a modal sheet. Six slots in bits 1-18 track onDismiss,
        // accent, darkMode, dynamicColor, onConfirm and onToggleDynamicColor. The body is skipped
        // when (dirty and 0x5b6db) equals 74898, which is 9362 plus 65536 for the sixth slot,
        // meaning all six read unchanged.
        @JvmStatic
        fun ThemeSelectionDialog(
            onDismiss: Action0,
            accent: Int,
            darkMode: ThemeMode,
            dynamicColor: Boolean,
            onConfirm: Action1,
            onToggleDynamicColor: Action1,
            composer: UiComposer,
            params: Int
        ) {
            composer.startRestartGroup(-742760190)
            var dirty = if ((params and 0xe) == 0) {
                (if (composer.changedInstance(onDismiss)) 4 else 2) or params
            } else {
                params
            }
            if ((params and 0x70) == 0) {
                dirty = dirty or (if (composer.changedInt(accent)) 32 else 16)
            }
            if ((params and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(darkMode)) 256 else 128)
            }
            if ((params and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changedBoolean(dynamicColor)) 2048 else 1024)
            }
            if ((params and 0xe000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onConfirm)) 16384 else 8192)
            }
            if ((params and 0x70000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onToggleDynamicColor)) 131072 else 65536)
            }
            if ((dirty and 0x5b6db) == 74898 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                val sheetState = MaterialParts.rememberState(6, 2, composer, true)
                // Only onDismiss's slot (dirty and 0xe) is forwarded to the sheet. The other
                // arguments reach the sheet body through the ThemeDialogContent lambda, which
                // captures them. topRoundedShape(15f) rounds the first two corners.
                MaterialParts.modalSheet(
                    onDismiss, null, sheetState, 0.0f, topRoundedShape(15f), 0L, 0L, 0.0f, 0L, null,
                    InsetsKit.defaultInsets(), null,
                    LambdaKit.composableLambda(
                        132473247,
                        ThemeDialogContent(accent, dynamicColor, onConfirm, darkMode, onToggleDynamicColor),
                        composer
                    ),
                    composer, dirty and 0xe, 384, 3050
                )
            }
            composer.endRestartGroup()?.let {
                it.block = ThemeDialogRestart(onDismiss, accent, darkMode, dynamicColor, onConfirm, onToggleDynamicColor, params)
            }
        }

        // Shows a section for a remote version: a title, a row with the version label and a
        // download button, then a last-updated entry. Three slots track version, isDownloaded and
        // onDownload. The body is skipped when (dirty and 0x2db) equals 146 (2+16+128), meaning
        // all three read unchanged and bit 0 is clear.
        @JvmStatic
        fun VersionInfoCard(
            version: VersionItem,
            isDownloaded: Boolean,
            onDownload: Action1,
            composer: UiComposer,
            params: Int
        ) {
            composer.startRestartGroup(-589959966)
            var dirty = if ((params and 0xe) == 0) {
                (if (composer.changed(version)) 4 else 2) or params
            } else {
                params
            }
            if ((params and 0x70) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isDownloaded)) 32 else 16)
            }
            if ((params and 0x380) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDownload)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                val empty = ModifierRoot.empty
                val padding = 16f
                val columnModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(
                    androidx.compose.foundation.layout.PaddingKt.padding(empty, padding),
                    1.0f
                )
                val columnSpacing = ArrangementKit.spacedBy(padding)
                composer.startGroup(-483455358)
                val columnPolicy = ColumnPolicy.measurePolicy(columnSpacing, SharedKeys.startAlignment, composer)
                composer.startGroup(-1323940314)
                val columnKey = composer.compositeKeyHash
                val columnLocals = composer.currentLocals()
                val factory = NodeSetters.nodeFactory
                val columnContent = LayoutKit.materializerOf(columnModifier)
                // Checked once and reused for the row below. A composer whose applier is not a
                // NodeApplier cannot host these layout nodes, and invalidApplier reports that
                // before the throw.
                val hasApplier = composer.applier is NodeApplier
                if (!hasApplier) {
                    MaterialParts.invalidApplier()
                    throw NullPointerException()
                }
                // The order matters: startNode comes first, then createNode on first insertion or
                // useNode when recomposing, then the policy, locals and key updates. This way the
                // node exists before its properties are set.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setMeasurePolicy
                ComposeOps.applyUpdate(composer, setPolicy, columnPolicy)
                val setLocals = NodeSetters.setLocals
                ComposeOps.applyUpdate(composer, setLocals, columnLocals)
                val setKey = NodeSetters.setCompositeKey
                // The composite key is pushed only on insertion or when the remembered key
                // differs, sparing a redundant node update on recomposition.
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    GroupHelpers.updateCompositeKey(columnKey, composer, columnKey, setKey)
                }
                GroupHelpers.invokeMaterialized(0, columnContent, UpdaterScope(composer), composer, 2058660585)
                val title = ComposeOps.stringRes(R.string.view_module_cloud, composer)
                val titleStyle = (composer.consume(TypographyLocals.local) as TypeScale).titleStyle
                TextKit.text(
                    title, null, (composer.consume(ColorSchemes.localScheme) as SchemeColors).primary, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530
                )
                val rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(empty, 1.0f)
                val centerVertically = SharedKeys.centerVertically
                val rowSpacing = ArrangementKit.spacedBy(padding)
                composer.startGroup(693286680)
                val rowPolicy = RowPolicy.measurePolicy(rowSpacing, centerVertically, composer)
                composer.startGroup(-1323940314)
                val rowKey = composer.compositeKeyHash
                val rowLocals = composer.currentLocals()
                val rowContent = LayoutKit.materializerOf(rowModifier)
                if (!hasApplier) {
                    MaterialParts.invalidApplier()
                    throw NullPointerException()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeOps.applyUpdate(composer, setPolicy, rowPolicy)
                ComposeOps.applyUpdate(composer, setLocals, rowLocals)
                if (composer.inserting || composer.rememberedValue() != rowKey) {
                    GroupHelpers.updateCompositeKey(rowKey, composer, rowKey, setKey)
                }
                GroupHelpers.invokeMaterialized(0, rowContent, UpdaterScope(composer), composer, 2058660585)
                val versionLabel = ComposeOps.stringRes(R.string.view_module_version, composer)
                val versionName = version.version
                val versionText = VersionFormat.label(version.versionCode, versionName)
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                // Weight 1 lets the version label take the row's remaining width, so the download
                // button ends up at the row's end; coerceAtMost leaves 1.0 unchanged.
                LabeledValue(
                    versionLabel, versionText,
                    LayoutWeightElement(MathKit.coerceAtMost(1.0f, Float.MAX_VALUE), true),
                    composer, 0, 0
                )
                composer.startKeyedGroup(-1513126977)
                // The click action is rebuilt only when the version slot reads changed (4) or the
                // onDownload slot reads changed (256). isDownloaded is not a key because
                // BoundAction captures only onDownload and version.
                val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x380) == 256)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === ComposerKeys.empty) {
                    onClick = BoundAction(onDownload, 5, version)
                    composer.updateRememberedValue(onClick)
                }
                val downloadAction = onClick as Action0
                composer.endGroup(false)
                // Shifting left by 6 moves isDownloaded's slot from bits 4-6 to bits 10-12, the
                // slot of iconButton's fourth argument, where isDownloaded is passed.
                ButtonKit.iconButton(
                    downloadAction, ButtonContent.leadingContent, null, isDownloaded, ButtonContent.trailingContent,
                    null, null, null, null, null, null, composer, ((dirty shl 6) and 0x1c00) or 0x6030, 0, 2020
                )
                GroupHelpers.endGroups(composer, false, true, false, false)
                // params2 of 4 lets LabeledValue default its modifier. If the formatted timestamp
                // is blank, LabeledValue draws nothing for this entry.
                LabeledValue(
                    ComposeOps.stringRes(R.string.view_module_last_updated, composer),
                    CommonUtils.formatTimestamp(version.timestamp),
                    null, composer, 0, 4
                )
                GroupHelpers.endGroups(composer, false, true, false, false)
            }
            composer.endRestartGroup()?.let {
                it.block = SectionRestart(version, isDownloaded, onDownload, params, 1)
            }
        }

        // Draws a painter in a layout node, with optional semantics. Each bit of defaults picks a
        // default value: 4 the empty modifier, 8 center alignment, 0x10 fit scale, 0x20 alpha 1.0
        // and 0x40 no color filter. It has no skip check. The restart block stores the resolved
        // values together with the original params and defaults.
        @JvmStatic
        fun PainterBox(
            painter: PainterRef,
            contentDescription: String?,
            modifier: ModifierChain?,
            alignment: BoxAlign?,
            contentScale: TaggedValue?,
            alpha: Float,
            colorFilter: TintFilter?,
            composer: UiComposer,
            params: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(1142754848)
            var semanticsModifier: ModifierChain = ModifierRoot.empty
            val boxModifier = if ((defaults and 4) != 0) semanticsModifier else modifier
            val boxAlignment = if ((defaults and 8) != 0) SharedKeys.centerAlignment else alignment
            val boxScale = if ((defaults and 0x10) != 0) ScaleDefaults.fit else contentScale
            var boxAlpha = alpha
            if ((defaults and 0x20) != 0) {
                boxAlpha = 1.0f
            }
            val boxFilter = if ((defaults and 0x40) != 0) null else colorFilter
            // A content description adds a semantics modifier whose setter is remembered and
            // rebuilt only when the description changes. A null description opens no group and
            // adds no semantics.
            if (contentDescription != null) {
                composer.startGroup(-1521136142)
                val descriptionChanged = composer.changed(contentDescription)
                var semantics = composer.rememberedValue()
                if (descriptionChanged || semantics === ComposerKeys.empty) {
                    semantics = SemanticsSetter(3, contentDescription)
                    composer.updateRememberedValue(semantics)
                }
                val applySemantics = semantics as Action1
                composer.endGroup(false)
                semanticsModifier = SemanticsKit.semantics(semanticsModifier, false, applySemantics)
            }
            // boxModifier must be non-null, which is guaranteed only when bit 4 of defaults is
            // set; a null caller modifier without that bit throws. The paint modifier is appended
            // after the semantics and clip modifiers.
            val paintModifier = androidx.compose.ui.draw.PainterModifierKt.paint(
                MaterialParts.clipToBounds(boxModifier!!.then(semanticsModifier)),
                painter, boxAlignment, boxScale, boxAlpha, boxFilter, 2
            )
            val policy = BoxPolicies.empty
            composer.startGroup(544976794)
            val keyHash = composer.compositeKeyHash
            val materialized = CommonUtils.materializeModifier(composer, paintModifier)
            val locals = composer.currentLocals()
            val factory = NodeSetters.nodeFactory
            composer.startGroup(1405779621)
            if (composer.applier !is NodeApplier) {
                MaterialParts.invalidApplier()
                throw NullPointerException()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(FactoryWrapper(factory, 6))
            } else {
                composer.useNode()
            }
            ComposeOps.applyUpdate(composer, NodeSetters.setMeasurePolicy, policy)
            ComposeOps.applyUpdate(composer, NodeSetters.setLocals, locals)
            ComposeOps.applyUpdate(composer, NodeSetters.setModifier, materialized)
            val setKey = NodeSetters.setCompositeKey
            // As in the other layouts, the key is written only on insertion or when it differs
            // from the remembered one.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                GroupHelpers.updateCompositeKey(keyHash, composer, keyHash, setKey)
            }
            // Closes the node group first, then the two groups opened before it, innermost first,
            // keeping starts and ends paired.
            composer.endGroup(true)
            composer.endGroup(false)
            composer.endGroup(false)
            composer.endRestartGroup()?.let {
                it.block = PainterBoxRestart(
                    painter, contentDescription, boxModifier, boxAlignment, boxScale, boxAlpha, boxFilter,
                    params, defaults
                )
            }
        }

        // Puts high in the upper 32 bits and low in the lower 32. Masking low stops a negative
        // value from sign-extending over high. For example, packInts(1, -1) gives
        // 0x00000001FFFFFFFF, while without the mask the result would be -1.
        @JvmStatic
        fun packInts(high: Int, low: Int): Long {
            return (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
        }

        // Shows the local-module section, laid out like VersionInfoCard: a title, a row with the
        // version label and a toggle bound to isDownloaded, and a last-updated value. Unlike
        // VersionInfoCard it builds no dirty mask and never skips; change checks for the toggle's
        // callback read params directly.
        @JvmStatic
        fun LocalModuleInfo(
            info: InstalledModule,
            isDownloaded: Boolean,
            onDownload: Action1,
            composer: UiComposer,
            params: Int
        ) {
            composer.startRestartGroup(784568132)
            val empty = ModifierRoot.empty
            val padding = 16f
            val columnModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(
                androidx.compose.foundation.layout.PaddingKt.padding(empty, padding),
                1.0f
            )
            val columnSpacing = ArrangementKit.spacedBy(padding)
            composer.startGroup(-483455358)
            val columnPolicy = ColumnPolicy.measurePolicy(columnSpacing, SharedKeys.startAlignment, composer)
            composer.startGroup(-1323940314)
            val columnKey = composer.compositeKeyHash
            val columnLocals = composer.currentLocals()
            val factory = NodeSetters.nodeFactory
            val columnContent = LayoutKit.materializerOf(columnModifier)
            val hasApplier = composer.applier is NodeApplier
            if (!hasApplier) {
                MaterialParts.invalidApplier()
                throw NullPointerException()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = NodeSetters.setMeasurePolicy
            ComposeOps.applyUpdate(composer, setPolicy, columnPolicy)
            val setLocals = NodeSetters.setLocals
            ComposeOps.applyUpdate(composer, setLocals, columnLocals)
            val setKey = NodeSetters.setCompositeKey
            if (composer.inserting || composer.rememberedValue() != columnKey) {
                GroupHelpers.updateCompositeKey(columnKey, composer, columnKey, setKey)
            }
            GroupHelpers.invokeMaterialized(0, columnContent, UpdaterScope(composer), composer, 2058660585)
            val title = ComposeOps.stringRes(R.string.view_module_local, composer)
            val titleStyle = (composer.consume(TypographyLocals.local) as TypeScale).titleStyle
            TextKit.text(
                title, null, (composer.consume(ColorSchemes.localScheme) as SchemeColors).primary, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530
            )
            val rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(empty, 1.0f)
            val centerVertically = SharedKeys.centerVertically
            val rowSpacing = ArrangementKit.spacedBy(padding)
            composer.startGroup(693286680)
            val rowPolicy = RowPolicy.measurePolicy(rowSpacing, centerVertically, composer)
            composer.startGroup(-1323940314)
            val rowKey = composer.compositeKeyHash
            val rowLocals = composer.currentLocals()
            val rowContent = LayoutKit.materializerOf(rowModifier)
            if (!hasApplier) {
                MaterialParts.invalidApplier()
                throw NullPointerException()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeOps.applyUpdate(composer, setPolicy, rowPolicy)
            ComposeOps.applyUpdate(composer, setLocals, rowLocals)
            if (composer.inserting || composer.rememberedValue() != rowKey) {
                GroupHelpers.updateCompositeKey(rowKey, composer, rowKey, setKey)
            }
            GroupHelpers.invokeMaterialized(0, rowContent, UpdaterScope(composer), composer, 2058660585)
            val versionLabel = ComposeOps.stringRes(R.string.view_module_version, composer)
            val versionName = info.version
            val versionText = VersionFormat.label(info.versionCode, versionName)
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
            }
            LabeledValue(
                versionLabel, versionText,
                LayoutWeightElement(MathKit.coerceAtMost(1.0f, Float.MAX_VALUE), true),
                composer, 0, 0
            )
            composer.startKeyedGroup(405977059)
            // A slot counts as changed in two cases. Either the caller left it undetermined and
            // the composer reports a change, or the caller already marked it changed. For
            // onDownload, value 0 gives 0x180 after the xor, which exceeds 256 and triggers the
            // check. Value 128 (unchanged) gives 256 and is not checked. Value 256 (changed)
            // matches the equality test directly.
            val callbackChanged = (((params and 0x380) xor 0x180) > 256 && composer.changed(onDownload)) ||
                (params and 0x180) == 256
            // The same test for isDownloaded's slot in bits 4-6: 0 triggers changedBoolean, 16
            // reads unchanged, and 32 reads changed without asking the composer.
            val invalid = ((((params and 0x70) xor 0x30) > 32 && composer.changedBoolean(isDownloaded)) ||
                (params and 0x30) == 32) or callbackChanged
            var onToggle = composer.rememberedValue()
            if (invalid || onToggle === ComposerKeys.empty) {
                onToggle = ToggleAction(onDownload, isDownloaded)
                composer.updateRememberedValue(onToggle)
            }
            val toggleAction = onToggle as Action0
            composer.endGroup(false)
            // Shifting params right by 3 moves isDownloaded's slot from bits 4-6 to bits 1-3, the
            // toggle's first-argument slot, since isDownloaded is passed first.
            ButtonKit.toggle(
                isDownloaded, toggleAction,
                LambdaKit.composableLambda(2143953307, ToggleIcon(2, isDownloaded), composer),
                null, false,
                LambdaKit.composableLambda(-1977067170, ToggleIcon(3, isDownloaded), composer),
                null, null, null, null, null, null, composer, ((params shr 3) and 0xe) or 0x30180, 0, 4056
            )
            GroupHelpers.endGroups(composer, false, true, false, false)
            composer.startKeyedGroup(1953813857)
            val lastUpdated = info.lastUpdated
            // A lastUpdated of 0 is treated as unknown and hides the entry. Otherwise the
            // millisecond value is shown as a local date-time in the system zone, using its
            // toString form.
            if (lastUpdated != 0L) {
                val updatedLabel = ComposeOps.stringRes(R.string.view_module_last_updated, composer)
                val instant = CommonUtils.instantOfMillis(lastUpdated)
                LabeledValue(
                    updatedLabel,
                    StateHelpers.toLocalDateTime(instant, LayoutBits.systemZone()).toString(),
                    null, composer, 0, 4
                )
            }
            GroupHelpers.endGroups(composer, false, false, true, false)
            composer.endGroup(false)
            composer.endRestartGroup()?.let {
                it.block = SectionRestart(info, isDownloaded, onDownload, params, 2)
            }
        }

        // Wraps module content in a surface with 20-unit rounded corners and the scheme's surface
        // color; all inner layout is built by ModuleCardContent from the captured values. Bits of
        // params2 pick defaults: 4 sets enabled to false, 8 sets padding to 1.0, 0x10 selects no
        // decoration, 0x20 drops modifier2 and 0x40 drops saturation. It never skips.
        @JvmStatic
        fun ModuleSurface(
            module: InstalledModule,
            progress: Float,
            enabled: Boolean,
            padding: Float,
            useDefaultShape: DecorationStyle?,
            modifier2: Action2?,
            saturation: Action3?,
            content: Action3,
            composer: UiComposer,
            params: Int,
            params2: Int
        ) {
            composer.startRestartGroup(-2018824947)
            var isEnabled = enabled
            if ((params2 and 4) != 0) {
                isEnabled = false
            }
            var surfacePadding = padding
            if ((params2 and 8) != 0) {
                surfacePadding = 1.0f
            }
            val decoration = if ((params2 and 0x10) != 0) DecorationStyle.none else useDefaultShape
            val leading = if ((params2 and 0x20) != 0) null else modifier2
            val trailing = if ((params2 and 0x40) != 0) null else saturation
            val surfaceColor = (composer.consume(ColorSchemes.localScheme) as SchemeColors).surface
            SurfaceKit.surface(
                null, ShapeKit.rounded(20), surfaceColor, 0L, 1, 0.0f, null,
                LambdaKit.composableLambda(
                    -823561688,
                    ModuleCardContent(trailing, surfacePadding, module, decoration, isEnabled, progress, leading, content),
                    composer
                ),
                composer, 12607488, 105
            )
            composer.endRestartGroup()?.let {
                it.block = ModuleCardRestart(
                    module, progress, isEnabled, surfacePadding, decoration, leading, trailing, content, params, params2
                )
            }
        }

        // Shows a scrollable page for one module: the description section, then VersionInfoCard
        // when item is non-null and LocalModuleInfo when local is non-null, each followed by a
        // divider. Each optional section sits in its own keyed group, so showing or hiding one
        // leaves the other's group structure intact.
        @JvmStatic
        fun ModuleOverview(
            online: OnlineModule,
            item: VersionItem?,
            local: InstalledModule?,
            installEnabled: Boolean,
            updateChecked: Boolean,
            onUpdateToggle: Action1,
            onInstall: Action1,
            composer: UiComposer,
            params: Int
        ) {
            composer.startRestartGroup(-1453378935)
            val empty = ModifierRoot.empty
            val fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(empty, 1.0f)
            val zero: Int = 0
            val scrollModifier = InsetsKit.verticalScroll(fillModifier, InsetsKit.rememberScroll(composer))
            composer.startGroup(-483455358)
            val top = ArrangementKit.top
            val start = SharedKeys.startAlignment
            val outerPolicy = ColumnPolicy.measurePolicy(top, start, composer)
            composer.startGroup(-1323940314)
            val outerKey = composer.compositeKeyHash
            val outerLocals = composer.currentLocals()
            val factory = NodeSetters.nodeFactory
            val outerContent = LayoutKit.materializerOf(scrollModifier)
            val hasApplier = composer.applier is NodeApplier
            if (!hasApplier) {
                MaterialParts.invalidApplier()
                throw NullPointerException()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = NodeSetters.setMeasurePolicy
            ComposeOps.applyUpdate(composer, setPolicy, outerPolicy)
            val setLocals = NodeSetters.setLocals
            ComposeOps.applyUpdate(composer, setLocals, outerLocals)
            val setKey = NodeSetters.setCompositeKey
            if (composer.inserting || composer.rememberedValue() != outerKey) {
                GroupHelpers.updateCompositeKey(outerKey, composer, outerKey, setKey)
            }
            // Here the materialized content is invoked directly and its content group is opened
            // right after, instead of going through invokeMaterialized.
            outerContent.call(UpdaterScope(composer), composer, zero)
            composer.startGroup(2058660585)
            val innerModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(
                androidx.compose.foundation.layout.PaddingKt.padding(empty, 16f),
                1.0f
            )
            composer.startGroup(-483455358)
            val innerPolicy = ColumnPolicy.measurePolicy(top, start, composer)
            composer.startGroup(-1323940314)
            val innerKey = composer.compositeKeyHash
            val innerLocals = composer.currentLocals()
            val innerContent = LayoutKit.materializerOf(innerModifier)
            if (!hasApplier) {
                MaterialParts.invalidApplier()
                throw NullPointerException()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeOps.applyUpdate(composer, setPolicy, innerPolicy)
            ComposeOps.applyUpdate(composer, setLocals, innerLocals)
            if (composer.inserting || composer.rememberedValue() != innerKey) {
                GroupHelpers.updateCompositeKey(innerKey, composer, innerKey, setKey)
            }
            innerContent.call(UpdaterScope(composer), composer, zero)
            composer.startGroup(2058660585)
            val title = ComposeOps.stringRes(R.string.view_module_description, composer)
            val typography = TypographyLocals.local
            val titleStyle = (composer.consume(typography) as TypeScale).titleStyle
            val schemes = ColorSchemes.localScheme
            TextKit.text(
                title, null, (composer.consume(schemes) as SchemeColors).primary, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530
            )
            LayoutBits.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(empty, 8f))
            val bodyStyle = (composer.consume(typography) as TypeScale).bodyStyle
            val bodyColor = (composer.consume(schemes) as SchemeColors).onSurfaceVariant
            TextKit.text(
                online.description, null, bodyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, bodyStyle, composer, 0, 0, 65530
            )
            GroupHelpers.endGroups(composer, false, true, false, false)
            val dividerAlpha = 0.9f
            UiFunctions.divider(null, dividerAlpha, 0L, composer, 48, 5)
            composer.startKeyedGroup(1930005552)
            if (item != null) {
                // Remaps slots onto VersionInfoCard's three: item from bits 4-6 to 1-3,
                // installEnabled from bits 10-12 to 4-6, and onInstall from bits 19-21 to 7-9.
                VersionInfoCard(
                    item, installEnabled, onInstall, composer,
                    ((params shr 3) and 0xe) or ((params shr 6) and 0x70) or ((params shr 12) and 0x380)
                )
                UiFunctions.divider(null, dividerAlpha, 0L, composer, 48, 5)
            }
            composer.endGroup(false)
            composer.startKeyedGroup(1930012375)
            if (local != null) {
                val shifted = params shr 9
                // Shifting by 9 moves updateChecked from bits 13-15 to 4-6 and onUpdateToggle from
                // bits 16-18 to 7-9. local's own slot is not forwarded, and the constant 8 is
                // passed in its place.
                LocalModuleInfo(local, updateChecked, onUpdateToggle, composer, 8 or (shifted and 0x70) or (shifted and 0x380))
                UiFunctions.divider(null, dividerAlpha, 0L, composer, 48, 5)
            }
            GroupHelpers.endGroups(composer, false, false, true, false)
            composer.endGroup(false)
            composer.endRestartGroup()?.let {
                it.block = OverviewRestart(online, item, local, installEnabled, updateChecked, onUpdateToggle, onInstall, params)
            }
        }

        // Draws a 150-unit icon at alpha 0.1 through a tinting filter. params2 bit 1 forces
        // iconRes's slot to 6 without a change check. Bit 2 means no tint was supplied, and the
        // scheme's outline color is used instead.
        @JvmStatic
        fun FadedIcon(iconRes: Int, tint: Long, composer: UiComposer, params: Int, params2: Int) {
            composer.startRestartGroup(1628891751)
            var dirty = if ((params2 and 1) != 0) {
                params or 6
            } else if ((params and 0xe) == 0) {
                params or (if (composer.changedInt(iconRes)) 4 else 2)
            } else {
                params
            }
            var tintColor = tint
            if ((params and 0x70) == 0) {
                dirty = dirty or (if ((params2 and 2) == 0 && composer.changedLong(tintColor)) 32 else 16)
            }
            // 0x5b keeps bit 0 and the low and high bits of both slots; 18 (2+16) means both read
            // unchanged.
            if ((dirty and 0x5b) == 18 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                // Defaults are resolved between startDefaults and endDefaults. With params bit 0
                // set and defaults still valid, recomputation is skipped. Otherwise a missing tint
                // is read from the scheme. In both cases a defaulted tint has its slot cleared,
                // since the value did not come from the caller.
                composer.startDefaults()
                if ((params and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((params2 and 2) != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                } else if ((params2 and 2) != 0) {
                    tintColor = (composer.consume(ColorSchemes.localScheme) as SchemeColors).outline
                    dirty = dirty and 0x70.inv()
                }
                composer.endDefaults()
                val sizeModifier = androidx.compose.foundation.layout.SizeKt.requiredSize(ModifierRoot.empty, 150f)
                // defaults of 24 sets bits 8 and 0x10, so PainterBox uses center alignment and fit
                // scale while keeping the size modifier, alpha 0.1 and filter passed here.
                PainterBox(
                    UiFunctions.painterRes(iconRes, composer, dirty and 0xe), null, sizeModifier, null, null, 0.1f,
                    TintFilter(
                        tintColor, 5,
                        if (Build.VERSION.SDK_INT >= 29) {
                            BlendFilters.impl.blendFilter(tintColor, 5)
                        } else {
                            PorterDuffColorFilter(LambdaKit.toArgb(tintColor), LayoutKit.toPorterDuffMode(5))
                        }
                    ),
                    composer, 197048, 24
                )
            }
            composer.endRestartGroup()?.let {
                it.block = FadedIconRestart(iconRes, params, params2, tintColor)
            }
        }

        // Shows a single title-style text padded 18 on start and top. The body is skipped when
        // (dirty and 0xb), keeping bits 0, 1 and 3, equals 2, meaning text reads unchanged.
        @JvmStatic
        fun SectionTitle(text: String, composer: UiComposer, params: Int) {
            composer.startRestartGroup(888442824)
            val dirty = if ((params and 0xe) == 0) {
                (if (composer.changed(text)) 4 else 2) or params
            } else {
                params
            }
            if ((dirty and 0xb) == 2 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                val titleStyle = (composer.consume(TypographyLocals.local) as TypeScale).titleStyle
                val empty = ModifierRoot.empty
                val inset = 18f
                TextKit.text(
                    text, androidx.compose.foundation.layout.PaddingKt.padding(empty, inset, inset, 0.0f, 0.0f, 12), 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                    (dirty and 0xe) or 0x30, 0, 65532
                )
            }
            composer.endRestartGroup()?.let {
                it.block = TitleRestart(params, 0, text)
            }
        }

        // Shows a label above a value in a column spaced 4 apart. Bits 1, 2 and 4 of params2 mark
        // label, value and modifier as defaulted and fill their slots without change checks. A
        // defaulted modifier becomes the empty modifier.
        @JvmStatic
        fun LabeledValue(
            label: String,
            value: String?,
            modifier: ModifierChain?,
            composer: UiComposer,
            params: Int,
            params2: Int
        ) {
            composer.startRestartGroup(301150021)
            var dirty = if ((params2 and 1) != 0) {
                params or 6
            } else if ((params and 0xe) == 0) {
                (if (composer.changed(label)) 4 else 2) or params
            } else {
                params
            }
            if ((params2 and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((params and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(value)) 32 else 16)
            }
            val modifierDefault = params2 and 4
            var boxModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((params and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            // 0x2db against 146 means all three slots read unchanged and bit 0 is clear.
            if ((dirty and 0x2db) == 146 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    boxModifier = ModifierRoot.empty
                }
                // A null or blank value draws nothing. The restart group is closed here and its
                // block stored before returning, so the group is never left open and a later value
                // can recompose this function.
                if (value == null || TextChecks.isBlank(value)) {
                    composer.endRestartGroup()?.let {
                        it.block = LabeledValueRestart(label, value, boxModifier, params, params2, 0)
                    }
                    return
                }
                // boxModifier must be non-null here; that holds when the defaults bit was set,
                // while a caller passing null without it throws.
                val columnModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(boxModifier!!, 1.0f)
                val spacing = ArrangementKit.spacedBy(4f)
                composer.startGroup(-483455358)
                val policy = ColumnPolicy.measurePolicy(spacing, SharedKeys.startAlignment, composer)
                composer.startGroup(-1323940314)
                val keyHash = composer.compositeKeyHash
                val locals = composer.currentLocals()
                val factory = NodeSetters.nodeFactory
                val columnContent = LayoutKit.materializerOf(columnModifier)
                if (composer.applier !is NodeApplier) {
                    MaterialParts.invalidApplier()
                    throw NullPointerException()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeOps.applyUpdate(composer, NodeSetters.setMeasurePolicy, policy)
                ComposeOps.applyUpdate(composer, NodeSetters.setLocals, locals)
                val setKey = NodeSetters.setCompositeKey
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    GroupHelpers.updateCompositeKey(keyHash, composer, keyHash, setKey)
                }
                GroupHelpers.invokeMaterialized(0, columnContent, UpdaterScope(composer), composer, 2058660585)
                val typography = TypographyLocals.local
                val labelStyle = (composer.consume(typography) as TypeScale).titleStyle
                val schemes = ColorSchemes.localScheme
                // The label uses title style in onSurfaceVariant and the value uses body style in
                // the outline color. Each text receives its own slot, and the value's slot moves
                // from bits 4-6 to 1-3.
                TextKit.text(
                    label, null, (composer.consume(schemes) as SchemeColors).onSurfaceVariant, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, dirty and 0xe, 0, 65530
                )
                val valueStyle = (composer.consume(typography) as TypeScale).bodyStyle
                TextKit.text(
                    value, null, (composer.consume(schemes) as SchemeColors).outline, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, valueStyle, composer, (dirty shr 3) and 0xe, 0, 65530
                )
                GroupHelpers.endGroups(composer, false, true, false, false)
            }
            composer.endRestartGroup()?.let {
                it.block = LabeledValueRestart(label, value, boxModifier, params, params2, 1)
            }
        }

        // Looks up the layout node owning this modifier node and reports whether its chain's tail
        // is attached; throws if the tail is not a TailNode.
        @JvmStatic
        fun isTailAttached(node: ModifierNodeRef): Boolean {
            val tail = NodeLookup.requireLayoutNode(node).nodeChain.tail as TailNode
            return tail.attached
        }

        // Acts only when a controller is stored under the tag and not yet attached: it attaches
        // the controller, then reattaches the registry now or when the lifecycle starts. View
        // models without the tag are left alone.
        @JvmStatic
        fun ensureSavedStateAttached(
            viewModel: ViewModelRef,
            registry: SavedRegistry,
            lifecycle: LifecycleRef
        ) {
            val controller = viewModel.tagged("androidx.lifecycle.savedstate.vm.tag") as SavedStateController?
            if (controller != null && !controller.isAttached) {
                controller.attachTo(lifecycle, registry)
                lifecycle.attachRegistryWhenStarted(registry)
            }
        }

        // Builds left, top, right and bottom from the window position plus width and height,
        // writing into the shared ViewScratch.location array. For example, a view at (10, 20)
        // sized 100 by 50 gives (10, 20, 110, 70).
        @JvmStatic
        fun View.getViewBoundsInWindow(): BoundsRect {
            val location = ViewScratch.location
            getLocationInWindow(location)
            val left = location[0]
            return BoundsRect(
                left.toFloat(),
                location[1].toFloat(),
                left.toFloat() + width,
                location[1].toFloat() + height
            )
        }

        @JvmStatic
        fun addComposableDestination(
            builder: NavBuilder,
            route: String,
            arguments: List<NamedArg>,
            enterTransition: Action1,
            exitTransition: Action1,
            content: ContentBlock,
            mask: Int
        ) {
            val empty = EmptyCollections.emptyList
            // Bit 2 of mask means arguments was not supplied, so the shared empty list is used
            // instead.
            val routeArguments = if ((mask and 2) != 0) empty as List<NamedArg> else arguments
            val provider = builder.navigatorProvider
            val navigator = provider.getNavigator(UiFunctions.kClassOf(ComposeNavigatorRef::class.java)) as ComposeNavigatorRef
            val destination = ComposeDestination(navigator, content)
            destination.setRoute(route)
            // Arguments are registered by name in list order.
            for (namedArgument in routeArguments) {
                val argumentName = namedArgument.name
                val argument = namedArgument.argument
                destination.arguments.put(argumentName, argument)
            }
            destination.enterTransition = enterTransition
            destination.exitTransition = exitTransition
            // The enter and exit transitions are reused as the pop transitions, so navigating back
            // animates the same way as navigating forward.
            destination.popEnterTransition = enterTransition
            destination.popExitTransition = exitTransition
            builder.destinations.add(destination)
        }

        // Builds a handle from the state the registry restored under key plus defaultArgs, wraps
        // it in a controller, and attaches it. Then the registry reattaches now or once the
        // lifecycle starts, through attachRegistryWhenStarted.
        @JvmStatic
        fun createSavedStateController(
            registry: SavedRegistry,
            lifecycle: LifecycleRef,
            key: String,
            defaultArgs: Bundle?
        ): SavedStateController {
            val restored = registry.consumeRestoredState(key)
            val handle = StateHelpers.createHandle(restored, defaultArgs)
            val controller = SavedStateController(key, handle)
            controller.attachTo(lifecycle, registry)
            lifecycle.attachRegistryWhenStarted(registry)
            return controller
        }

        // Paints paragraphs in order, translating the canvas down by each paragraph's height so
        // the next one starts below it. The canvas stays translated by the total height
        // afterwards, so callers that keep drawing must save and restore around the call.
        @JvmStatic
        fun paintParagraphs(
            multiParagraph: MultiParagraphRef,
            canvas: DrawCanvas,
            brush: BrushRef,
            alpha: Float,
            shadow: ShadowRef?,
            decoration: DecorationStyle?,
            drawStyle: DrawStyleRef?,
            blendMode: Int
        ) {
            val paragraphs = multiParagraph.paragraphs
            val size = paragraphs.size
            for (index in 0 until size) {
                val slot = paragraphs[index] as ParagraphSlot
                slot.paragraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle, blendMode)
                canvas.translate(0.0f, slot.paragraph.height())
            }
        }

        @JvmStatic
        fun setReorderBarrier(canvas: Canvas, enableReorder: Boolean) {
            // API 29 and above go through CanvasApi29.enableZ. Older levels call the Canvas
            // barrier methods found by reflection, and any lookup or call failure is swallowed,
            // making the call a no-op.
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 29) {
                CanvasApi29.impl.enableZ(canvas, enableReorder)
            } else {
                if (!barrierMethodsResolved) {
                    try {
                        if (sdk == 28) {
                            // The hidden barrier methods are looked up through a reflective getDeclaredMethod call
                            val getDeclaredMethod = Class::class.java.getDeclaredMethod(
                                "getDeclaredMethod",
                                String::class.java,
                                arrayOf<Class<*>>().javaClass
                            )
                            reorderBarrierMethod = getDeclaredMethod.invoke(
                                Canvas::class.java, "insertReorderBarrier", arrayOf<Class<*>>()
                            ) as Method?
                            inorderBarrierMethod = getDeclaredMethod.invoke(
                                Canvas::class.java, "insertInorderBarrier", arrayOf<Class<*>>()
                            ) as Method?
                        } else {
                            reorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                            inorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                        }
                        // Only found methods are made accessible; a null method stays null and its
                        // barrier is skipped later.
                        reorderBarrierMethod?.isAccessible = true
                        inorderBarrierMethod?.isAccessible = true
                    } catch (e: IllegalAccessException) {
                    } catch (e: InvocationTargetException) {
                    } catch (e: NoSuchMethodException) {
                    }
                    // Set outside the try, so a failed lookup still counts as resolved and is not
                    // retried.
                    barrierMethodsResolved = true
                }
                try {
                    // enableReorder inserts the reorder barrier and false inserts the in-order
                    // barrier; exactly one runs per call.
                    if (enableReorder) {
                        reorderBarrierMethod?.invoke(canvas)
                    }
                    if (!enableReorder) {
                        inorderBarrierMethod?.invoke(canvas)
                    }
                } catch (e: IllegalAccessException) {
                } catch (e: InvocationTargetException) {
                }
            }
        }

        @JvmStatic
        fun sameIntValue(first: Int, second: Int): Boolean = first == second

        @JvmStatic
        fun sameIntCode(first: Int, second: Int): Boolean = first == second

        // Plain equality; textGranularityName uses it to compare capitalization codes.
        @JvmStatic
        fun capitalizationEquals(first: Int, second: Int): Boolean = first == second

        @JvmStatic
        fun sameIntKind(first: Int, second: Int): Boolean = first == second

        // Rounds the first two corners by radius and leaves the other two square;
        // ThemeSelectionDialog uses it with 15 for its sheet.
        @JvmStatic
        fun topRoundedShape(radius: Float): CornerShape {
            val flat = 0f
            return CornerShape(DpCorner(radius), DpCorner(radius), DpCorner(flat), DpCorner(flat))
        }

        // Turns an SSL session into HandshakeInfo. A missing cipher suite or protocol throws
        // IllegalStateException. The NULL cipher suites and protocol NONE throw IOException, since
        // no usable handshake was negotiated. An unverified peer gives an empty peer list instead
        // of failing, and absent local certificates give an empty list too.
        @JvmStatic
        @Throws(IOException::class)
        fun handshakeOf(session: SSLSession): HandshakeInfo {
            val empty = EmptyCollections.emptyList
            val cipherSuite = session.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
            if (cipherSuite == "TLS_NULL_WITH_NULL_NULL" || cipherSuite == "SSL_NULL_WITH_NULL_NULL") {
                throw IOException("cipherSuite == $cipherSuite")
            }
            val suite = CipherSuiteRef.registry.forJavaName(cipherSuite)
            val protocol = session.protocol ?: throw IllegalStateException("tlsVersion == null")
            if ("NONE" == protocol) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion = TlsKit.versionOf(protocol)
            val peerCertificates = try {
                val certificates = session.peerCertificates
                if (certificates != null) {
                    ListKit.immutableList(*certificates)
                } else {
                    empty
                }
            } catch (e: SSLPeerUnverifiedException) {
                empty
            }
            val localCertificates = session.localCertificates
            return HandshakeInfo(
                tlsVersion,
                suite,
                if (localCertificates != null) ListKit.immutableList(*localCertificates) else empty,
                PeerCertificatesSupplier(1, peerCertificates)
            )
        }

        // Gets the component for serviceName through FactoryEntryPoint, which must be a
        // ComponentImpl, and takes its view-model keys. It returns an InjectingFactory built from
        // those keys, vpnProtos and a ComponentBuilder over the singleton and activity components.
        // A null vpnProtos throws from requireNonNull.
        @JvmStatic
        fun createServiceInstance(serviceName: ActivityRef, vpnProtos: DelegateFactory): InjectingFactory {
            val messageStream = CommonUtils.entryPointOf(FactoryEntryPoint::class.java, serviceName) as FactoryEntryPoint as ComponentImpl
            val endPoint = messageStream.viewModelKeys()
            val responseStream = ComponentBuilder(messageStream.singletonComponent, 5, messageStream.activityComponent)
            return InjectingFactory(endPoint, Objects.requireNonNull(vpnProtos), responseStream)
        }

        // Uses only the key code, ignoring action and modifiers, so the down and up events of one
        // key yield the same value.
        @JvmStatic
        fun keyOf(event: KeyEvent): Long {
            return RuntimeSupport.keyOf(event.keyCode)
        }
    }
}

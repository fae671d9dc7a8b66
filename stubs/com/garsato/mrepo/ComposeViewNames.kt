/*
 * Stand-ins for the Compose UI pieces ComposeViewHelper.setComposeContent names: the recomposer it
 * is given, the host view it adds into a ComposeContainerView (ComposeViewHost, AndroidComposeView's
 * role: its root layout node shows as a child view, embedded Android views go to its views handler),
 * the applier over that root, the composition made from them, and the one-time global snapshot
 * setup (a channel drained on the main thread, a write observer that signals it, the observers'
 * registry). State writes here invalidate their scopes directly, so there is nothing for the
 * drained signal to apply.
 */
package com.garsato.mrepo

import android.content.Context
import android.widget.FrameLayout
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The recomposer a composition is made under: the coroutine context its effects run in. */
class Recomposer(private val effectCoroutineContext: CoroutineContext) {
    fun getCoroutineContext() = effectCoroutineContext
}

/** The view that hosts a composition: its root node's view, and the handler of embedded views. */
class ComposeViewHost(context: Context, private var coroutineContext: CoroutineContext) :
    FrameLayout(context), ComposeOwnerView, ComposeHostView {
    private val root = LayoutNode().also { node -> node.view = FrameLayout(context).also { addView(it) } }
    private var handler: AndroidViewsHandler? = null
    private var pending: ((Any?) -> Any?)? = null

    override fun getView() = this

    fun getRoot() = root

    fun getCoroutineContext() = coroutineContext

    fun setCoroutineContext(context: CoroutineContext) {
        coroutineContext = context
    }

    override fun `getAndroidViewsHandler$ui_release`(): AndroidViewsHandler =
        handler ?: AndroidViewsHandler(context).also { handler = it; addView(it) }

    /** The owners are the lifecycle of the view this host is added to, once it is added. */
    override fun setOnViewTreeOwnersAvailable(callback: (Any?) -> Any?) {
        // Only a parent that is itself a LifecycleOwner counts, and a callback waits for the next
        // attach; AndroidComposeView finds its owners through the view tree instead.
        val owner = parent as? LifecycleOwner
        if (owner != null) callback(ViewTreeOwners(owner)) else pending = callback
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val callback = pending ?: return
        val owner = parent as? LifecycleOwner ?: return
        pending = null
        callback(ViewTreeOwners(owner))
    }
}

/** The applier over a host's root node (UiApplier). */
class RootWrapper(root: LayoutNode) : Applier(root)

/** The composition of a host's root under a recomposer: a composer over the applier's root. */
class CompositionFactory(@JvmField val recomposer: Recomposer, applier: RootWrapper) : CompositionImpl(Composer(applier.root))

/** The one-time global setup's flag. */
object InstallGuard {
    @JvmField val installed = AtomicBoolean(false)
}

/** The main thread's dispatcher, made on first use. */
object GlobalHolder {
    @JvmField val coroutineContext: Lazy<CoroutineContext> = lazy { MainThreadDispatcher }
}

object CoroutineBuilders {
    @JvmStatic
    fun launch(scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?, block: kotlin.jvm.functions.Function2<*, *, *>, mask: Int) =
        Coroutines.launch(scope, context, start, block, mask)
}

/** Drains the signal channel, sending the snapshot's apply notifications for each signal. */
class ChannelConsumer(private val channel: Channel, completion: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> kotlin.Unit = {
            val values = channel.iterator()
            while (values.hasNext()) {
                values.next()
                PendingRegistry.flush()
            }
        }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<kotlin.Unit>)
    }
}

/** The global write observer (kind 18): signals the channel once per write. */
class ChannelHandler(@JvmField val kind: Int, private val channel: Channel) : (Any?) -> Any? {
    override fun invoke(written: Any?): Any? {
        channel.trySend(Unit.INSTANCE)
        return Unit.INSTANCE
    }
}

/** The global write observers and their lock. */
object PendingRegistry {
    @JvmField val lock = Any()
    @JvmField var handlers: List<Any?> = emptyList()

    /** Advances the global snapshot: nothing is pending, as writes invalidate their scopes at once. */
    @JvmStatic fun flush() {}
}

object ListOps {
    @JvmStatic fun plus(list: List<Any?>, element: Any?): List<Any?> = list + element
}

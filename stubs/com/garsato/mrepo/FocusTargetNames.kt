/*
 * Stand-ins for Compose UI's focus internals under the names FocusTarget (FocusTargetNode) uses:
 * the focus states, the transaction that holds pending states until commit, the focus owner kept
 * per host view, the focus properties gathered from appliers, and the node roles FocusTarget plays.
 * Focus state is kept per node; there is no focus search beyond what FocusTarget itself does.
 */
package com.garsato.mrepo

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.focus.FocusOwnerImpl

/** FocusState, in Compose's order (ordinals 0..3). */
enum class FocusTargetState { Active, ActiveParent, Captured, Inactive }

/** FocusTargetModifierNode. */
interface FocusNode

/** CompositionLocalConsumerModifierNode. */
interface LocalConsumerNode

/** ObserverModifierNode: updateFocusState runs when state the node read has changed. */
interface ReadObserverNode : ObserverNode, ObservingNode {
    fun updateFocusState()
}

/** FocusPropertiesModifierNode: a node that sets the focus properties of the target below it. */
interface FocusPropertiesApplier {
    fun applyFocusProperties(properties: FocusPropertiesState)
}

/** What a properties reader asks of the gathered properties. */
interface FocusPropertyReader {
    fun canFocus(): Boolean
}

/** FocusProperties as gathered: whether the target can take focus and where each direction goes. */
class FocusPropertiesState : FocusPropertyReader {
    @JvmField var canFocus = true
    /**
     * Compose starts each direction at FocusRequester.Default; here an unset direction is null.
     */
    @JvmField var next: Any? = null
    @JvmField var previous: Any? = null
    @JvmField var up: Any? = null
    @JvmField var down: Any? = null
    @JvmField var left: Any? = null
    @JvmField var right: Any? = null
    @JvmField var start: Any? = null
    @JvmField var end: Any? = null
    @JvmField var enter: Any? = null
    @JvmField var exit: Any? = null

    override fun canFocus() = canFocus
}

/** A node that hears when the focus state of the target below it changes (FocusEventModifierNode). */
interface FocusEventNode {
    fun onFocusEvent(state: FocusTargetState)
}

/** FocusOwner: what a host view hands FocusTarget (androidx.compose.ui.focus.FocusOwnerImpl is the one here). */
interface FocusController

/** The focus owner of each host view, made on first use. */
object FocusOwners {
    private val owners = java.util.WeakHashMap<ComposeHostView, FocusOwnerImpl>()

    @JvmStatic
    fun of(host: ComposeHostView): FocusOwnerImpl = synchronized(owners) { owners.getOrPut(host) { FocusOwnerImpl(host) } }
}

/**
 * FocusTransactionManager: states written during a transaction stay pending in states (read first
 * by getFocusState) until commit writes them into the nodes; cancel drops them.
 */
class FocusTransaction {
    @JvmField var active = false
    @JvmField val states = StateMap()

    /** The targets whose committed state is not Inactive: what clearing focus resets. */
    @JvmField val focused = LinkedHashSet<FocusTarget>()

    companion object {
        @JvmStatic
        fun commit(transaction: FocusTransaction) {
            for ((node, state) in transaction.states.entries.toList()) {
                val target = node as FocusTarget
                target.focusState = state as FocusTargetState
                if (state == FocusTargetState.Inactive) transaction.focused.remove(target) else transaction.focused.add(target)
            }
            transaction.states.clear()
            transaction.active = false
        }

        @JvmStatic
        fun cancel(transaction: FocusTransaction) {
            transaction.states.clear()
            transaction.active = false
        }
    }
}

/** The focus calls FocusTarget makes (Compose's requireTransactionManager and invalidateFocusTarget). */
object FocusTransactions {
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun focusOwner(node: BaseObserver) = (ModuleSwitch.requireOwner(node) as ComposeHostView).getFocusOwner() as FocusOwnerImpl

    @JvmStatic
    fun transactionOf(node: FocusTarget): FocusTransaction = focusOwner(node).focusTransactionManager

    /** Refreshes the target's state on the next main-thread turn, as Compose does on its next frame. */
    @JvmStatic
    fun invalidate(node: FocusTarget) {
        main.post { if (node.isAttached) node.updateFocusState() }
    }
}

/** The one multi-kind lambda FocusTarget builds: kind 9 gathers the node's focus properties into holder. */
class IndexedLambda(
    private val holder: kotlin.jvm.internal.Ref.ObjectRef<Any?>, private val kind: Int, private val target: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        check(kind == 9) { "IndexedLambda kind $kind" }
        holder.element = (target as FocusTarget).fetchFocusProperties()
        return kotlin.Unit
    }
}

/** A layout node's modifier nodes, head to tail. */
class ModifierNodes(@JvmField val head: BaseObserver, @JvmField val tail: BaseObserver)

/*
 * Stand-ins for Compose UI's modifier node and pointer input under the names the copied hover
 * node uses. The views here send no pointer events of their own; a node's coroutines run on the
 * main thread.
 */
package com.garsato.mrepo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** Compose UI's Modifier.Node: a node of a modifier chain, with a scope for its coroutines. */
abstract class UiNode {
    private var scope: CoroutineScope? = null

    /**
     * The scope is never cancelled here, not even by onStop, whereas Compose cancels a node's
     * coroutineScope when the node detaches.
     */
    fun coroutineScope(): CoroutineScope =
        scope ?: CoroutineScope(MainThreadDispatcher + SupervisorJob()).also { scope = it }

    /** The node joins the composition. */
    open fun onStart() {}

    /** The node leaves the composition. */
    open fun onStop() {}

    companion object

    /** The node itself (Modifier.Node's node): what a delegating node's callers reach through. */
    @JvmField val node: UiNode = this

    /** Whether the node is attached to a layout node. The stand-in attaches no modifier nodes, so it stays false unless an owner sets it. */
    @JvmField var isAttached = false
}

/** A node that receives pointer events. */
interface PointerInputHandler {
    fun onEvent(event: PointerInputEvent, pass: PointerPass, bounds: Long)
    fun onRelease()
}

/** A pointer event of a type (4 enter, 5 exit: Compose's PointerEventType values). */
class PointerInputEvent(@JvmField val type: Int)

enum class PointerPass { Initial, Main, Final }

object EventTypes {
    @JvmStatic
    fun isSame(type: Int, other: Int) = type == other
}

/** Where a node's interactions go (MutableInteractionSource). */
interface SessionChannel {
    suspend fun emit(interaction: Any?)
    fun tryEmit(interaction: Any?): Boolean
}

/** A hover that started, and its end. */
class Session

class SessionEnd(@JvmField val start: Session)

/** The coroutines a hover node launches: start a session, end it. */
class SessionAcquireTask(private val controller: SessionController, completion: Continuation?) : SuspendLambda(2, completion), Function2 {
    override fun create(completion: Continuation?, value: Any?): Continuation = SessionAcquireTask(controller, completion)

    override suspend fun invokeSuspend(value: Any?): Any? {
        controller.acquireSession()
        return kotlin.Unit
    }
}

class SessionReleaseTask(private val controller: SessionController, completion: Continuation?) : SuspendLambda(2, completion), Function2 {
    override fun create(completion: Continuation?, value: Any?): Continuation = SessionReleaseTask(controller, completion)

    override suspend fun invokeSuspend(value: Any?): Any? {
        controller.releaseSession()
        return kotlin.Unit
    }
}

/** A node that hands its handler scope to the blocks it runs, with their event source. */
interface HandlerHost {
    val handlerScope: HandlerScope
}

interface HandlerScope

interface EventSource

/** A node that observes the state it reads (ObserverModifierNode). */
interface ObserverNode

/** The owner of the nodes: the observer nodes it keeps informed. */
class Owner {
    @JvmField val observers: MutableList<Any?> = ArrayList()
}

/** A node of the semantics tree, and the modifier node that provides one. */
interface NodeBase

class SemanticsNode(@JvmField val id: Int)

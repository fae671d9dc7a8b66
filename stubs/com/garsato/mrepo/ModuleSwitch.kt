/*
 * Stand-in for kotlinx.coroutines' and Compose's top-level helpers that the files reach under one
 * made-up name; each member hands on to the library's own function.
 */
package com.garsato.mrepo

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.awaitCancellation

object ModuleSwitch {
    /**
     * Suspends until the caller's job is cancelled (awaitCancellation). Its frame,
     * InvokeSuspendContinuation, re-enters here on resume and gets the cancellation thrown.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun execute(receiver: Any?, continuation: Continuation): Any? {
        if (continuation is InvokeSuspendContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label -= Int.MIN_VALUE
            ResultSupport.throwOnFailure(continuation.result)
            return continuation.result
        }
        return (suspend { awaitCancellation() }).startCoroutineUninterceptedOrReturn(InvokeSuspendContinuation(continuation))
    }

    /** Kotlin's listOf(element): a list of one. */
    @JvmStatic
    fun listOf(element: Any?): List<Any?> = java.util.Collections.singletonList(element)

    /** The node on top of the hit test's stack, taken off; null once the stack is empty. */
    @JvmStatic
    fun pickNode(stack: ObjectArrayList?): BaseObserver? =
        if (stack == null || stack.size == 0) null else stack.removeAt(stack.size - 1) as BaseObserver

    /** The Modules screen's version row of a module (ModuleItemRows). */
    @JvmStatic
    fun versionItem(hasUpdate: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) =
        ModuleItemRows.versionItem(hasUpdate, onClick, composer, changed)

    /** The Modules screen's buttons of a module (ModuleItemRows). */
    @JvmStatic
    fun moduleButtons(module: LocalModule, enabled: Boolean, action: Function0<*>, composer: Composer, changed: Int) =
        ModuleItemRows.moduleButtons(module, enabled, action, composer, changed)

    /** Kotlin's createCoroutineUnintercepted: block with receiver, run when the result is resumed. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun createCoroutine(receiver: Any?, block: kotlin.jvm.functions.Function2<*, *, *>, completion: kotlin.coroutines.Continuation<*>) =
        (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion as kotlin.coroutines.Continuation<Any?>)

    /** The owner of node's layout node (requireOwner). */
    @JvmStatic
    fun requireOwner(node: BaseObserver): Any =
        checkNotNull(node.coordinator?.layoutNode?.owner) { "This node does not have an owner." }

    /** The layout node of node (requireLayoutNode). */
    @JvmStatic
    fun requireLayoutNode(node: BaseObserver): DrawScopeState =
        checkNotNull(node.coordinator?.layoutNode) { "Cannot obtain node coordinator. Is the Modifier.Node attached?" }

    /** Pushes the head node of each child layout node of node's layout node, the first child last so it pops first. */
    @JvmStatic
    fun addChildren(stack: ObjectArrayList, node: BaseObserver) {
        val children = node.coordinator?.layoutNode?.children ?: return
        for (child in children.asReversed()) child.nodes?.let { stack.add(it.head) }
    }
}

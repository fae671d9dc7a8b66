/*
 * Stand-ins for the kotlinx.coroutines flow builders and operators, Compose's snapshot state map and
 * Timber's tree under the names ModulesViewModel uses; each hands on to the real kotlinx/Timber call.
 */
package com.garsato.mrepo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** MutableStateFlow(value). */
class ListenerStateAtomic(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial)

/** Flow.launchIn(scope). */
object ComposeRuntime {
    @JvmStatic fun launchIn(flow: Flow<*>, scope: kotlinx.coroutines.CoroutineScope) = flow.launchIn(scope)
}

/** flow.onEach(action): the action is a suspend lambda taking the value and the caller's continuation. */
class FlowTransform(source: Flow<*>, action: Function2, mask: Int) :
    Flow<Any?> by source.onEach({ value -> suspendCoroutineUninterceptedOrReturn<Any?> { action.invoke(value, it) } })

/** flow.distinctUntilChanged(). */
class FlowWrapper(source: Flow<*>) : Flow<Any?> by source.distinctUntilChanged()

/** combine(first, second, transform): the transform takes both values and the caller's continuation. */
class ValueBundle(first: Flow<*>, second: Flow<*>, transform: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>, mask: Int) :
    Flow<Any?> by combine(first, second, { a, b -> suspendCoroutineUninterceptedOrReturn<Any?> { transform.invoke(a, b, it) } })

/** flow { block() }: the block takes the collector and the caller's continuation. */
class SafeFlow(mask: Int, block: Function2) :
    Flow<Any?> by flow({ suspendCoroutineUninterceptedOrReturn<Any?> { c -> block.invoke(this, c) } })

/** mutableStateMapOf: reads are tracked and writes recompose the readers, as StateList does. */
class StateMap : AbstractMutableMap<Any?, Any?>() {
    private val items = LinkedHashMap<Any?, Any?>()
    private val version = MutableStateHolder(0)

    private fun written() = version.setValue(version.getValue() as Int + 1)

    // clear() and removals through this set or its iterator skip written(), so readers aren't
    // recomposed, unlike Compose's state map, which records them as writes.
    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() { version.getValue(); return items.entries }

    override fun put(key: Any?, value: Any?): Any? = items.put(key, value).also { written() }

    override fun remove(key: Any?): Any? = items.remove(key).also { written() }

    /** map[key] = value, as Java callers write it. */
    operator fun set(key: Any?, value: Any?) {
        put(key, value)
    }
}

/** Timber's planted tree. */
object Logger {
    @JvmField val tree = LoggerTree()
}

class LoggerTree {
    fun debug(message: String) = timber.log.Timber.d(message)
}

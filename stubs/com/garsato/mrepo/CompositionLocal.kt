/*
 * Stand-in for Compose's composition locals: a value that a provider group hands to everything
 * composed inside it; outside any provider the local's default applies.
 */
package com.garsato.mrepo

open class CompositionLocal(private val defaultFactory: Function0<*>?) {
    /** The value read where no provider sets one. */
    open fun defaultValue(): Any? =
        defaultFactory?.invoke() ?: throw IllegalStateException("CompositionLocal not present")

    infix fun provides(value: Any?) = ProvidedValue(this, value)
}

class ProvidedValue(@JvmField val local: CompositionLocal, @JvmField val value: Any?)

/** The locals in effect at one place of the composition. */
interface CompositionLocalMap

class PersistentCompositionLocalMap(@JvmField val values: Map<CompositionLocal, Any?>) : CompositionLocalMap {
    /**
     * A default factory that returns null makes this throw in this stub; Compose would read null.
     */
    fun read(local: CompositionLocal): Any? =
        if (values.containsKey(local)) values[local] else local.defaultValue()

    fun plus(provided: Array<out ProvidedValue>): PersistentCompositionLocalMap {
        val next = LinkedHashMap(values)
        for (p in provided) next[p.local] = p.value
        return PersistentCompositionLocalMap(next)
    }

    companion object {
        @JvmField val EMPTY = PersistentCompositionLocalMap(emptyMap())
    }
}

/** Reads modifier locals for a consumer, which hears when they change. */
interface LocalsReader {
    fun read(local: Any?): Any?
}

interface LocalsConsumer {
    fun onLocalsUpdated(reader: LocalsReader)
}

/** The state a modifier local hands to its consumers. */
class ScopedState

object ScopedStateLocals {
    /** The modifier local of the current ScopedState (none where nothing provides it). */
    @JvmField val CURRENT = CompositionLocal { null }
}

/*
 * Stand-in for Compose's snapshot mutable state: a read during composition registers the scope
 * being composed, a write of a different value invalidates every scope that read it, so they
 * recompose.
 */
package com.garsato.mrepo

open class MutableStateHolder(private var current: Any?) : MutableState {
    private val readers = LinkedHashSet<RecomposeScope>()

    override fun getValue(): Any? {
        val scope = Composer.current?.currentRecomposeScope
        if (scope != null) synchronized(readers) { readers.add(scope) }
        return current
    }

    override fun setValue(obj: Any?) {
        if (current == obj) return
        current = obj
        val invalidated = synchronized(readers) { ArrayList(readers).also { readers.clear() } }
        invalidated.forEach { it.invalidate() }
    }

    override fun toString() = "MutableState(value=$current)"
}

/** An int state (mutableIntStateOf): the same state, read and written as an int. */
interface IntState : MutableState {
    fun getIntValue(): Int
    fun setIntValue(value: Int)
}

class IntStateHolder(value: Int) : MutableStateHolder(value), IntState {
    override fun getIntValue() = getValue() as Int
    override fun setIntValue(value: Int) = setValue(value)
}

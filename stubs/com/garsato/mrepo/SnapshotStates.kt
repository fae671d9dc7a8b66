/*
 * Stand-ins for Compose's snapshot state list (mutableStateListOf), derived state (derivedStateOf)
 * and mutableStateOf under the names the view models use: a read during composition registers the
 * scope being composed, a write invalidates every scope that read, as MutableStateHolder does.
 */
package com.garsato.mrepo

/**
 * A list whose reads are tracked and whose writes recompose its readers. Its items live in the
 * app's StateListRecord: each write puts a new immutable list there and counts it.
 */
class StateList : AbstractMutableList<Any?>() {
    private val record = StateListRecord<Any?>(emptyList())
    private val version = MutableStateHolder(0)

    private fun read() = version.getValue()

    private fun <R> write(change: (MutableList<Any?>) -> R): R {
        val next = ArrayList(record.list)
        val result = change(next)
        val count = synchronized(Snapshots.lock) {
            record.list = next
            record.size = next.size
            ++record.modifications
        }
        version.setValue(count)
        return result
    }

    override val size: Int get() { read(); return record.list.size }
    override fun get(index: Int): Any? { read(); return record.list[index] }
    override fun add(index: Int, element: Any?) = write { it.add(index, element) }
    override fun removeAt(index: Int): Any? = write { it.removeAt(index) }
    override fun set(index: Int, element: Any?): Any? = write { it.set(index, element) }
    override fun listIterator(): MutableListIterator<Any?> = StateListIterator(this, 0)
    override fun listIterator(index: Int): MutableListIterator<Any?> = StateListIterator(this, index)
}

/** The state list's iterator, reading through the list so that each step is tracked. */
class StateListIterator(private val list: StateList, private var index: Int) : MutableListIterator<Any?> {
    private var last = -1

    override fun hasNext() = index < list.size
    override fun hasPrevious() = index > 0
    override fun next(): Any? { if (!hasNext()) throw NoSuchElementException(); last = index; return list[index++] }
    override fun previous(): Any? { if (!hasPrevious()) throw NoSuchElementException(); last = --index; return list[index] }
    override fun nextIndex() = index
    override fun previousIndex() = index - 1
    override fun add(element: Any?) { list.add(index++, element); last = -1 }
    override fun remove() { check(last >= 0); list.removeAt(last); index = last; last = -1 }
    override fun set(element: Any?) { check(last >= 0); list[last] = element }
}

/** derivedStateOf: the value computed on each read, so the states it reads are tracked by its reader. */
class DerivedState(private val calculation: kotlin.jvm.functions.Function0<*>) : State {
    /**
     * Computed anew on every read with no caching, so readers recompose on any input change,
     * unlike Compose, which caches and invalidates only on a changed result.
     */
    override fun getValue(): Any? = calculation.invoke()
}

/** The state policy the view models pass: values compare by equals (structuralEqualityPolicy), as MutableStateHolder does. */
enum class SharingPolicy { DEFAULT }

/** mutableStateOf and derivedStateOf as the view models call them. */
object FlowFactory {
    @JvmStatic fun stateFlow(value: Any?, policy: Any?) = ComposeUtils.mutableStateOf(value, policy)

    @JvmStatic fun derivedFlow(calculation: kotlin.jvm.functions.Function0<*>) = DerivedState(calculation)
}

/** Kotlin's CharSequence.isNotBlank under the name the files use. */
object StringUtils {
    @JvmStatic fun isNotBlankString(value: CharSequence) = value.isNotBlank()
}

/*
 * Stand-in for Compose's snapshot state map (mutableStateMapOf): a map whose reads during
 * composition register the reading scope and whose writes recompose it; MapIterator walks it.
 */
package com.garsato.mrepo

class ObservableMap : java.util.AbstractMap<Any?, Any?>() {
    /** The map's current contents and how often they changed. */
    class Record(@JvmField val map: LinkedHashMap<Any?, Any?>, @JvmField val modCount: Int)

    private var record = Record(LinkedHashMap(), 0)
    private val state = MutableStateHolder(record)

    fun currentRecord(): Record = state.getValue() as Record

    private fun write(change: (LinkedHashMap<Any?, Any?>) -> Any?): Any? {
        val next = LinkedHashMap(record.map)
        val result = change(next)
        record = Record(next, record.modCount + 1)
        state.setValue(record)
        return result
    }

    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = object : java.util.AbstractSet<MutableMap.MutableEntry<Any?, Any?>>() {
            override val size get() = currentRecord().map.size

            @Suppress("UNCHECKED_CAST")
            override fun iterator() =
                MapIterator(this@ObservableMap, currentRecord().map.entries.iterator(), 0) as MutableIterator<MutableMap.MutableEntry<Any?, Any?>>
        }

    override fun get(key: Any?) = currentRecord().map[key]
    override fun containsKey(key: Any?) = currentRecord().map.containsKey(key)
    override fun put(key: Any?, value: Any?) = write { it.put(key, value) }
    override fun remove(key: Any?) = if (record.map.containsKey(key)) write { it.remove(key) } else null
    override fun clear() { if (record.map.isNotEmpty()) write { it.clear() } }
}

/** The entry a MapIterator returns: it reads and writes through to the map. */
class MapIteratorEntry(private val iterator: MapIterator) : MutableMap.MutableEntry<Any?, Any?> {
    private val entry = iterator.lastReturned!!
    override val key: Any? = entry.key
    override var value: Any? = entry.value
        private set

    override fun setValue(newValue: Any?): Any? {
        val old = value
        iterator.map.put(key, newValue)
        value = newValue
        return old
    }
}

/** Marks a Java iterator as Kotlin's mutable one. */
interface IteratorMarker

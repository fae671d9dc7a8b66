/*
 * Stand-in for Compose's MutableVector list view: a java.util.List over an ObjectArrayList's live
 * elements, reading and writing through to it.
 */
package com.garsato.mrepo

class ListView(private val vector: ObjectArrayList) : java.util.AbstractList<Any?>(), java.util.RandomAccess {
    override val size: Int get() = vector.size

    override fun get(index: Int): Any? {
        if (index < 0 || index >= vector.size) throw IndexOutOfBoundsException("Index $index, size ${vector.size}")
        return vector.elements[index]
    }

    override fun set(index: Int, element: Any?): Any? {
        val old = get(index)
        vector.elements[index] = element
        return old
    }

    override fun add(index: Int, element: Any?) = vector.insert(index, element)

    override fun removeAt(index: Int): Any? = vector.removeAt(index)
}

/*
 * Stand-in for the builder of Compose runtime's persistent hash map, which ScopedMap (the builder
 * of the composition locals' map) extends: a mutable map whose root node is replaced on each
 * change, so a snapshot is made again only after a change. A snapshot here keeps the root node
 * and size it was made from.
 */
package com.garsato.mrepo

/** A persistent map: its root node (m) and size. */
open class PersistentMapBase(@JvmField val m: PersistentMapNode, @JvmField val count: Int)

/** The composition locals' persistent map. */
class PersistentScopedMap(node: PersistentMapNode, count: Int) : PersistentMapBase(node, count)

/** A composition local, as the locals' map takes its keys. */
interface LocalKey

/** The value a composition local holds, as the locals' map takes its values. */
interface LocalValue

abstract class MapBuilder(base: PersistentMapBase) : java.util.HashMap<Any?, Any?>() {
    /** The root node; a new one after each change. */
    @JvmField var o: PersistentMapNode = base.m
    /** The owner of the nodes this builder may change in place. */
    @JvmField var n: Any? = null
    @JvmField var r: Int = base.count

    abstract fun snapshot(): PersistentMapBase

    override fun put(key: Any?, value: Any?): Any? {
        val previous = super.put(key, value)
        changed()
        return previous
    }

    override fun remove(key: Any?): Any? {
        val previous = super.remove(key)
        changed()
        return previous
    }

    /**
     * Replaces the root even when the put or remove left the map as it was, so the next snapshot
     * is made again. The real builder keeps its root then.
     */
    private fun changed() {
        o = PersistentMapNode()
        r = size
    }
}

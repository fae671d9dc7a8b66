/*
 * Stand-ins for the library roles that ShizukuProfileInstaller also fills, under the names it
 * uses: a shape that makes outlines, an offset mapping, ProfileInstaller's diagnostics callback,
 * Compose's hit test source, font style flags, and the persistent linked set (with its hash map
 * and the state flow holding it) that unregister removes an instance from.
 */
package com.garsato.mrepo

import kotlinx.coroutines.flow.MutableStateFlow

/** Shape: the outline of a size. */
interface ShizukuHandler {
    fun createStyle(value: Long, direction: LayoutDirection, density: Density2): ShapeOutline
}

/** OffsetMapping: offsets of the original text to the shown text and back. */
interface InstallerListener {
    fun mapIndex(index: Int): Int

    fun mapResult(resultCode: Int): Int
}

/** ProfileInstaller's DiagnosticsCallback. */
interface ProfileInstallerCallback {
    fun logProfileCompressed()

    fun logResult(resultCode: Int, diagnostics: Any?)
}

/** Compose's HitTestSource: the node kind it tests and how it goes into children. */
interface ShizukuLifecycle {
    fun getSupportedFlags(): Int

    fun updateNodeChain(node: BaseObserver): Boolean

    fun shouldSkip(state: DrawScopeState): Boolean

    fun drawLayer(state: DrawScopeState, offset: Long, style: DrawStyleSpec, flag1: Boolean, flag2: Boolean)
}

/** The density an outline is made at. */
interface Density2 : Density

/** An outline (Compose's Outline). */
abstract class ShapeOutline

/** A rectangular outline. */
class MeasuredStyle(@JvmField val rect: Rect) : ShapeOutline() {
    companion object {
        /** The rectangle at a packed offset with a packed size (two floats each). */
        @JvmStatic
        fun rectOf(offset: Long, size: Long): Rect {
            val left = Float.fromBits((offset ushr 32).toInt())
            val top = Float.fromBits(offset.toInt())
            return Rect(left, top, left + Float.fromBits((size ushr 32).toInt()), top + Float.fromBits(size.toInt()))
        }
    }
}

/** FontStyle compared as flags (0 normal, 1 italic). */
object FontStyleFlags {
    @JvmStatic
    fun hasFlag(style: Int, flag: Int) = style == flag
}

/** A persistent set. */
interface ImmutableSetState

/** The end of the links chain of a linked set. */
class ChainEnd private constructor() {
    companion object {
        @JvmField val END = ChainEnd()
    }
}

/** The neighbours of one element of a linked set. */
class LinkEntry(@JvmField val previous: Any?, @JvmField val next: Any?)

/** The node of a persistent hash map: its entries, never changed once made. */
class HashTrieNode(private val entries: Map<Any?, Any?>) {
    fun get(key: Any?): Any? = entries[key]

    fun put(key: Any?, value: Any?): HashTrieNode = HashTrieNode(LinkedHashMap(entries).also { it[key] = value })

    /** The node without key: this node where there is no key, null where nothing is left. */
    fun remove(hash: Int, shift: Int, key: Any?): HashTrieNode? {
        // Hash and shift are ignored and entries are found by key alone, unlike a hash trie node,
        // which descends by hash bits.
        if (!entries.containsKey(key)) return this
        if (entries.size == 1) return null
        return HashTrieNode(LinkedHashMap(entries).also { it.remove(key) })
    }
}

/** A persistent map: put gives a new map, the old one stays. */
class PersistentLinkMap(@JvmField val root: HashTrieNode, @JvmField val size: Int) {
    fun get(key: Any?): Any? = root.get(key)

    fun put(key: Any?, value: Any?): PersistentLinkMap =
        PersistentLinkMap(root.put(key, value), if (root.get(key) == null) size + 1 else size)

    companion object {
        @JvmField val EMPTY = PersistentLinkMap(HashTrieNode(emptyMap()), 0)
    }
}

/** A persistent set keeping insertion order: first, last, and each element's links. */
class LinkedPersistentSet(@JvmField val first: Any?, @JvmField val last: Any?, @JvmField val links: PersistentLinkMap) : ImmutableSetState {
    companion object {
        @JvmField val EMPTY = LinkedPersistentSet(ChainEnd.END, ChainEnd.END, PersistentLinkMap.EMPTY)
    }
}

/** The shared set of registered instances, as a state flow. */
object InstanceRegistry {
    @JvmField val instances = MutableStateFlow<Any?>(LinkedPersistentSet.EMPTY)
}

/** A marker value of the flows (kotlinx's Symbol). */
class MarkerSymbol(@JvmField val symbol: String) {
    override fun toString() = "<$symbol>"
}

object FlowSymbols {
    /** Stands for null in a state flow. */
    @JvmField val NULL = MarkerSymbol("NULL")
}

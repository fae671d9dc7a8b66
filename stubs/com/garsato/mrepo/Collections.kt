/*
 * Stand-ins for the names under which the app's files reach kotlin-stdlib's collection,
 * sequence and function internals. Each hands on to the stdlib where it has the behaviour.
 */
package com.garsato.mrepo

import java.io.File
import kotlin.jvm.internal.markers.KMappedMarker

interface StateMarker

interface BaseFunction : kotlin.Function<Any?>

interface RecoveryHandler {
    fun recover(value: Any?): Any?
}

interface Getter : kotlin.jvm.functions.Function1<Any?, Any?> {
    fun get(receiver: Any?): Any?
}

interface PairLike {
    val first: Any?
    val second: Any?
}

interface ReadOnlyMarker : KMappedMarker

interface Cursor

interface IndexedCollection {
    fun size(): Int

    fun elementAt(index: Int): Any?
}

/** A read-only list by index, on the stdlib's AbstractList. */
abstract class ListBase : AbstractList<Any?>()

abstract class AbstractListBase : ListBase()

/** A list iterator that walks a list view by index. */
class ReversedListIterator(private val list: AbstractListBase, private var index: Int) : ListIterator<Any?> {
    override fun hasNext() = index < list.size

    override fun hasPrevious() = index > 0

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        return list[index++]
    }

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        return list[--index]
    }

    override fun nextIndex() = index

    override fun previousIndex() = index - 1
}

/** A sequence less its first count elements. */
class SkipSequence(@JvmField val sequence: Sequence<Any?>, @JvmField val count: Int) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = SourceIterator(this)
}

object ListUtilsKt {
    @JvmStatic
    fun lastIndex(list: List<*>) = list.lastIndex
}

object StringBuilders {
    @JvmStatic
    fun build(value: Int, prefix: String, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)
}

object StackTraces {
    // Shared by exceptions that are thrown often, so none of them captures a stack.
    @JvmField
    val b = arrayOf<StackTraceElement>()
}

/** A channel's receive result: failed, or closed with its cause. */
open class ValueEmpty {
    override fun toString() = "Failed"
}

class ValueWrapper(@JvmField val cause: Throwable?) : ValueEmpty() {
    override fun equals(other: Any?) = other is ValueWrapper && cause == other.cause

    override fun hashCode() = cause?.hashCode() ?: 0

    override fun toString() = "Closed($cause)"

    companion object {
        /** A channel result boxed: a success is its value itself. */
        @JvmStatic
        fun wrap(value: Any?) = value
    }
}

enum class WalkDirection {
    TOP_DOWN,
    BOTTOM_UP,
}

/** Walks a FileTreeIterable's folder in its direction, through the stdlib's file walk. */
class FileTreeIterator(iterable: FileTreeIterable) : Iterator<File> by (iterable.source as File)
    .walk(FileWalkDirection.valueOf((iterable.direction as WalkDirection).name)).iterator()

/** Walks the values of a FileTreeIterable's supplier and step function, as generateSequence does. */
class GeneratorIterator(iterable: FileTreeIterable) : Iterator<Any> by generateSequence(
    @Suppress("UNCHECKED_CAST") (iterable.source as () -> Any?),
    @Suppress("UNCHECKED_CAST") (iterable.direction as (Any) -> Any?),
).iterator()

/** An array map's storage, as the iterators of Kotlin's MapBuilder read it. */
class ObjectArrayMap {
    @JvmField
    var keys = arrayOfNulls<Any?>(0)

    @JvmField
    var values: Array<Any?>? = null

    @JvmField
    var size = 0

    @JvmField
    var modCount = 0
}

/** One slot of an ObjectArrayMap, read and written through the map. */
class MapEntry(private val map: ObjectArrayMap, private val index: Int) : MutableMap.MutableEntry<Any?, Any?> {
    override val key: Any?
        get() = map.keys[index]

    override val value: Any?
        get() = map.values!![index]

    /**
     * With values still null this throws here; Kotlin's MapBuilder checks the map is mutable and
     * allocates the values array first.
     */
    override fun setValue(newValue: Any?): Any? {
        val values = map.values!!
        val old = values[index]
        values[index] = newValue
        return old
    }
}

/** The index walk shared by the iterators over an ObjectArrayMap. */
abstract class CodedValueReader {
    @JvmField
    var map: Any? = null

    @JvmField
    var cursor = 0

    @JvmField
    var lastReturned = -1

    @JvmField
    var expectedModCount = 0

    fun hasNext() = cursor < (map as ObjectArrayMap).size

    // Every slot up to size holds an entry, so the cursor already stands on the next one.
    fun advance() = kotlin.Unit

    fun checkForComodification() {
        if ((map as ObjectArrayMap).modCount != expectedModCount) throw ConcurrentModificationException()
    }

    // The name also stands for protobuf's reader of wire values (UnknownFieldSetLiteUtil);
    // ProtoValueReader in ProtoLite.kt has these.
    open fun readInt64(): Long = throw UnsupportedOperationException()

    open fun readFixed64(): Long = throw UnsupportedOperationException()

    open fun readFixed32(): Int = throw UnsupportedOperationException()
}

class PersistentMapNode

/** The node of a persistent map and the path of entries that an iterator walks. */
open class PersistentMapIteratorBase(@JvmField val node: PersistentMapNode, @JvmField val path: Array<MapEntry>)

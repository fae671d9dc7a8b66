package com.garsato.mrepo

// Stand-ins for the rest of protobuf-lite's names that the files use.

/** Protobuf's parse failure with a message. */
open class MessageParseException(message: String) : java.io.IOException(message)

/** What a message-info factory gives for a message class: its field list (RawMessageInfo). */
interface TypeAdapterHolder

object ProtoInternal {
    @JvmField val utf8: java.nio.charset.Charset = Charsets.UTF_8
}

/** A protobuf enum value (Internal.EnumLite). */
interface EnumValue : com.google.protobuf.Internal.EnumLite

/** A repeated string field's list (LazyStringList): strings, or the bytes they were read from. */
interface StringList {
    fun get(index: Int): Any?
    fun size(): Int
    fun asUnmodifiable(): StringList
    fun getByteString(index: Int): Any?
    fun getUnderlyingElements(): List<*>
    fun addByteString(byteString: com.google.protobuf.ByteString)
}

/** The iterator of a read-only string list view. */
class StringIterator(@JvmField val view: java.util.AbstractList<*>) : Iterator<Any?> {
    private val iterator = view.listIterator()
    override fun hasNext() = iterator.hasNext()
    override fun next(): Any? = iterator.next()
}

class StringListIterator(@JvmField val view: java.util.AbstractList<*>, index: Int) : ListIterator<Any?> {
    private val iterator = view.listIterator().also { while (it.nextIndex() < index) it.next() }
    override fun hasNext() = iterator.hasNext()
    override fun next(): Any? = iterator.next()
    override fun hasPrevious() = iterator.hasPrevious()
    override fun previous(): Any? = iterator.previous()
    override fun nextIndex() = iterator.nextIndex()
    override fun previousIndex() = iterator.previousIndex()
}

/** A repeated field's list that can be frozen. */
interface ProtoList

open class MutableFlag {
    @JvmField var isMutable = true
}

class ProtoArrayList(@JvmField val list: MutableList<Any?>) : MutableFlag(), ProtoList {
    fun addAll(other: ProtoList) {
        if (!isMutable) throw UnsupportedOperationException()
        // Any other ProtoList fails this cast, while protobuf's own list adds from any collection.
        list.addAll((other as ProtoArrayList).list)
    }
}

/** How a message's list fields are reached by their offsets. */
abstract class ListSchema {
    abstract fun makeImmutable(offset: Long, message: Any)
    abstract fun mergeLists(offset: Long, message: Any, otherMessage: Any)
    abstract fun mutableListAt(offset: Long, message: Any): List<*>
}

/** Field access by offset, through the JVM's Unsafe. */
class UnsafeAccess(@JvmField val unsafe: sun.misc.Unsafe) {
    fun getObject(offset: Long, target: Any): Any? = unsafe.getObject(target, offset)
}

object UnsafeMemory {
    @JvmField val access = UnsafeAccess(sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").let { it.isAccessible = true; it.get(null) as sun.misc.Unsafe })

    @JvmStatic fun putObject(offset: Long, target: Any, value: Any?) = access.unsafe.putObject(target, offset, value)
}

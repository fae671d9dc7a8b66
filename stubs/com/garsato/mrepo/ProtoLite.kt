/*
 * Serializes and parses generated lite messages by reflecting over their declared fields, and a
 * builder edits a reflective copy of its message until build.
 */
package com.garsato.mrepo

import com.google.protobuf.ByteString
import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.WireFormat
import java.io.ByteArrayOutputStream
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap

// Stand-in for protobuf-lite's message runtime under the names the generated messages use
// (SortPreferences and the app's preferences message). The generated field list (RawMessageInfo)
// names the fields in field-number order; the wire format is protobuf-javalite's own
// CodedOutputStream and CodedInputStream. Fields of no known number go to unknownFields, kept by
// UnknownFieldSetLiteUtil and written back.

class RawMessageInfo(@JvmField val defaultInstance: Any?, @JvmField val info: String, @JvmField val objects: Array<Any?>) : TypeAdapterHolder

abstract class GeneratedMessageLite {
    @JvmField var unknownFields: UnknownFieldSetLite = UnknownFieldSetLite.DEFAULT_INSTANCE

    /** The generated switch over protobuf's MethodToInvoke, reached as ordinal + 1. */
    abstract fun dynamicMethod(method: Int): Any?

    // Field number i + 1 is the i-th name of the message info.
    private fun fields(): List<Field> = ((dynamicMethod(METHOD_BUILD_MESSAGE_INFO) as RawMessageInfo).objects).map { name ->
        javaClass.getDeclaredField(name as String).also { it.isAccessible = true }
    }

    fun toByteArray(): ByteArray {
        val bytes = ByteArrayOutputStream()
        val output = CodedOutputStream.newInstance(bytes)
        fields().forEachIndexed { index, field ->
            val number = index + 1
            when (val value = field.get(this)) {
                is Int -> if (value != 0) output.writeInt32(number, value)
                is Long -> if (value != 0L) output.writeInt64(number, value)
                is Boolean -> if (value) output.writeBool(number, true)
                is Float -> if (value != 0f) output.writeFloat(number, value)
                is Double -> if (value != 0.0) output.writeDouble(number, value)
                is String -> if (value.isNotEmpty()) output.writeString(number, value)
                is GeneratedMessageLite -> output.writeByteArray(number, value.toByteArray())
            }
        }
        unknownFields.writeTo(output)
        output.flush()
        return bytes.toByteArray()
    }

    /** A mutable copy of this message, as a builder makes before its first change. */
    fun copy(): GeneratedMessageLite {
        val copy = dynamicMethod(METHOD_NEW_MUTABLE_INSTANCE) as GeneratedMessageLite
        var type: Class<*>? = javaClass
        while (type != null && type != Any::class.java) {
            type.declaredFields.filter { !Modifier.isStatic(it.modifiers) }.forEach { it.isAccessible = true; it.set(copy, it.get(this)) }
            type = type.superclass
        }
        return copy
    }

    fun mergeFrom(input: CodedInputStream) {
        val fields = fields()
        while (true) {
            val tag = input.readTag()
            if (tag == 0) return
            val field = fields.getOrNull(WireFormat.getTagFieldNumber(tag) - 1)
            if (field == null) {
                val reader = CodedInputReader(ProtoValueReader(input), tag)
                if (!UnknownFieldSetLiteUtil.mergeFieldFrom(UnknownFieldSetLiteUtil.ensureMutableUnknownFields(this), reader)) return
                continue
            }
            val type = field.type
            val value: Any = when {
                type == Int::class.javaPrimitiveType -> input.readInt32()
                type == Long::class.javaPrimitiveType -> input.readInt64()
                type == Boolean::class.javaPrimitiveType -> input.readBool()
                type == Float::class.javaPrimitiveType -> input.readFloat()
                type == Double::class.javaPrimitiveType -> input.readDouble()
                type == String::class.java -> input.readStringRequireUtf8()
                else -> parseFrom(defaultInstanceOf(type), input.readByteArray())
            }
            // A singular message field that occurs twice on the wire is replaced here by the later
            // occurrence; protobuf instead merges the later occurrence into the earlier one.
            field.set(this, value)
        }
    }

    companion object {
        const val METHOD_BUILD_MESSAGE_INFO = 3
        const val METHOD_NEW_MUTABLE_INSTANCE = 4
        private val defaults = ConcurrentHashMap<Class<*>, GeneratedMessageLite>()

        @JvmStatic fun methodIndex(method: Int): Int = method - 1

        @JvmStatic fun registerDefaultInstance(type: Class<*>, instance: GeneratedMessageLite) {
            defaults[type] = instance
        }

        @JvmStatic fun defaultInstanceOf(type: Class<*>): GeneratedMessageLite {
            Class.forName(type.name, true, type.classLoader)
            return defaults[type]!!
        }

        @JvmStatic fun <T : GeneratedMessageLite> parseFrom(defaultInstance: T, bytes: ByteArray): T {
            @Suppress("UNCHECKED_CAST")
            val message = defaultInstance.dynamicMethod(METHOD_NEW_MUTABLE_INSTANCE) as T
            message.mergeFrom(CodedInputStream.newInstance(bytes))
            UnknownFieldSetLiteUtil.makeImmutable(message)
            return message
        }
    }
}

/** A message builder: changes go to a copy, made at the first change after each build. */
open class MessageBuilder(@JvmField val defaultInstance: GeneratedMessageLite) {
    @JvmField var instance: GeneratedMessageLite = defaultInstance
    private var copied = false

    fun copyOnWrite() {
        if (!copied) {
            instance = instance.copy()
            copied = true
        }
    }

    fun build(): GeneratedMessageLite {
        copied = false
        return instance
    }
}

interface Parser {
    fun parseFrom(defaultInstance: GeneratedMessageLite, bytes: ByteArray): GeneratedMessageLite
}

class DefaultInstanceBasedParser : Parser {
    override fun parseFrom(defaultInstance: GeneratedMessageLite, bytes: ByteArray): GeneratedMessageLite =
        GeneratedMessageLite.parseFrom(defaultInstance, bytes)
}

/** Fields a message did not know, kept by tag in read order. */
class UnknownFieldSetLite(
    @JvmField var count: Int,
    @JvmField var tags: IntArray,
    @JvmField var objects: Array<Any?>,
    @JvmField var isMutable: Boolean
) {
    fun storeField(tag: Int, value: Any?) {
        if (!isMutable) throw UnsupportedOperationException()
        if (count == tags.size) {
            tags = tags.copyOf(count * 2)
            objects = objects.copyOf(count * 2)
        }
        tags[count] = tag
        objects[count] = value
        count++
    }

    fun writeTo(output: CodedOutputStream) {
        for (i in 0 until count) {
            val number = WireFormat.getTagFieldNumber(tags[i])
            when (val value = objects[i]) {
                is UnknownFieldSetLite -> {
                    output.writeTag(number, WireFormat.WIRETYPE_START_GROUP)
                    value.writeTo(output)
                    output.writeTag(number, WireFormat.WIRETYPE_END_GROUP)
                }
                is ByteString -> output.writeBytes(number, value)
                is Int -> output.writeFixed32(number, value)
                is Long -> if (tags[i] and 7 == 1) output.writeFixed64(number, value) else output.writeUInt64(number, value)
            }
        }
    }

    companion object {
        @JvmField val DEFAULT_INSTANCE = UnknownFieldSetLite(0, IntArray(0), arrayOfNulls(0), false)
    }
}

/** The values of the wire, from protobuf's CodedInputStream. */
class ProtoValueReader(@JvmField val stream: CodedInputStream) : CodedValueReader() {
    override fun readInt64(): Long = stream.readInt64()
    override fun readFixed64(): Long = stream.readFixed64()
    override fun readFixed32(): Int = stream.readFixed32()
}

/** The reader over fields: tag is the field being read. */
class CodedInputReader(@JvmField val input: ProtoValueReader, @JvmField var tag: Int) {
    fun requireWireType(wireType: Int) {
        if (tag and 7 != wireType) throw InvalidProtocolBufferException.invalidWireType()
    }

    fun readBytes(): ByteString {
        requireWireType(2)
        return input.stream.readBytes()
    }

    // Integer.MAX_VALUE once the input or the group ends.
    fun getFieldNumber(): Int {
        tag = input.stream.readTag()
        return if (tag == 0 || tag and 7 == WireFormat.WIRETYPE_END_GROUP) Int.MAX_VALUE else WireFormat.getTagFieldNumber(tag)
    }
}

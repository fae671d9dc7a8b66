/*
 * Stand-ins for protobuf-lite's writer side under the names DelegateHolder uses: the wire format is
 * handed on to protobuf-javalite's CodedOutputStream; message-info factories find a generated
 * message's field list (RawMessageInfo).
 */
package com.garsato.mrepo

import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import java.io.ByteArrayOutputStream

/** A message a schema writes. */
interface MessageType

/** A bytes field's value. */
class ByteBlock(@JvmField val bytes: ByteArray)

/** Writes a message's fields through a writer (DelegateHolder kind 9). */
fun interface SchemaWriter {
    fun write(message: Any?, writer: DelegateHolder?)
}

object ProtoUtil {
    @JvmField val UTF_8: java.nio.charset.Charset = ProtoInternal.utf8

    @JvmStatic
    fun checkNotNull(name: String, value: Any?): Any = value ?: throw NullPointerException(name)
}

/** One output of wire-format fields; owner is the DelegateHolder that writes nested messages. */
class CodedWriter(@JvmField val output: CodedOutputStream) {
    @JvmField var owner: DelegateHolder? = null

    fun writeBoolField(number: Int, value: Boolean) = output.writeBool(number, value)
    fun writeBytesField(number: Int, value: ByteBlock) = output.writeBytes(number, ByteString.copyFrom(value.bytes))
    fun writeFixed64Raw(value: Long, number: Int) = output.writeFixed64(number, value)
    fun writeFixed32Raw(number: Int, value: Int) = output.writeFixed32(number, value)
    fun writeInt32Raw(number: Int, value: Int) = output.writeInt32(number, value)
    fun writeUInt32Raw(number: Int, value: Int) = output.writeUInt32(number, value)
    fun writeVarint64Raw(value: Long, number: Int) = output.writeUInt64(number, value)
    fun writeTag(number: Int, wireType: Int) = output.writeTag(number, wireType)

    /** A nested message, length-delimited: written apart first, as its length comes before it. */
    fun writeMessageRaw(number: Int, message: MessageType, schema: SchemaWriter) {
        val bytes = ByteArrayOutputStream()
        val nested = CodedOutputStream.newInstance(bytes)
        schema.write(message, DelegateHolder(CodedWriter(nested)))
        nested.flush()
        output.writeByteArray(number, bytes.toByteArray())
    }
}

/**
 * Message-info factories: kind 0 (INSTANCE) knows the generated messages, any other kind knows
 * none (the empty factory that ends a chain).
 */
class FallbackRegistry(@JvmField val kind: Int) : ServiceRegistry {
    override fun hasAdapter(target: Class<*>) = kind == 0 && GeneratedMessageLite::class.java.isAssignableFrom(target)

    override fun getAdapter(target: Class<*>): TypeAdapterHolder {
        // A factory of a kind other than 0 throws IllegalArgumentException here, where protobuf's
        // empty factory throws IllegalStateException.
        if (!hasAdapter(target)) throw IllegalArgumentException("Unsupported message type: " + target.name)
        val constructor = target.getDeclaredConstructor().also { it.isAccessible = true }
        val message = constructor.newInstance() as GeneratedMessageLite
        return message.dynamicMethod(GeneratedMessageLite.METHOD_BUILD_MESSAGE_INFO) as TypeAdapterHolder
    }

    companion object {
        @JvmField val INSTANCE = FallbackRegistry(0)
    }
}

/** The first of its registries that knows a class answers for it. */
class ServiceRegistryChain : ServiceRegistry {
    @JvmField var registries: Array<ServiceRegistry> = emptyArray()

    override fun hasAdapter(target: Class<*>) = registries.any { it.hasAdapter(target) }

    override fun getAdapter(target: Class<*>): TypeAdapterHolder =
        registries.firstOrNull { it.hasAdapter(target) }?.getAdapter(target)
            ?: throw UnsupportedOperationException("No factory is available for message type: " + target.name)
}

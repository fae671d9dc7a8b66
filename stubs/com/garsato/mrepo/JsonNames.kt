package com.garsato.mrepo

import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import kotlin.reflect.KClass
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

// Stand-ins for the JSON codec the files build (JsonSetup/JsonCodec in RepoHelper and
// UpdateJsonFetcher, and the decode call in UpdateJsonFetcher); they hand on to Moshi, whose
// adapters the models carry.

open class JsonSetup(@JvmField val flags: Int)

/** The JSON codec: one Moshi for every model. */
open class JsonCodec(@JvmField val setup: JsonSetup) {
    @JvmField val moshi: Moshi = Moshi.Builder().build()

    fun decode(type: Type, text: String): Any? = moshi.adapter<Any?>(type).fromJson(text)
}

/** TypeReference: a type, its class and type arguments. */
class TypeReference(@JvmField val classifier: KClass<*>, @JvmField val arguments: List<*>)

/** The decoder of one type. */
class JsonDecoder(@JvmField val codec: JsonCodec, @JvmField val type: Type) {
    fun decode(text: String): Any? = codec.decode(type, text)
}

/**
 * The type arguments are dropped here, so a List of a model decodes with Moshi's Object adapter
 * into maps, lists, strings and doubles.
 */
object JsonDecoders {
    /** The codec's decoder of type. */
    @JvmStatic fun decoderFor(codec: JsonCodec, type: TypeReference): JsonDecoder = JsonDecoder(codec, type.classifier.java)
}

/** Kotlin's Result boxed: the outcome of a call, a value or a failure made by kotlin.ResultKt.createFailure. */
class BoxedResult(@JvmField val value: Any?)

/** Retrofit's converter factory for the codec: Moshi's, with its JsonQualifier handling. */
class JsonConverterFactory(@JvmField val json: JsonCodec) : Converter.Factory() {
    private val delegate = QualifiedAdapterFactory(json.moshi)

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
        delegate.responseBodyConverter(type, arrayOf(*annotations), retrofit) as Converter<ResponseBody, *>?

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, okhttp3.RequestBody>? =
        delegate.createConverter(type, arrayOf(*parameterAnnotations)) as Converter<*, okhttp3.RequestBody>?
}

package com.garsato.mrepo

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.util.concurrent.Executor

// Stand-ins for Retrofit's internals that RepoHelper.createApi walks through; ApiClient hands the
// URL, client and converters to a real Retrofit, which serves the calls.

/** HttpUrl.Builder: parse reads an absolute URL. */
class UrlBuilder {
    private var url: HttpUrl? = null
    /**
     * The base is ignored, so a relative input throws here; OkHttp resolves it against the base.
     */
    fun parse(base: HttpUrl?, input: String): UrlBuilder { url = input.toHttpUrl(); return this }
    fun build(): HttpUrl = url!!
}

/** Retrofit's built-in converters; Retrofit adds its own, so this only marks their place. */
class StandardConverters(@JvmField val kind: Int) : Converter.Factory()

class MethodSupport {
    fun isDefaultMethod(method: Method): Boolean = method.isDefault
}

/** Retrofit.Builder adds the platform's default factories itself, so none are listed here. */
class FactoryProvider {
    fun defaultCallAdapterFactories(executor: Executor?): List<CallAdapter.Factory> = emptyList()
    fun defaultConverterFactories(): List<Converter.Factory> = emptyList()
}

object PlatformDefaults {
    @JvmField val callbackExecutor: Executor? = null
    @JvmField val factoryProvider = FactoryProvider()
    @JvmField val methodSupport = MethodSupport()
}

class ApiClient(
    @JvmField val client: OkHttpClient,
    @JvmField val baseUrl: HttpUrl,
    @JvmField val converters: List<Any?>,
    @JvmField val adapters: List<Any?>
) {
    @JvmField val validateEagerly: Boolean = false
    @JvmField val retrofit: Retrofit = Retrofit.Builder().client(client).baseUrl(baseUrl).also { builder ->
        converters.filter { it is Converter.Factory && it !is StandardConverters }.forEach { builder.addConverterFactory(it as Converter.Factory) }
        adapters.filterIsInstance<CallAdapter.Factory>().forEach { builder.addCallAdapterFactory(it) }
    }.build()

    /**
     * This does nothing, while Retrofit parses and caches the method's annotations here.
     */
    fun loadServiceMethod(service: Class<*>, method: Method) {}
}

/** The API proxy's handler: each call goes to Retrofit's own service for the interface. */
class ApiInvocationHandler(@JvmField val apiClient: ApiClient) : InvocationHandler {
    private val services = HashMap<Class<*>, Any>()

    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        if (method.declaringClass == Any::class.java) return method.invoke(this, *(args ?: emptyArray()))
        val service = synchronized(services) {
            services.getOrPut(method.declaringClass) { apiClient.retrofit.create(method.declaringClass) }
        }
        return try {
            method.invoke(service, *(args ?: emptyArray()))
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.targetException
        }
    }
}

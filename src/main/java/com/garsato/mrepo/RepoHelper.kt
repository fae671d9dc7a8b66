/*
 * Combines one kind-tagged class with many small fixed behaviors: constant or empty answers for
 * drawing, key lookup, equality and cancelling, a kind-selected conversion of HTTP bodies, and
 * helpers to delete, rename and open files. Network work goes through download and request, which
 * run their blocks on the IO dispatcher. The companion keeps one shared instance per kind plus
 * alignment and density constants, and builds the HTTP client and a proxy-backed RepoApi from a
 * base URL. Only convert and toString look at kind. buildClient reads cacheDir and debugEnabled
 * each time it runs, so changes to them affect only clients built afterwards.
 */
package com.garsato.mrepo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Collections
import java.util.regex.Pattern

class RepoHelper(@JvmField val kind: Int) :
    DrawParams,
    KeyIndexProvider,
    Cancellable,
    DrawModifier,
    EqualityCheck,
    MutationPolicy,
    ValueConverter,
    ClearPolicy {

    /**
     * Every kind returns the same shared UNIT_SIZE instance.
     */
    override val density: DensityScale
        get() = UNIT_SIZE

    /**
     * Holds no keys: keyAt gives null for any index and indexOf gives -1 for any key, so every
     * lookup misses.
     */
    override fun keyAt(index: Int): Any? = null

    override fun indexOf(key: Any?): Int = -1

    override fun cancel() {}

    /**
     * Draws only the wrapped content and adds nothing before or after it.
     */
    override fun draw(scope: DrawingScope) {
        scope.drawContent()
    }

    /**
     * Reports no two values as equivalent, not even a value compared with itself; areSame below
     * behaves the same way.
     */
    override fun equivalent(a: Any?, b: Any?): Boolean = false

    // Unspecified size, packed as two NaN floats
    override val size: Long
        get() = 9205357640488583168L

    override val layoutDirection: UiDirection
        get() = UiDirection.Ltr

    /**
     * Delegates straight to the target's clear and keeps no state of its own.
     */
    override fun reset(target: ClearableState) {
        target.clear()
    }

    /**
     * Branches on kind. Kind 0 returns the value's string and throws NullPointerException on null.
     * Kind 4 copies an HTTP body into memory. Kinds 5 and 6 only cast. Kind 7 closes the body and
     * returns Unit. Every other kind closes the body and returns null. For kinds 4 and 7 and the
     * fallback, a null value fails the HttpBody cast.
     */
    override fun convert(value: Any?): Any? {
        when (kind) {
            0 -> return value!!.toString()
            4 -> {
                val body = value as HttpBody
                try {
                    val buffer = DataBuffer()
                    // Reads the whole source into the buffer first, so the returned body no longer
                    // depends on the original stream.
                    body.source().readAll(buffer)
                    val contentType = body.contentType()
                    val contentLength = body.contentLength()
                    // Keeps the original content type and declared length alongside the in-memory
                    // buffer.
                    return BufferedBody(contentType, contentLength, buffer, 1)
                } finally {
                    // Closes the original body whether reading succeeded or threw.
                    body.close()
                }
            }
            5 -> return value as RequestContent?
            6 -> return value as HttpBody?
            7 -> {
                (value as HttpBody).close()
                return Unit
            }
            else -> {
                (value as HttpBody).close()
                return null
            }
        }
    }

    /**
     * Counts a file as deleted when delete succeeds or the file is gone afterwards, so deleting a
     * missing file does not throw.
     */
    fun delete(file: File) {
        if (!file.delete() && file.exists()) {
            throw IOException("failed to delete $file")
        }
    }

    /**
     * Empties a directory depth-first but keeps the directory itself. The first child that cannot
     * be deleted throws, and any children not yet reached stay in place.
     */
    @Throws(IOException::class)
    fun deleteContents(directory: File) {
        // listFiles gives null for a path that is not a directory or cannot be read, and that null
        // becomes an IOException here.
        val files = directory.listFiles()
            ?: throw IOException("not a readable directory: $directory")
        for (child in files) {
            // Subdirectories are emptied first because File.delete fails on a non-empty directory.
            if (child.isDirectory) {
                deleteContents(child)
            }
            if (!child.delete()) {
                throw IOException("failed to delete $child")
            }
        }
    }

    /**
     * Runs the download block on the IO dispatcher and suspends the caller until it produces its
     * Result.
     */
    suspend fun download(
        url: String,
        output: OutputStream,
        onProgress: ProgressCallback
    ): Result<Any?> = withContext(Dispatchers.IO, DownloadBlock(url, output, onProgress))

    fun exists(file: File): Boolean = file.exists()

    override fun areSame(first: Any?, second: Any?): Boolean = false

    /**
     * Removes any existing destination before renaming. If renameTo then fails, the IOException is
     * thrown after the old destination is already gone.
     */
    fun rename(from: File, to: File) {
        delete(to)
        if (!from.renameTo(to)) {
            throw IOException("failed to rename $from to $to")
        }
    }

    /**
     * Follows the same pattern as download, with only the URL and no output or progress reporting.
     */
    suspend fun request(url: String): Result<Any?> =
        withContext(Dispatchers.IO, RequestBlock(url))

    /**
     * Opens the file for overwrite, which truncates any existing content.
     */
    fun sink(file: File): OutputSink {
        return try {
            OutputSink(FileOutputStream(file, false), 1, IoTimeout())
        } catch (e: FileNotFoundException) {
            // On FileNotFoundException, creates the parent directories and tries once more. A
            // second failure propagates to the caller.
            file.parentFile.mkdirs()
            OutputSink(FileOutputStream(file, false), 1, IoTimeout())
        }
    }

    override fun toString(): String {
        // Only kinds 17 and 27 have fixed names; every other kind falls back to the default Object
        // string.
        return when (kind) {
            17 -> "FileSystem.SYSTEM"
            27 -> "NeverEqualPolicy"
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Read by buildClient when it creates the DNS resolver, so a change affects only clients
         * built afterwards.
         */
        @JvmField
        var debugEnabled: Boolean = false

        // The App sets the cache directory once, in AppGlobals.
        var cacheDir: File?
            get() = AppGlobals.cacheDir
            set(value) { AppGlobals.cacheDir = value }

        /**
         * Kind 0, whose convert returns the value's string.
         */
        @JvmField
        val STRING_IDENTITY = RepoHelper(0)

        @JvmField
        val ALIGN_TOP_START = AlignmentOffset(-1.0f, -1.0f)

        @JvmField
        val ALIGN_TOP_CENTER = AlignmentOffset(0.0f, -1.0f)

        @JvmField
        val ALIGN_TOP_END = AlignmentOffset(1.0f, -1.0f)

        @JvmField
        val ALIGN_CENTER_START = AlignmentOffset(-1.0f, 0.0f)

        @JvmField
        val ALIGN_CENTER = AlignmentOffset(0.0f, 0.0f)

        @JvmField
        val ALIGN_CENTER_END = AlignmentOffset(1.0f, 0.0f)

        @JvmField
        val ALIGN_BOTTOM_START = AlignmentOffset(-1.0f, 1.0f)

        @JvmField
        val ALIGN_BOTTOM_END = AlignmentOffset(1.0f, 1.0f)

        @JvmField
        val ALIGN_HORIZONTAL_START = AlignmentHorizontal(-1.0f)

        @JvmField
        val ALIGN_HORIZONTAL_CENTER = AlignmentHorizontal(0.0f)

        @JvmField
        val ALIGN_VERTICAL_TOP = AlignmentVertical(-1.0f)

        @JvmField
        val ALIGN_VERTICAL_CENTER = AlignmentVertical(0.0f)

        @JvmField
        val ALIGN_VERTICAL_BOTTOM = AlignmentVertical(1.0f)

        /**
         * Shared instances, one per kind, that differ only in what convert does and what toString
         * returns.
         */
        @JvmField
        val KIND_2 = RepoHelper(2)

        @JvmField
        val KIND_3 = RepoHelper(3)

        @JvmField
        val KIND_4 = RepoHelper(4)

        @JvmField
        val KIND_5 = RepoHelper(5)

        @JvmField
        val KIND_6 = RepoHelper(6)

        @JvmField
        val KIND_7 = RepoHelper(7)

        @JvmField
        val KIND_8 = RepoHelper(8)

        @JvmField
        val KIND_9 = RepoHelper(9)

        @JvmField
        val KIND_10 = RepoHelper(10)

        @JvmField
        val KIND_11 = RepoHelper(11)

        @JvmField
        val KIND_12 = RepoHelper(12)

        @JvmField
        val KIND_13 = RepoHelper(13)

        @JvmField
        val KIND_14 = RepoHelper(14)

        @JvmField
        val UNIT_SIZE = FixedDensity(1.0f, 1.0f)

        @JvmField
        val KIND_15 = RepoHelper(15)

        @JvmField
        val KIND_16 = RepoHelper(16)

        @JvmField
        val KIND_17 = RepoHelper(17)

        @JvmField
        val KIND_18 = RepoHelper(18)

        @JvmField
        val KIND_20 = RepoHelper(20)

        @JvmField
        val KIND_21 = RepoHelper(21)

        @JvmField
        val KIND_22 = RepoHelper(22)

        @JvmField
        val KIND_23 = RepoHelper(23)

        @JvmField
        val KIND_24 = RepoHelper(24)

        @JvmField
        val KIND_25 = RepoHelper(25)

        @JvmField
        val KIND_26 = RepoHelper(26)

        @JvmField
        val KIND_27 = RepoHelper(27)

        @JvmField
        val KIND_28 = RepoHelper(28)

        @JvmField
        val KIND_29 = RepoHelper(29)

        @JvmStatic
        fun createApi(repoUrl: String): RepoApi {
            val client = buildClient()
            val converterFactories = ArrayList<Any?>()
            val callAdapterFactories = ArrayList<Any?>()
            val jsonSetup = JsonSetup(1)
            val json = JsonCodec(jsonSetup)
            converterFactories.add(JsonConverterFactory(json))
            val urlBuilder = UrlBuilder()
            urlBuilder.parse(null, repoUrl)
            val baseUrl = urlBuilder.build()
            val pathSegments = baseUrl.pathSegments
            // The last path segment is empty only when the URL ends in a slash. For example, a
            // base ending in /repo/ passes, while one ending in /repo throws.
            if ("" != pathSegments[pathSegments.size - 1]) {
                throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
            }
            val callbackExecutor = PlatformDefaults.callbackExecutor
            val factoryProvider = PlatformDefaults.factoryProvider
            val adapterFactories = ArrayList<Any?>(callAdapterFactories)
            val defaultAdapterFactories = factoryProvider.defaultCallAdapterFactories(callbackExecutor)
            adapterFactories.addAll(defaultAdapterFactories)
            val defaultConverterFactories = factoryProvider.defaultConverterFactories()
            val size = defaultConverterFactories.size
            // Sized for the built-in converter, the added JSON factory and the platform defaults.
            // With one added factory and two defaults, capacity is 1 + 1 + 2 = 4.
            val capacity = converterFactories.size + 1 + size
            val allConverterFactories = ArrayList<Any?>(capacity)
            // The final order is StandardConverters(0), then the JSON factory, then the platform
            // defaults.
            allConverterFactories.add(StandardConverters(0))
            allConverterFactories.addAll(converterFactories)
            allConverterFactories.addAll(defaultConverterFactories)
            val converters = Collections.unmodifiableList(allConverterFactories)
            val adapters = Collections.unmodifiableList(adapterFactories)
            defaultAdapterFactories.size
            val apiClient = ApiClient(client, baseUrl, converters, adapters)
            if (!RepoApi::class.java.isInterface) {
                throw IllegalArgumentException("API declarations must be interfaces.")
            }
            // Walk the API interface and all of its super-interfaces
            val deque = ArrayDeque<Class<*>>(1)
            deque.add(RepoApi::class.java)
            while (!deque.isEmpty()) {
                val candidate = deque.removeFirst()
                // Any interface in the hierarchy with type parameters aborts creation. The message
                // names that interface and also names RepoApi when the interface is inherited.
                if (candidate.typeParameters.size != 0) {
                    val builder = StringBuilder("Type parameters are unsupported on ")
                    builder.append(candidate.name)
                    if (candidate != RepoApi::class.java) {
                        builder.append(" which is an interface of ")
                        builder.append(RepoApi::class.java.name)
                    }
                    throw IllegalArgumentException(builder.toString())
                }
                // Adds super-interfaces to the back of the queue, which makes the walk
                // breadth-first.
                Collections.addAll(deque, *candidate.interfaces)
            }
            // With eager validation on, each of RepoApi's own declared methods is loaded now
            // instead of on first use, skipping default, static and synthetic ones. Methods
            // inherited from super-interfaces are not visited in this loop.
            if (apiClient.validateEagerly) {
                val methodSupport = PlatformDefaults.methodSupport
                for (method in RepoApi::class.java.declaredMethods) {
                    if (!methodSupport.isDefaultMethod(method) &&
                        !Modifier.isStatic(method.modifiers) &&
                        !method.isSynthetic
                    ) {
                        apiClient.loadServiceMethod(RepoApi::class.java, method)
                    }
                }
            }
            // Every call on the returned object, including inherited interface methods and the
            // Object methods, goes to ApiInvocationHandler.
            val service = Proxy.newProxyInstance(
                RepoApi::class.java.classLoader,
                arrayOf<Class<*>>(RepoApi::class.java),
                ApiInvocationHandler(apiClient)
            )
            return service as RepoApi
        }

        @JvmStatic
        fun buildClient(): HttpClient {
            val builder = HttpClientBuilder()
            val dir = cacheDir
            // With no cache directory set, the client gets no cache; otherwise the cache lives in
            // an okhttp subfolder of that directory.
            builder.cache = if (dir != null) HttpCache(File(dir, "okhttp")) else null
            val protocols = listOf(HttpProtocol.PREFERRED)
            // Clears the route database whenever the new protocol list, or below the new resolver,
            // differs from the builder's current one.
            if (protocols != builder.protocols) {
                builder.routeDatabase = null
            }
            builder.protocols = CollectionUtils.toImmutableList(protocols)
            val dns = DnsResolver(HttpClient(builder), debugEnabled)
            if (dns != builder.dns) {
                builder.routeDatabase = null
            }
            builder.dns = dns
            val interceptor = RequestInterceptor(1)
            builder.interceptors.add(interceptor)
            return HttpClient(builder)
        }

        @JvmStatic
        fun containsHtml(text: String): Boolean {
            // Compiles the pattern on every call. Matching is case-sensitive and searches anywhere
            // in the text, and each tag allows only whitespace before its closing bracket: "<body
            // >" and "<!doctype html>" match, while "<BODY>" and "<html lang=en>" do not.
            val pattern = Pattern.compile("<html\\s*>|<head\\s*>|<body\\s*>|<!doctype\\s*html\\s*>")
            return pattern.matcher(text).find()
        }

        // The key under which a frame clock (KeyedElement) stands in a coroutine context.
        @JvmField
        val elementKey: ContextKey = object : ContextKey {}

        // GraphicsLayer's companion value, shared by every implementer.
        @JvmField
        val DEFAULT = RepoHelper(1)

        // What a post without a scheduler gives (DelegateHolder.post).
        @JvmField
        val NULL_NODE: ScheduledNode = NullNode

        // The placement scope of a lazy list before anything is placed.
        @JvmField
        val EMPTY_SCOPE: Any = EmptyPlacementScope
    }
}

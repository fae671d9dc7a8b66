/*
 * Stand-ins for lifecycle's view model creation (ViewModelProvider.Factory, CreationExtras and
 * their keys, createSavedStateHandle, the view model's closeables) and for Hilt's and Dagger's
 * runtime parts that the generated ViewModelFactory calls (EntryPoints, Provider, MapBuilder, the
 * retained-lifecycle hook, the activity-retained component's holder view model).
 */
package com.garsato.mrepo

import android.os.Bundle
import java.io.Closeable

/** ViewModelProvider.Factory. */
interface ViewModelProviderFactory {
    fun create(modelClass: Class<*>, extras: ViewModelExtras): ViewModel
}

/** CreationExtras: the values a factory reads while it creates a view model. */
open class ViewModelExtras {
    @JvmField val map = LinkedHashMap<Any, Any?>()

    fun get(key: Any): Any? = map[key]

    fun set(key: Any, value: Any?) {
        map[key] = value
    }
}

/** MutableCreationExtras, with the extras it was made from. */
class CreationOptions(initialCapacity: Int, copied: Boolean) : ViewModelExtras() {
    @JvmField var extras: ViewModelExtras? = null
}

/** The creation extras' keys: the navigation arguments, and Hilt's creation callback. */
object CreationExtrasKey {
    @JvmField val DEFAULT_ARGS_KEY = Any()
    @JvmField val CREATION_CALLBACK_KEY = Any()
}

/** Hilt's creation callback for assisted view models. */
interface CreationCallback {
    fun create(factory: Any?): Any?
}

/** createSavedStateHandle: the handle over the navigation arguments of the extras. */
object ViewModelUtils {
    @JvmStatic
    fun fromExtras(extras: ViewModelExtras): SavedStateHandle {
        // Only the arguments are read; lifecycle's createSavedStateHandle also needs the registry
        // and store owners and throws without them.
        val args = extras.get(CreationExtrasKey.DEFAULT_ARGS_KEY) as Bundle?
        @Suppress("DEPRECATION")
        return SavedStateHandle(args?.keySet()?.associateWith { args.get(it) } ?: emptyMap())
    }
}

/** The view model's closeables, closed when it is cleared. */
class CloseableSet {
    @JvmField val lock = Any()
    @JvmField val closeables = LinkedHashSet<AutoCloseable>()
    @JvmField @Volatile var isCleared = false

    fun clear() {
        val all = synchronized(lock) { isCleared = true; ArrayList(closeables).also { closeables.clear() } }
        all.forEach { closeQuietly(it) }
    }

    companion object {
        @JvmStatic
        fun closeQuietly(closeable: AutoCloseable) {
            try {
                closeable.close()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}

/** javax.inject.Provider. */
fun interface InstanceProvider {
    fun get(): Any?
}

/** Dagger's MapBuilder: a map filled in the order of its puts. */
class ProviderMapBuilder(size: Int) {
    @JvmField val map = LinkedHashMap<String, InstanceProvider?>(size)
}

object MapSizing {
    @JvmField val defaultSize = 16
}

/** Hilt's EntryPoints.get: an application hands over its singleton component, a component itself. */
object EntryPointLookup {
    @JvmStatic
    fun get(entryPoint: Class<*>, component: Any): Any {
        val resolved = if (component is android.app.Application) ComponentHolder.forApplication() else component
        return entryPoint.cast(resolved)!!
    }
}

/** Hilt's retained lifecycle of a view model: its listeners are told when the view model is cleared. */
class CleanupHook : Closeable {
    private val listeners = ArrayList<Runnable>()

    /**
     * No main-thread or already-cleared check here; Hilt's retained lifecycle throws in either
     * case.
     */
    fun addOnClearedListener(listener: Runnable) {
        listeners.add(listener)
    }

    override fun close() = listeners.forEach { it.run() }
}

/** Hilt's activity-retained component view model: holds the component that the factory builds. */
class ViewModelImpl(factory: ViewModelComponentFactory, @JvmField val options: CreationOptions) : ViewModel() {
    @JvmField val component: ComponentHolder = factory.build()
}

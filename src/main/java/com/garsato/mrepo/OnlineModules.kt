package com.garsato.mrepo

import com.garsato.mrepo.model.online.OnlineModule

/** What the repository list shows of a module beside the module itself. */
data class OnlineState(
    val installed: Boolean,
    val updatable: Boolean,
    val hasLicense: Boolean,
    val lastUpdated: Float
)

/**
 * Pairs a module with its list state so the orders can compare either part.
 */
data class StatedModule(val state: OnlineState, val module: OnlineModule)

/** The repository menu's options: sort order and pins, and what each row shows. */
data class ModuleListOptions(
    val sortMode: SortOption = SortOption.NAME,
    val descending: Boolean = false,
    val pinInstalled: Boolean = true,
    val pinUpdatable: Boolean = true,
    val showIcon: Boolean = true,
    val showLicense: Boolean = true,
    val showUpdatedTime: Boolean = false
)

/**
 * The orders of the repository list, by kind: 17 newest first, 18 name A to Z, 19 name Z to A,
 * 20 id Z to A, 21 oldest first, 22 id A to Z, 23 installed first, 24 updatable first.
 */
class ModuleComparator(@JvmField val kind: Int) : Comparator<StatedModule> {
    /**
     * Boolean compareTo puts false before true, so kinds 23 and 24 compare b to a to put true
     * first. Ids compare case-sensitively while names ignore case. An unknown kind throws.
     */
    override fun compare(a: StatedModule, b: StatedModule): Int = when (kind) {
        17 -> b.state.lastUpdated.compareTo(a.state.lastUpdated)
        18 -> a.module.name.compareTo(b.module.name, ignoreCase = true)
        19 -> b.module.name.compareTo(a.module.name, ignoreCase = true)
        20 -> b.module.id.compareTo(a.module.id)
        21 -> a.state.lastUpdated.compareTo(b.state.lastUpdated)
        22 -> a.module.id.compareTo(b.module.id)
        23 -> b.state.installed.compareTo(a.state.installed)
        24 -> b.state.updatable.compareTo(a.state.updatable)
        else -> throw IllegalStateException("No order of kind $kind")
    }
}

object ListHelpers {
    /**
     * Null for an empty list. Only the first element is ever returned.
     */
    @JvmStatic fun <T> elementOrNull(list: List<T>): T? = list.firstOrNull()
}

/** Whether an installed module with this id is listed, on the IO dispatcher. */
class LocalModuleLookupTask(
    val repository: LocalRepository,
    val id: String,
    completion: Continuation?
) : SuspendLambda(2, completion), Function2 {
    override fun create(completion: Continuation?, value: Any?): Continuation =
        LocalModuleLookupTask(repository, id, completion)

    /**
     * The stored module, or null when no module of this id is installed.
     */
    override suspend fun invokeSuspend(value: Any?): Any? = repository.getLocalByIdOrNull(id)
}

/** Whether updates of the installed module with this id are tracked. */
class UpdatableCheckTask(
    val repository: LocalRepository,
    val id: String,
    completion: Continuation?
) : SuspendLambda(2, completion), Function2 {
    override fun create(completion: Continuation?, value: Any?): Continuation =
        UpdatableCheckTask(repository, id, completion)

    override suspend fun invokeSuspend(value: Any?): Any? = repository.hasUpdatableTag(id)
}

/**
 * The repository list's model: the online modules of the enabled repositories with their states,
 * sorted and pinned by ModuleFilterContinuation.
 */
class OnlineModulesModel(@JvmField val localRepository: LocalRepository) {
    @JvmField val modulesFlow = ValueFlow(emptyList<StatedModule>())
    @JvmField val loading = ValueFlow(true)

    suspend fun refresh(options: ModuleListOptions) {
        // Set before the fetch so the list shows loading while the online modules are read on the
        // IO dispatcher.
        loading.setValue(true)
        val modules = CoroutineCalls.withContext(AppDispatchers.io, OnlineModulesTask(localRepository, null), null) as List<OnlineModule>
        ModuleFilterContinuation(this)(modules, options)
    }
}

class OnlineModulesTask(val repository: LocalRepository, completion: Continuation?) : SuspendLambda(2, completion), Function2 {
    override fun create(completion: Continuation?, value: Any?): Continuation = OnlineModulesTask(repository, completion)

    override suspend fun invokeSuspend(value: Any?): Any? = repository.getOnlineAll()
}

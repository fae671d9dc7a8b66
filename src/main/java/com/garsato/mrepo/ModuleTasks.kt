/*
 * Each class wraps one suspending step as a SuspendLambda of arity 2. Its create method builds a
 * fresh instance from the captured arguments for each launch, and invokeSuspend performs the step
 * and returns its value as the coroutine's result. Four tasks read the local repository.
 * SetUpdatesTagTask writes the updatable tag on the IO dispatcher, then sets view-model state on
 * the launching context. The two aliases reuse the repository list's lookup and updatable-check
 * tasks under the module view's names.
 */
package com.garsato.mrepo

// The module view's reads of the local database, each run by RefreshUpdates on the IO dispatcher.

class GetOnlineModulesTask(val repository: LocalRepository, val id: String, completion: Continuation?) : SuspendLambda(2, completion), Function2 {
    /**
     * The incoming value is ignored. Only the captured repository and id carry over into the new
     * instance.
     */
    override fun create(completion: Continuation?, value: Any?): Continuation = GetOnlineModulesTask(repository, id, completion)
    override suspend fun invokeSuspend(value: Any?): Any? = repository.getOnlineAllById(id)
}

// The same reads as the repository list makes (OnlineModules.kt).
typealias GetLocalModuleTask = LocalModuleLookupTask
typealias GetLocalFlagTask = UpdatableCheckTask

class GetVersionsTask(val repository: LocalRepository, val id: String, completion: Continuation?) : SuspendLambda(2, completion), Function2 {
    override fun create(completion: Continuation?, value: Any?): Continuation = GetVersionsTask(repository, id, completion)
    override suspend fun invokeSuspend(value: Any?): Any? = repository.getVersionById(id)
}

class GetRepoTask(val repository: LocalRepository, val url: String, completion: Continuation?) : SuspendLambda(2, completion), Function2 {
    override fun create(completion: Continuation?, value: Any?): Continuation = GetRepoTask(repository, url, completion)
    override suspend fun invokeSuspend(value: Any?): Any? = repository.getRepoByUrl(url)
}

/**
 * This task is keyed by both id and repository url, where GetOnlineModulesTask is keyed by id
 * alone.
 */
class GetOnlineModuleTask(val repository: LocalRepository, val id: String, val repoUrl: String, completion: Continuation?) : SuspendLambda(2, completion), Function2 {
    override fun create(completion: Continuation?, value: Any?): Continuation = GetOnlineModuleTask(repository, id, repoUrl, completion)
    override suspend fun invokeSuspend(value: Any?): Any? = repository.getOnlineByIdAndUrl(id, repoUrl)
}

/** The update-tracking toggle: stores the module's updatable tag, then shows it. */
class SetUpdatesTagTask(val viewModel: ModuleViewModel, val updatable: Boolean, completion: Continuation?) : SuspendLambda(2, completion), Function2 {
    override fun create(completion: Continuation?, value: Any?): Continuation = SetUpdatesTagTask(viewModel, updatable, completion)
    override suspend fun invokeSuspend(value: Any?): Any? {
        // withContext suspends until the insert finishes. The next line therefore runs only after
        // the tag is stored, back on the caller's context.
        kotlinx.coroutines.withContext(AppDispatchers.io) { viewModel.localRepository.insertUpdatableTag(viewModel.moduleId, updatable) }
        viewModel.isLoading.setValue(updatable)
        return kotlin.Unit
    }
}

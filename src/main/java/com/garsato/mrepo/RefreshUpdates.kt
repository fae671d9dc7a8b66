/*
 * Coroutine body that reloads a ModuleViewModel's state from its local repository, running each
 * query on the io dispatcher. It sets moduleState to the first online module, then sets
 * updateStatus and isLoading when a local module exists. For each version item it adds a repo and
 * version pair to events and a repo and track pair to eventChannel. Last, when the local module's
 * author equals the module's author, the version loaded from its updateJson goes to the front of
 * events.
 */
package com.garsato.mrepo

import com.garsato.mrepo.model.json.UpdateJson
import com.garsato.mrepo.model.online.OnlineModule
import com.garsato.mrepo.model.online.VersionItem

class RefreshUpdates(
    val viewModel: ModuleViewModel,
    completion: Continuation?
) : SuspendLambda(2, completion), Function2 {

    override fun create(completion: Continuation?, value: Any?): Continuation =
        RefreshUpdates(viewModel, completion)

    override suspend fun invokeSuspend(value: Any?) {
        with(viewModel) {
            val onlineModules = CoroutineCalls.withContext(
                AppDispatchers.io,
                GetOnlineModulesTask(localRepository, moduleId, null),
                this@RefreshUpdates
            ) as List<*>
            // first() ends this coroutine with an exception when the query returns no modules.
            moduleState.value = onlineModules.first() as OnlineModule

            val local = CoroutineCalls.withContext(
                AppDispatchers.io,
                GetLocalModuleTask(localRepository, moduleId, null),
                this@RefreshUpdates
            ) as LocalModule?
            if (local != null) {
                // updateStatus and isLoading change only when a local module is found; otherwise
                // they keep their earlier values.
                updateStatus.value = local
                val flag = CoroutineCalls.withContext(
                    AppDispatchers.io,
                    GetLocalFlagTask(localRepository, moduleId, null),
                    this@RefreshUpdates
                ) as Boolean
                isLoading.value = flag
            }

            val versionItems = CoroutineCalls.withContext(
                AppDispatchers.io,
                GetVersionsTask(localRepository, moduleId, null),
                this@RefreshUpdates
            ) as Iterable<*>

            val iterator = versionItems.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next() as VersionItem

                val repo = CoroutineCalls.withContext(
                    AppDispatchers.io,
                    GetRepoTask(localRepository, item.repoUrl, null),
                    this@RefreshUpdates
                ) as RepoEntry

                // Each version item costs two more io queries, one for its repo and one for the
                // online module in that repo.
                val migrateTo = Pair(repo, item)
                val online = CoroutineCalls.withContext(
                    AppDispatchers.io,
                    GetOnlineModuleTask(localRepository, getModule().id, item.repoUrl, null),
                    this@RefreshUpdates
                ) as OnlineModule
                val localTo = Pair(repo, online.track)

                events.add(migrateTo)
                // A repo and track pair is added only if it is not already present, while events
                // gets one entry per version even for repeated repos.
                eventChannel.also { if (!it.contains(localTo)) it.add(localTo) }
            }

            val current = updateStatus.value as LocalModule?
            val sameAuthor = if (current != null) {
                current.author == getModule().author
            } else false
            if (sameAuthor) {
                val localModule = (updateStatus.value as LocalModule?)!!
                val updateItem = UpdateJson.load(localModule.updateJson, this@RefreshUpdates) as VersionItem?
                if (updateItem != null) {
                    val repo = RepoEntry("Update Json", "Update Json", true, Metadata(1, 0.0f, 0))
                    // Index 0 places the update-json entry ahead of all repo versions.
                    events.add(0, Pair(repo, updateItem))
                }
            }
        }
    }
}

package com.garsato.mrepo

import com.garsato.mrepo.database.entity.OnlineModuleEntity
import com.garsato.mrepo.database.entity.VersionItemEntity
import com.garsato.mrepo.model.online.ModulesJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Fetches what the database keeps: a repository's listing from its URL, and the installed modules
 * as the root side lists them.
 */
class ModulesRepository(@JvmField val localDao: LocalDao, @JvmField val repoDao: RepoDao) {
    /**
     * Fetches the listing below url and stores the repository with its modules and versions in
     * place of what it held before. A listing that cannot be read or parsed stores nothing.
     */
    suspend fun getRepo(url: String): Result<ModulesJson> = withContext(Dispatchers.IO) {
        runCatching {
            val json = RepoHelper.createApi(url).getModules()
            // A repository already stored keeps its enable flag. A new URL starts enabled.
            val enable = repoDao.getByUrl(url)?.enable ?: true
            // In one transaction, so a failing insert rolls back the delete as well and the
            // earlier listing stays. runCatching then turns the exception into a failed Result.
            repoDao.database.runInTransaction {
                repoDao.deleteModules(url)
                repoDao.insert(RepoEntry(url, json.name, enable, Metadata(json.metadata.version, json.metadata.timestamp, json.modules.size)))
                json.modules.forEach { module ->
                    repoDao.insertModule(OnlineModuleEntity(module, url))
                    module.versions.forEach { repoDao.insertVersion(VersionItemEntity(it, module.id, url)) }
                }
            }
            json
        }.onFailure { Timber.e(it, "getRepo: %s", url) }
    }

    /** Re-fetches every enabled repository. */
    suspend fun getRepoAll() {
        // The repositories are fetched one after another. getRepo returns a Result, so one failed
        // fetch is logged and the rest still run.
        withContext(Dispatchers.IO) { repoDao.getAll() }.filter { it.enable }.forEach { getRepo(it.url) }
    }

    /** Stores the installed modules in place of the ones listed before. */
    suspend fun saveLocalAll(modules: List<LocalModule>) {
        // Runs before the inserts, so readers of the store can see no modules until
        // BuildModuleList has saved them.
        withContext(Dispatchers.IO) { localDao.deleteAll() }
        CoroutineCalls.withContext(AppDispatchers.io, BuildModuleList(this, modules, null), null)
    }
}

package com.garsato.mrepo

import com.garsato.mrepo.model.online.OnlineModule

/**
 * What the database holds, as the screens read it: installed modules, repositories, and the online
 * modules and versions of the enabled repositories. Calls block: callers run them on the IO dispatcher.
 */
class LocalRepository(@JvmField val localDao: LocalDao, @JvmField val repoDao: RepoDao) {
    fun getLocalAll(): List<LocalModule> = localDao.getAll().map { it.toModule() }

    fun getLocalByIdOrNull(id: String): LocalModule? = localDao.getByIdOrNull(id)?.toModule()

    fun hasUpdatableTag(id: String): Boolean = localDao.hasUpdatableTag(id)

    fun insertUpdatableTag(id: String, updatable: Boolean) = localDao.insertUpdatableTag(id, updatable)

    fun getRepoAll(): List<RepoEntry> = repoDao.getAll()

    fun getRepoByUrl(url: String): RepoEntry? = repoDao.getByUrl(url)

    fun enableRepo(url: String, enable: Boolean) = repoDao.setEnable(url, enable)

    fun deleteRepo(url: String) = repoDao.delete(url)

    /**
     * One entry per module id across the enabled repositories: the one with the highest
     * versionCode, with that repository's versions, newest first.
     */
    fun getOnlineAll(): List<OnlineModule> =
        repoDao.getEnabledModules()
            .groupBy { it.id }
            .map { (_, entries) -> entries.maxBy { it.versionCode } }
            .map { entity -> entity.toModule(repoDao.getVersions(entity.id, entity.repoUrl).map { it.toItem() }) }

    fun getOnlineAllById(id: String): List<OnlineModule> =
        repoDao.getModulesById(id).map { entity -> entity.toModule(repoDao.getVersions(entity.id, entity.repoUrl).map { it.toItem() }) }

    fun getOnlineByIdAndUrl(id: String, repoUrl: String): OnlineModule? =
        repoDao.getModule(id, repoUrl)?.let { entity -> entity.toModule(repoDao.getVersions(id, repoUrl).map { it.toItem() }) }

    fun getVersionById(id: String) = repoDao.getVersions(id).map { it.toItem() }
}

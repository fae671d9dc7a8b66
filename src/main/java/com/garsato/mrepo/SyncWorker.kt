package com.garsato.mrepo

/**
 * Brings the stored repositories up to date: every enabled repository is fetched again.
 */
class SyncWorker(@JvmField val modulesRepository: ModulesRepository) {
    /**
     * The argument is not read, and sync returns what getRepoAll returns.
     */
    suspend fun sync(ignored: Any?) = modulesRepository.getRepoAll()
}

package com.garsato.mrepo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Repositories settings' model: the repositories in the database; adding one fetches and
 * stores its listing, updating one fetches it again, and each can be enabled or deleted.
 */
class RepositoriesViewModel(
    @JvmField val localRepository: LocalRepository,
    @JvmField val modulesRepository: ModulesRepository
) : ViewModel() {
    // RepoEntry equals by url alone, so a reloaded list whose flags or names changed would read as
    // unchanged: each reload is written as a new value, as with a referential equality policy.
    @JvmField val repos: MutableStateHolder = object : MutableStateHolder(emptyList<RepoEntry>()) {
        override fun setValue(obj: Any?) {
            super.setValue(null)
            super.setValue(obj)
        }
    }
    @JvmField val progress = MutableStateHolder(false)
    /** The message of the last add or update that failed, null after one that passed. */
    @JvmField val failure = MutableStateHolder(null)

    init {
        // The list loads once at creation, and again after each change.
        reload()
    }

    private fun reload() {
        // The database read runs on the IO dispatcher, and the state is set back in the launching
        // context.
        viewModelScope.launch { repos.setValue(withContext(Dispatchers.IO) { localRepository.getRepoAll() }) }
    }

    // onResult, where given, gets the failure's message (null after a fetch that passed) instead of failure.
    private fun fetch(url: String, onResult: ((Any?) -> Any?)? = null) {
        viewModelScope.launch {
            // Progress covers both the fetch and the reload after it.
            progress.setValue(true)
            val result = modulesRepository.getRepo(url)
            // A failure with no message falls back to its toString.
            val message = result.exceptionOrNull()?.let { it.message ?: it.toString() }
            if (onResult != null) onResult.invoke(message) else failure.setValue(message)
            // The list is reloaded whether the fetch passed or failed.
            repos.setValue(withContext(Dispatchers.IO) { localRepository.getRepoAll() })
            progress.setValue(false)
        }
    }

    /** Adds the repository at url; a blank url adds nothing. */
    fun insert(url: String) {
        // Blankness is checked before trimming, so "  a " is fetched as "a".
        if (url.isBlank()) return
        fetch(url.trim())
    }

    fun update(repo: RepoEntry, onResult: (Any?) -> Any?) = fetch(repo.url, onResult)

    fun enable(repo: RepoEntry, enable: Boolean) {
        viewModelScope.launch {
            // The flag is written off the main thread, then the list is read again to show it.
            withContext(Dispatchers.IO) { localRepository.enableRepo(repo.url, enable) }
            reload()
        }
    }

    fun delete(repo: RepoEntry) {
        viewModelScope.launch {
            // The repository and its listings are deleted, and the reload then drops it from the
            // list.
            withContext(Dispatchers.IO) { localRepository.deleteRepo(repo.url) }
            reload()
        }
    }
}

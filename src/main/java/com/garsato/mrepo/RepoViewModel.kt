/*
 * Two coroutines start in init. The first follows repositoryMenu in the preferences and reloads
 * online with it. The second combines online's module list, its loading flag and the query into
 * the filtered list shown in modules. search and closeSearch only change query and isSearch, and
 * the combine applies their effect. refresh fetches every repository again and then reloads with
 * the last menu seen.
 */
package com.garsato.mrepo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The Repository screen's model: the online modules of the enabled repositories, sorted and pinned
 * by the saved repository menu (OnlineModulesModel), narrowed by the search query; refresh fetches
 * every enabled repository again.
 */
class RepoViewModel(
    @JvmField val localRepository: LocalRepository,
    @JvmField val modulesRepository: ModulesRepository,
    @JvmField val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {
    @JvmField val online = OnlineModulesModel(localRepository)
    @JvmField val isSearch = MutableStateHolder(false)
    @JvmField val isLoading = MutableStateHolder(true)
    @JvmField val modules = MutableStateHolder(emptyList<StatedModule>())
    private val query = MutableStateFlow("")
    /**
     * The last menu received is kept, so that refresh reloads with the same sort and pins.
     */
    private var menu = ModuleListOptions()

    init {
        viewModelScope.launch {
            // distinctUntilChanged means that changes to other preferences do not reload the list.
            userPreferencesRepository.getData().map { it.repositoryMenu }.distinctUntilChanged().collect {
                menu = it
                online.refresh(it)
            }
        }
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            combine(online.modulesFlow.flow, online.loading.flow, query) { list, loading, text ->
                isLoading.setValue(loading)
                (list as List<StatedModule>).filter { text.isBlank() || matches(it.module, text) }
            }.collect { modules.setValue(it) }
        }
    }

    fun search(text: String) {
        query.value = text
    }

    fun openSearch() = isSearch.setValue(true)

    fun closeSearch() {
        isSearch.setValue(false)
        // Resetting the query to empty makes the combine emit the full list again.
        query.value = ""
    }

    fun refresh() {
        viewModelScope.launch {
            // The loading flag is set before the fetch, so isLoading is already true while
            // getRepoAll is suspended on the network.
            online.loading.setValue(true)
            modulesRepository.getRepoAll()
            online.refresh(menu)
        }
    }

    /**
     * A match is a case-insensitive substring in the name, author or description. For example,
     * "mag" matches the name "Magisk Tools".
     */
    private fun matches(module: com.garsato.mrepo.model.online.OnlineModule, text: String) =
        module.name.contains(text, ignoreCase = true) || module.author.contains(text, ignoreCase = true) ||
            module.description.contains(text, ignoreCase = true)
}

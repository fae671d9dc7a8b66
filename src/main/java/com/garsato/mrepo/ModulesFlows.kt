package com.garsato.mrepo

import com.garsato.mrepo.database.entity.LocalModuleEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The lambdas of ModulesViewModel's flows: the stored modules and the modules menu, the modules
// read from the root service once it is bound, and the sorted and searched lists.

/** Kind 2: stored entities as modules; kind 3: the preferences' modules menu. */
class MappedFlow(source: Flow<*>, kind: Int) : Flow<Any?> by source.map({
    /**
     * Any kind but 2 is read as UserPreferences, so the source must then emit preferences.
     */
    if (kind == 2) (it as List<*>).map { entity -> (entity as LocalModuleEntity).toModule() }
    else (it as UserPreferences).modulesMenu
})

/** Once the module manager is bound, stores the installed modules in place of the listed ones. */
class ProviderCollector(private val model: ModulesViewModel, completion: Continuation?) : Function2 {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (suspend { collect(p1 as Boolean) }).startCoroutineUninterceptedOrReturn(p2 as Continuation)

    private suspend fun collect(bound: Boolean) {
        // An unbound emission does nothing, and the modules already stored stay.
        if (!bound) return
        val modules = withContext(Dispatchers.IO) {
            Environment.getModuleManager()?.modules?.map { it as LocalModule }
        } ?: return
        // Stays true until ModulesCombiner kind 0 sorts the next list and clears it.
        model.isLoading.setValue(true)
        model.modulesRepository.saveLocalAll(modules)
    }
}

/** The newest version that the enabled repositories list for each stored module, kept in the model's versions. */
class VersionsCollector(private val model: ModulesViewModel) : Function2 {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (suspend { collect(p1 as List<*>) }).startCoroutineUninterceptedOrReturn(p2 as Continuation)

    private suspend fun collect(modules: List<*>) {
        // associateBy keeps the last module per id. When two repositories list one id, only one of
        // them supplies the versions.
        val online = withContext(Dispatchers.IO) { model.localRepository.getOnlineAll() }.associateBy { it.id }
        for (module in modules) {
            val id = (module as LocalModule).id
            val newest = online[id]?.versions?.maxByOrNull { it.versionCode }
            // A module no repository lists any more, or one with no versions, loses its stored
            // entry, so no stale update stays.
            if (newest != null) model.versions[id] = newest else model.versions.remove(id)
        }
    }
}

/** Kind 0: stored modules sorted by the menu into cacheFlow; kind 1: cacheFlow searched by the query into localFlow. */
class ModulesCombiner(private val model: ModulesViewModel, completion: Continuation?, private val kind: Int) :
    kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        if (kind == 0) {
            model.cacheFlow.value = sort(p1 as List<LocalModule>, p2 as ModulesMenu)
            model.isLoading.setValue(false)
        } else {
            val text = p1 as String
            model.localFlow.value = (p2 as List<LocalModule>).filter {
                // A blank query keeps every module. Otherwise the query matches the name, author
                // or description, ignoring case.
                text.isBlank() || it.name.contains(text, true) || it.author.contains(text, true) ||
                    it.description.contains(text, true)
            }
        }
        return kotlin.Unit
    }

    private fun sort(modules: List<LocalModule>, menu: ModulesMenu): List<LocalModule> {
        var order: Comparator<LocalModule> = if (menu.option == SortOption.UPDATED_TIME) compareBy { it.lastUpdated }
        else compareBy { it.name.lowercase() }
        // Only the base order is reversed, before pinning, so enabled modules still come first
        // when descending.
        if (menu.descending) order = order.reversed()
        // false sorts before true, so ENABLE modules lead. sortedWith is stable, so ties keep the
        // base order.
        if (menu.pinEnabled) order = compareBy<LocalModule> { it.state != ModuleState.ENABLE }.then(order)
        return modules.sortedWith(order)
    }
}

/** Saves the modules menu picked on the Modules screen; launched in the view model's scope. */
class MenuSaver(private val preferences: UserPreferencesRepository, private val menu: ModulesMenu) : Function2 {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (suspend { preferences.setModulesMenu(menu) }).startCoroutineUninterceptedOrReturn(p2 as Continuation)
}

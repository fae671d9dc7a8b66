/*
 * Turns fetched online modules into stated modules, sorts them and publishes the list to the
 * model's flow before clearing its loading flag. For each module the local copy and its updatable
 * flag are read on the IO dispatcher, one module after another. Sort direction and mode pick the
 * base comparator, then optional pinning passes reorder the result.
 */
package com.garsato.mrepo

import com.garsato.mrepo.model.online.OnlineModule

/**
 * Resolves the state of each online module against the installed ones, sorts the result
 * and publishes it.
 */
class ModuleFilterContinuation(val model: OnlineModulesModel) {
    suspend operator fun invoke(modules: List<OnlineModule>, options: ModuleListOptions) {
        val target = model.modulesFlow
        val items = modules.map { module ->
            val repository = model.localRepository
            val local = Coroutines.withContext(
                AppDispatchers.io,
                LocalModuleLookupTask(repository, module.id, null)
            ) as LocalModule?
            val updatable = Coroutines.withContext(
                AppDispatchers.io,
                UpdatableCheckTask(repository, module.id, null)
            ) as Boolean

            // A module counts as installed only when the local copy matches both id and author.
            val installed = local != null && local.id == module.id && local.author == module.author
            // An update is flagged only for an installed, updatable module whose local version
            // code is lower.
            val hasUpdate = installed && updatable && local!!.versionCode < module.versionCode
            val state = OnlineState(
                installed,
                hasUpdate,
                module.track.license.isNotBlank(),
                ListHelpers.elementOrNull(module.versions)?.timestamp ?: 1.4733396E9f
            )
            StatedModule(state, module)
        }

        val sortMode = options.sortMode
        val comparator = if (options.descending) {
            when (sortMode.ordinal) {
                0 -> ModuleComparator(19)
                1 -> ModuleComparator(17)
                else -> ModuleComparator(20)
            }
        } else {
            when (sortMode.ordinal) {
                0 -> ModuleComparator(18)
                1 -> ModuleComparator(21)
                else -> ModuleComparator(22)
            }
        }
        var sorted = items.sortedWith(comparator)
        // sortedWith is stable, so pinning keeps the base order among equal items, and the
        // updatable pass, applied last, takes precedence over installed pinning.
        if (options.pinInstalled) {
            sorted = sorted.sortedWith(ModuleComparator(23))
        }
        val result = if (options.pinUpdatable) sorted.sortedWith(ModuleComparator(24)) else sorted

        (target as ValueFlow).setValue(result)
        model.loading.setValue(false)
    }
}

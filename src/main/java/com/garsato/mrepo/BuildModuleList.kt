/*
 * Coroutine body that converts each LocalModule in items into a LocalModuleEntity and runs an
 * InsertModulesTask for that list, with the repository's local DAO, through CoroutineCalls.execute
 * on the DAO's database.
 */
package com.garsato.mrepo

import com.garsato.mrepo.database.entity.LocalModuleEntity

class BuildModuleList(
    val repo: ModulesRepository,
    val items: List<LocalModule>,
    completion: Continuation?
) : SuspendLambda(2, completion), Function2 {

    override fun create(completion: Continuation?, value: Any?): Continuation =
        BuildModuleList(repo, items, completion)

    override suspend fun invokeSuspend(value: Any?) {
        val dao = repo.localDao
        // One entity per module, in the same order, so an empty items list produces an empty
        // insert task.
        val entities = items.map { LocalModuleEntity(it) }
        CoroutineCalls.execute(dao.database, InsertModulesTask(dao, entities, 0), this)
    }
}

package com.garsato.mrepo

/**
 * Writes the request to the store's data source on the IO dispatcher.
 */
class UpdateContinuation(
    val store: StoreHolder,
    val request: StoreRequest
) {
    suspend operator fun invoke() {
        val dataSource = store.repository.dataSource
        // The caller suspends until the write on the IO dispatcher finishes.
        Coroutines.withContext(AppDispatchers.io, DataSourceWriteTask(dataSource, request, null))
    }
}

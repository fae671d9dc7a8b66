package com.garsato.mrepo

/**
 * Collects the source flow, discarding its values.
 */
class StartupContinuation(val repository: RepositoryFlow) {
    suspend operator fun invoke() {
        // This suspends until the source completes, running it only for its effects.
        repository.collect(DiscardingCollector.instance)
    }
}

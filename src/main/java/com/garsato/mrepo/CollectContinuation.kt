package com.garsato.mrepo

/**
 * Runs the block with the host's handler scope and the given source.
 */
class CollectContinuation(
    val host: HandlerHost,
    val block: suspend (HandlerScope, EventSource) -> Unit
) {
    suspend operator fun invoke(source: EventSource) {
        // The handler scope is read from the host on every invocation.
        block(host.handlerScope, source)
    }
}

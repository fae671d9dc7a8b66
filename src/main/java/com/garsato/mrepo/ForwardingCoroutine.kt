/*
 * Returns a block that wraps the producer with the current context and hands it to the action.
 */
package com.garsato.mrepo

fun scopedForwardBlock(
    action: suspend (ScopedProducer) -> Unit,
    producer: Producer
): suspend TaskScope.() -> Unit = {
    val scoped = ScopedProducer(producer, context())
    action(scoped)
}

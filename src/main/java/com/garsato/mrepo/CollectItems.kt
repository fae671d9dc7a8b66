/*
 * Coroutine body that collects source.items() into a fresh empty ArrayList through an
 * ItemCollector that also holds target; create copies source and target into a new instance for
 * each continuation.
 */
package com.garsato.mrepo

import java.util.ArrayList

class CollectItems(
    val source: ItemSource,
    val target: ItemTarget,
    completion: Continuation?
) : SuspendLambda(2, completion), Function2 {

    override fun create(completion: Continuation?, value: Any?): Continuation =
        CollectItems(source, target, completion)

    override suspend fun invokeSuspend(value: Any?) {
        val items = ArrayList<Any?>()
        source.items().collect(
            ItemCollector(items, target, 0),
            this
        )
    }
}

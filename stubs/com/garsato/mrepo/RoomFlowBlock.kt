/*
 * Runs each query on Dispatchers.IO and never wraps it in a transaction, whatever inTransaction
 * says, unlike Room's createFlow, which runs it on the database's query or transaction dispatcher.
 */
package com.garsato.mrepo

import com.garsato.mrepo.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

/**
 * Stand-in for the body of Room's createFlow: emits the callable's result at once and again after
 * each write to one of the tables, until the collector stops.
 */
class RoomFlowBlock(
    @JvmField val inTransaction: Boolean,
    @JvmField val db: AppDatabase,
    @JvmField val tableNames: Array<String>,
    @JvmField val callable: Callable<*>,
    completion: Continuation?
) : SuspendLambda(2, completion), Function2 {
    private var collector: FlowCollector<Any?>? = null

    override fun create(completion: Continuation?, value: Any?): Continuation =
        RoomFlowBlock(inTransaction, db, tableNames, callable, completion).also {
            @Suppress("UNCHECKED_CAST")
            it.collector = value as FlowCollector<Any?>
        }

    override suspend fun invokeSuspend(value: Any?): Any? {
        val changes = Channel<kotlin.Unit>(Channel.CONFLATED)
        changes.trySend(kotlin.Unit)
        val observer = db.addObserver(tableNames) { changes.trySend(kotlin.Unit) }
        try {
            for (change in changes) {
                collector!!.emit(withContext(Dispatchers.IO) { callable.call() })
            }
        } finally {
            db.removeObserver(observer)
        }
        return kotlin.Unit
    }
}

/*
 * Stand-ins for internals of Kotlin's runtime, kotlin.time and the persistent collections that a
 * few of the app's frames and entries name, with only the members that they use. Timing hands on
 * to kotlinx.coroutines' delay, durations to java.util.concurrent.TimeUnit.
 */
package com.garsato.mrepo

import java.util.concurrent.TimeUnit
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/** A job that a refresh flow restarts when it is collected. */
interface az {
    fun s()
}

/** The collector and the flow that a delayed suspend call keeps across its resume. */
interface SS

interface O40

object DelayKt {
    /** Suspends for [timeMillis] on the caller's context; 0 only yields to the dispatcher. */
    @JvmStatic
    fun delay(timeMillis: Long, continuation: Continuation, unused: Any?): Any? =
        (suspend { delay(timeMillis) }).startCoroutineUninterceptedOrReturn(continuation)
}

/** Holds the duration units; reading a forces its initialisation. */
object Mn {
    @JvmField
    var a = 0
}

/** A duration unit with the TimeUnit that converts it. */
enum class DurationUnit(@JvmField val m: TimeUnit) {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS)
}

/** A persistent map's entry (kotlinx.collections.immutable's MapEntry); m is its key. */
abstract class PersistentMapEntry(@JvmField val m: Any?, value: Any?) : MutableMap.MutableEntry<Any?, Any?> {
    override val key: Any?
        get() = m
}

/** A map builder: q counts the keys added or removed, o is the root that iterators walk. */
class PersistentHashMapBuilder : LinkedHashMap<Any?, Any?>() {
    @JvmField
    var q = 0

    @JvmField
    val o: Any? = this

    /**
     * Entries iterate in insertion order here, as in a LinkedHashMap. The kotlinx builder walks
     * its hash trie, whose order follows the keys' hashes.
     */
    override fun put(key: Any?, value: Any?): Any? {
        if (!containsKey(key)) q++
        return super.put(key, value)
    }

    override fun remove(key: Any?): Any? {
        if (containsKey(key)) q++
        return super.remove(key)
    }
}

/** A node on an iterator's path: the keys m and the index o of the current one. */
class TrieNodeBaseIterator(@JvmField val m: Array<Any?>, @JvmField var o: Int)

/** Iterates a map builder; m[n] is the path node holding the current key, s the builder's count seen. */
class PersistentHashMapBuilderBaseIterator(@JvmField val p: PersistentHashMapBuilder) {
    @JvmField
    var s = p.q

    @JvmField
    var m = arrayOf(TrieNodeBaseIterator(p.keys.toTypedArray(), 0))

    @JvmField
    var n = 0

    @JvmField
    var o = p.isNotEmpty()

    /** Rebuilds the path from the builder so that it points at [key] again. */
    @Suppress("UNUSED_PARAMETER")
    fun c(hash: Int, node: Any?, key: Any?, depth: Int) {
        val keys = p.keys.toTypedArray()
        m = arrayOf(TrieNodeBaseIterator(keys, keys.indexOf(key)))
        n = 0
    }
}

/** The entries iterator of a map builder; n is the iterator it hands on to. */
class PersistentHashMapBuilderEntriesIterator(@JvmField val n: Any?)

/** A suspend operation that a compiled frame (ContinuationCall) runs and re-enters on resume. */
abstract class SuspendOperation {
    abstract suspend fun run(argument: Any?): Any?

    companion object {
        @JvmStatic
        fun execute(continuation: Continuation, argument: Any?, operation: SuspendOperation): Any? {
            if (continuation is ContinuationCall && continuation.label and Int.MIN_VALUE != 0) {
                continuation.label -= Int.MIN_VALUE
                ResultSupport.throwOnFailure(continuation.result)
                return continuation.result
            }
            val frame = ContinuationCall(operation, continuation)
            return (suspend { operation.run(argument) }).startCoroutineUninterceptedOrReturn(frame)
        }
    }
}

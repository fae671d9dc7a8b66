/*
 * Stand-ins for the futures library's AbstractFuture internals that QueueUpdaters updates
 * atomically: the future's state, its waiting threads and its listeners.
 */
package com.garsato.mrepo

open class FutureBase {
    @JvmField @Volatile var value: Any? = null
    @JvmField @Volatile var listeners: ListenerNode? = null
    @JvmField @Volatile var waiters: WaiterNode? = null
}

class WaiterNode {
    @JvmField @Volatile var thread: Thread? = Thread.currentThread()
    @JvmField @Volatile var next: WaiterNode? = null
}

class ListenerNode(@JvmField val task: Runnable?, @JvmField val executor: java.util.concurrent.Executor?) {
    @JvmField var next: ListenerNode? = null

    companion object {
        /** Marks the listener list as done: no listener is added after it. */
        @JvmField val SENTINEL = ListenerNode(null, null)
    }
}

/** Binary search over sorted int hashes (androidx.collection's ContainerHelpers). */
object ArraySearch {
    @JvmStatic
    fun binarySearch(size: Int, value: Int, array: IntArray): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val v = array[mid]
            if (v < value) lo = mid + 1 else if (v > value) hi = mid - 1 else return mid
        }
        return lo.inv()
    }
}

/*
 * Stand-in for Okio's AsyncTimeout internals that SharedCallbacks' watchdog code works on: the
 * pending timeouts in a list after a head node, ordered by time left, under one lock, and the
 * daemon thread that takes each due one and lets it time out.
 */
package com.garsato.mrepo

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

open class WatchdogTimeout {
    @JvmField var next: WatchdogTimeout? = null
    @JvmField var timeoutAt = 0L
    // 0 idle, 1 in the list, 2 timed out
    @JvmField var state = 0
    @JvmField var deadlineNanoTime = 0L

    fun deadlineNanoTime(): Long = deadlineNanoTime

    /** Runs on the watchdog thread once the timeout is due. */
    open fun timedOut() {}

    companion object {
        @JvmField val LOCK = ReentrantLock()
        @JvmField val CONDITION = LOCK.newCondition()
        const val IDLE_TIMEOUT_MILLIS = 60_000L
        @JvmField val IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS)
        @JvmField var head: WatchdogTimeout? = null
    }
}

class WatchdogThread(name: String) : Thread(name) {
    override fun run() {
        while (true) {
            try {
                val due: WatchdogTimeout?
                WatchdogTimeout.LOCK.lock()
                try {
                    due = SharedCallbacks.takeNextTimeout()
                    // the list stayed empty for the idle time: the thread ends, the next timeout starts another
                    if (due === WatchdogTimeout.head) {
                        WatchdogTimeout.head = null
                        return
                    }
                } finally {
                    WatchdogTimeout.LOCK.unlock()
                }
                due?.timedOut()
            } catch (ignored: InterruptedException) {
            }
        }
    }
}

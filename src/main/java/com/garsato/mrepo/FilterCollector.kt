/*
 * Wraps a downstream collector and runs a suspend function on each emitted value before passing
 * the value on. The constructor's argument order sets the mode. With the function first, it acts
 * as a predicate: values go on only while it returns true, and the first false stops collection by
 * throwing AbortException. With the delegate first, the function runs as a side action and every
 * value is forwarded.
 */
package com.garsato.mrepo

class FilterCollector : ValueCollector {
    @JvmField
    val mode: Int

    @JvmField
    val delegate: ValueCollector

    // Predicate in mode 0, an action run before forwarding in mode 1
    @JvmField
    val predicate: suspend (Any?) -> Any?

    constructor(delegate: ValueCollector, predicate: suspend (Any?) -> Any?) {
        mode = 1
        this.delegate = delegate
        this.predicate = predicate
    }

    constructor(predicate: suspend (Any?) -> Any?, delegate: ValueCollector) {
        mode = 0
        this.predicate = predicate
        this.delegate = delegate
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // The predicate's result is cast to Boolean, so a null or non-Boolean result
                // throws instead of filtering.
                if (predicate(value) as Boolean) {
                    delegate.emit(value)
                } else { // Throw special exception to abort flow collection
                    throw AbortException(this)
                }
            }
            else -> {
                // The action's result is discarded, and the value is forwarded unchanged once the
                // action completes.
                predicate(value)
                delegate.emit(value)
            }
        }
    }
}

/*
 * The owners of the app's compiled continuation frames: each frame re-enters its owner's
 * suspend function with itself when it is resumed. The functions' bodies are not part of the first
 * commit, so the owners are only the contracts the frames call.
 */
package com.garsato.mrepo

interface CoroutineBody {
    fun invokeInternal(continuation: Continuation): Any?
}

interface SuspendBody {
    fun invokeInternal(value: Any?, continuation: Continuation): Any?

    fun invoke(value: Any?, continuation: Continuation): Any?
}

interface SuspendingOwner {
    fun invoke(value: Any?, continuation: Continuation): Any?
}

interface SuspendOwner {
    fun process(value: Any?, continuation: Continuation): Any?

    fun execute(value: Any?, continuation: Continuation): Any?
}

interface SuspendingCall {
    fun call(first: Any?, second: Any?, continuation: Continuation): Any?
}

/*
 * Coroutine body that waits for frames without end, giving the frame clock of its context a new
 * FrameCallback for progress on each frame; the loop stops only when the coroutine is cancelled.
 */
package com.garsato.mrepo

import kotlinx.coroutines.CoroutineScope

class ProgressLoop(
    val progress: ProgressTicker,
    completion: Continuation?
) : SuspendLambda(2, completion), Function2 {
    var scope: Any? = null

    override fun create(completion: Continuation?, value: Any?): Continuation {
        val loop = ProgressLoop(progress, completion)
        // The value passed to create is kept as the CoroutineScope whose context supplies the
        // duration scale.
        loop.scope = value
        return loop
    }

    override suspend fun invokeSuspend(value: Any?) {
        val scope = this.scope as CoroutineScope
        // Runs on every frame until the scope is cancelled
        while (true) {
            // The duration scale is read from the scope's context again for each frame.
            val callback = FrameCallback(MotionScales.durationScaleOf(scope.coroutineContext), 2, progress)
            FrameClocks.frameClockOf(context!!).awaitFrame(callback, this)
        }
    }
}

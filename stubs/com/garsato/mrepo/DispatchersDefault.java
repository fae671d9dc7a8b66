package com.garsato.mrepo;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose's AnimationState.animate, the suspend function whose frame is SuspendState2:
 * it runs the state's animation on the frames of the context's frame clock, from startTimeNanos
 * (from the first frame when bit 1 of flags is set), play time stretched by the duration scale,
 * writes each frame's value and velocity into the state and hands them to block, until the
 * animation ends or its scope is cancelled. A resumed call (its frame's label with the sign bit
 * set) finds everything in the frame and the frame time as the frame's value.
 */
public final class DispatchersDefault {
    private DispatchersDefault() {
    }

    public static Object execute(DispatchersMain state, long startTimeNanos, int flags, Function2 block, Continuation continuation) {
        SuspendState2 frame;
        if (continuation instanceof SuspendState2 && (((SuspendState2) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendState2) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendState2(continuation);
        }
        Object result = frame.value;
        ResultKt.throwOnFailure(result);
        if (frame.label == 0) {
            frame.animation = state;
            frame.decay = state.animation;
            frame.interpolator = block;
            frame.startTime = MotionScales.durationScaleOf(frame.getContext());
            frame.state = (flags & 1) != 0 ? Long.MIN_VALUE : startTimeNanos;
            frame.scope = new TargetScope(state.value.getValue());
            frame.result = new ResultHolder(frame.scope);
            state.isRunning = true;
        } else if (!onFrame(frame, (Long) result)) {
            return kotlin.Unit.INSTANCE;
        }
        while (true) {
            frame.label = 1;
            // Unlike Compose, which clears it, a cancellation while waiting here leaves
            // state.isRunning true.
            Object frameTime = FrameClocks.frameClockOf(frame.getContext()).awaitFrame(MappingLambda.identity, frame, frame);
            if (frameTime == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return frameTime;
            }
            if (!onFrame(frame, (Long) frameTime)) {
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    // One frame; false once the animation has ended or was cancelled. A duration scale of 0
    // (animations off) goes to the end at once.
    private static boolean onFrame(SuspendState2 frame, long frameTimeNanos) {
        if (frame.state == Long.MIN_VALUE) {
            frame.state = frameTimeNanos;
        }
        // At a scale of 0, Compose takes the animation's duration as the play time; this takes
        // Long.MAX_VALUE.
        long playTimeNanos = frame.startTime == 0.0f
                ? Long.MAX_VALUE
                : (long) ((frameTimeNanos - frame.state) / frame.startTime);
        Object value = frame.decay.getValueFromNanos(playTimeNanos);
        ValueVector velocity = frame.decay.getVelocityVectorFromNanos(playTimeNanos);
        DispatchersMain state = frame.animation;
        state.value.setValue(value);
        state.velocityVector = velocity;
        state.lastFrameTimeNanos = frameTimeNanos;
        TargetScope scope = frame.scope;
        scope.value = value;
        scope.velocityVector = velocity;
        scope.playTimeNanos = playTimeNanos;
        if (frame.interpolator != null) {
            frame.interpolator.invoke(value, velocity);
        }
        if (frame.decay.isFinishedFromNanos(playTimeNanos) || !scope.isRunning) {
            scope.isRunning = false;
            state.isRunning = false;
            return false;
        }
        return true;
    }
}

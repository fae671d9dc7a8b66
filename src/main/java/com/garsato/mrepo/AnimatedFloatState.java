/*
 * Continuation frame for FloatAnimations.animate, holding that call's spec, value, animation,
 * result and label; resuming re-enters animate with this frame.
 */
package com.garsato.mrepo;

import kotlin.coroutines.Continuation;

public final class AnimatedFloatState extends ContinuationBase {

   public MotionSpec spec;
   public float value;
   public AnimationHandle animation;
   public Object result;
   public int label;

   public AnimatedFloatState(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Setting the sign bit of label flags the frame as resumed before control re-enters animate.
      this.label |= Integer.MIN_VALUE;
      return FloatAnimations.animate(null, 0.0f, null, null, null, this);
   }
}

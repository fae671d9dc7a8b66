/*
 * A continuation frame for ModuleSwitch.execute: on resume it keeps the result, sets label's top
 * bit and calls execute again with itself.
 */
package com.garsato.mrepo;

import kotlin.coroutines.Continuation;

public final class InvokeSuspendContinuation extends ContinuationBase {
   public int label;
   public Object result;

   public InvokeSuspendContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ModuleSwitch.execute(null, this);
   }
}

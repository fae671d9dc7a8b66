/*
 * Continuation frame for SuspendingCall.call, holding its label, result and callee; resuming calls
 * the captured function again with this frame.
 */
package com.garsato.mrepo;

import kotlin.coroutines.Continuation;

public final class SuspendCallState extends ContinuationBase {

   public final SuspendingCall function;
   public int label;
   public Object result;
   public SuspendingCall callee;

   public SuspendCallState(SuspendingCall function, Continuation uCont) {
      super(uCont);
      this.function = function;
   }

   @Override
   public final Object invokeSuspend(Object resumed) {
      result = resumed;
      SuspendingCall call = function;
      // The sign bit of label flags the frame as resumed before re-entry.
      label |= Integer.MIN_VALUE;
      return call.call(null, null, this);
   }

}

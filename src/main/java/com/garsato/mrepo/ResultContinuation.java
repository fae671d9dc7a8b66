package com.garsato.mrepo;

import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationBase {
   public Object result;
   public int resultState;
   public NestedScrollConnection owner;
   public final NestedScrollConnection source;
   public long resultValue;

   public ResultContinuation(NestedScrollConnection ts, Continuation c) {
      super(c);
      this.source = ts;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of resultState, then re-enters source.onPostFling with this object and
      // the stored result.
      this.resultState |= Integer.MIN_VALUE;
      return source.onPostFling(0L, 0L, this);
   }
}

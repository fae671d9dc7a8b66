/*
 * Holds a transform function, parent reference, update state and caller coroutine context in final
 * fields.
 */
package com.garsato.mrepo;

public final class TransformHolder {
   public final TransformFn transform;
   public final ParentRef parent;
   public final UpdateState state;
   public final kotlin.coroutines.CoroutineContext callerContext;

   /**
    * Only transform and callerContext go through the null check; parent and state are stored
    * without one.
    */
   public TransformHolder(TransformFn transform, ParentRefImpl parent, UpdateState state, kotlin.coroutines.CoroutineContext callerContext) {
      KtUtils.checkNotNullParameter("transform", transform);
      KtUtils.checkNotNullParameter("callerContext", callerContext);
      this.transform = transform;
      this.parent = parent;
      this.state = state;
      this.callerContext = callerContext;
   }
}

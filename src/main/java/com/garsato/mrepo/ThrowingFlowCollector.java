/*
 * Flow collector that fails on the first emission: emit never stores or forwards the value and
 * instead rethrows the exception given at construction, checked or not.
 */
package com.garsato.mrepo;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ThrowingFlowCollector implements FlowCollector {
   public final Throwable exception;

   public ThrowingFlowCollector(Throwable exception) {
      this.exception = exception;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      try {
         throw this.exception;
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   // Rethrows any throwable without declaring it as checked.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

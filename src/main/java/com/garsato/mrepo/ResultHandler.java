/*
 * A contract for resuming with a value, telling whether a Throwable is a cancellation, and
 * emitting a value with a Continuation.
 */
package com.garsato.mrepo;

import kotlin.coroutines.Continuation;

public interface ResultHandler {
   Object resume(Object value);

   boolean isCancellation(Throwable cause);

   Object emit(Continuation continuation, Object value);
}

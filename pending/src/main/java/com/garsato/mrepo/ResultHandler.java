package com.garsato.mrepo;

/**
 * Implementers supply all three methods, since none of them has a default.
 */
public interface ResultHandler {
   Object resume(Object value);

   boolean isCancellation(Throwable cause);

   Object emit(ph continuation, Object value);
}

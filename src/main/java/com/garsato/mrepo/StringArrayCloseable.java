/*
 * Wraps a String array as a Closeable whose close does nothing, so values stays readable after
 * close.
 */
package com.garsato.mrepo;

import java.io.Closeable;

public final class StringArrayCloseable implements Closeable {
   public final String[] values;

   public StringArrayCloseable(String[] strs) {
      this.values = strs;
   }

   @Override
   public final void close() {
   }

}

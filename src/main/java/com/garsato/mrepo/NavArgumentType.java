/*
 * The base type for navigation arguments. Subclasses read and write a value in a Bundle under a
 * key, parse it from text and supply a name, which also serves as toString.
 */
package com.garsato.mrepo;

import android.os.Bundle;

public abstract class NavArgumentType {
   public static final BuiltinNavType INT_TYPE = new BuiltinNavType(1, false);
   public static final BuiltinNavType LONG_TYPE = new BuiltinNavType(2, false);
   public static final BuiltinNavType BOOL_TYPE = new BuiltinNavType(0, false);
   public static final BuiltinNavType STRING_TYPE = new BuiltinNavType(3, true);

   public abstract Object get(String key, Bundle bundle);

   public abstract String getName();

   public abstract Object parseValue(String value);

   /**
    * The default ignores previousValue and parses the text afresh.
    */
   public Object parseValueFrom(String value, Object previousValue) {
      return this.parseValue(value);
   }

   public abstract void put(Bundle bundle, String key, Object value);

   @Override
   public final String toString() {
      return this.getName();
   }
}

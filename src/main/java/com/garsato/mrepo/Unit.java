/*
 * Singleton unit value whose toString reads "kotlin.Unit".
 */
package com.garsato.mrepo;

public final class Unit {
   public static final Unit INSTANCE = new Unit();

   public String toString() {
      return "kotlin.Unit";
   }
}

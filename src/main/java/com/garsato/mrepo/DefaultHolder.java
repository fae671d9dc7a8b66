/*
 * A stateless class with one shared INSTANCE and no members.
 */
package com.garsato.mrepo;

public final class DefaultHolder {
   public static final DefaultHolder INSTANCE = new DefaultHolder();
}

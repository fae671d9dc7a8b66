/*
 * Singleton that exposes a mutable next link to another InstanceHolder.
 */
package com.garsato.mrepo;

public final class InstanceHolder {

   public static final InstanceHolder INSTANCE = new InstanceHolder();

   public InstanceHolder next;

}

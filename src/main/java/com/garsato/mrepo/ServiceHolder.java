/*
 * Each instance creates its own ServiceImpl when it is constructed.
 */
package com.garsato.mrepo;

public final class ServiceHolder {
   public final ServiceImpl service = new ServiceImpl();
}

/*
 * Holds one shared CacheSpec, built once from NodeOps.Constructor.
 */
package com.garsato.mrepo;

public abstract class CacheDefaults {
	public static final CacheSpec defaultSpec = new CacheSpec(NodeOps.Constructor);
}

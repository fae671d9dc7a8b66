/*
 * Marker interface extending ScopeBase without adding members.
 */
package com.garsato.mrepo;

public interface ScopedSource extends ScopeBase {
}

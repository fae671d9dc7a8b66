/*
 * Stateless marker type implementing ScopeMarker, with no members of its own.
 */
package com.garsato.mrepo;

public final class EmptyLayoutScope implements ScopeMarker {
}

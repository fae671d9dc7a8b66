/*
 * A marker interface that declares no members.
 */
package com.garsato.mrepo;

public interface UiMarker {
}

/*
 * An empty marker interface with no members; a type that implements it gains only the tag.
 */
package com.garsato.mrepo;

public interface Marker2 {
}

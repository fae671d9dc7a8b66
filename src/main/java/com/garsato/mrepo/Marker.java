package com.garsato.mrepo;

/**
 * Declares no members, so implementing it adds no methods.
 * Empty interface with no members; implementing it adds no behaviour.
 * Marker interface with no members.
 */
public interface Marker {
}

/*
 * Declares no methods, so implementing it adds only a type.
 */
package com.garsato.mrepo;

public interface EmptyMarker2 {
}

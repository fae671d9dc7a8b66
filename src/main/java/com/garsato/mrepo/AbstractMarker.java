/*
 * An empty abstract base class that declares no fields or methods.
 */
package com.garsato.mrepo;

abstract public class AbstractMarker {
}

/*
 * Empty final class with no fields or methods of its own.
 */
package com.garsato.mrepo;

public final class EmptyMarker {}

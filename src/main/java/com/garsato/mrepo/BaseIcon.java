/*
 * Empty abstract base type that declares no fields or methods.
 */
package com.garsato.mrepo;

public abstract class BaseIcon {
}

/*
 * Abstract base type that adds no members of its own to ComposableContent.
 */
package com.garsato.mrepo;

public abstract class AbstractBase extends ComposableContent {
}

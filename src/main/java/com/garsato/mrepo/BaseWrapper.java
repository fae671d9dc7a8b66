/*
 * Abstract subtype of AbstractWrapper that declares no members of its own.
 */
package com.garsato.mrepo;

public abstract class BaseWrapper extends AbstractWrapper {
}

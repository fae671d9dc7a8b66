/*
 * Abstract subclass of AbstractCompat that adds no members of its own.
 */
package com.garsato.mrepo;

public abstract class CompatBase extends AbstractCompat {

}

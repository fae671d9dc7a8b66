package com.garsato.mrepo;

/**
 * An ElementContext that also exposes an ElementKey.
 */
public interface Keyed extends ElementContext {
    ElementKey getKey();
}

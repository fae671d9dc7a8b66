package com.garsato.mrepo;

/**
 * Stand-in for Compose's State: a value that composition reads.
 */
public interface State {
    Object getValue();
}

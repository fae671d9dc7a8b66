/*
 * An empty abstract class with no members, so it cannot be instantiated directly and holds no
 * state.
 */
package com.garsato.mrepo;

public abstract class Placeholder {
}

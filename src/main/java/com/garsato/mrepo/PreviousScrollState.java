/*
 * A mutable holder of two int states, index and scrollOffset, both null until assigned.
 */
package com.garsato.mrepo;

public final class PreviousScrollState {
   public IntState index;
   public IntState scrollOffset;
}

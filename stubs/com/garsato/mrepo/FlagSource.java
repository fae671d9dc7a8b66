package com.garsato.mrepo;

/**
 * Stand-in for Compose UI's OwnerScope: whether the scope that state reads were observed for is
 * still valid (its node still attached).
 */
public interface FlagSource {
    boolean isFlagSet();
}

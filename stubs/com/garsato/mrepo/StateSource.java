package com.garsato.mrepo;

/**
 * Stand-in for the value a LazyState starts from (a sheet's value); nothing reads its members.
 */
public interface StateSource {
}

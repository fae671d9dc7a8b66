/*
 * Empty abstract base class with no members.
 */
package com.garsato.mrepo;

public abstract class SharedBase {}

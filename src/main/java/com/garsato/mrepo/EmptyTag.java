/*
 * Declares an empty interface with no members, usable only as a tag.
 */
package com.garsato.mrepo;

public interface EmptyTag {}

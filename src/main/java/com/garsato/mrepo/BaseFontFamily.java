/*
 * An abstract subtype of FontFamilyRoot that adds no members of its own.
 */
package com.garsato.mrepo;

public abstract class BaseFontFamily extends FontFamilyRoot {
}

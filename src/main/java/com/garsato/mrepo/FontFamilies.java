/*
 * Shared font family constants: the default family, plus sans-serif and monospace specs. Each spec
 * pairs a system family name with a second descriptive string.
 */
package com.garsato.mrepo;

public abstract class FontFamilies {
    public static final DefaultFontFamily Default = new DefaultFontFamily();
    public static final FontFamilySpec SansSerif = new FontFamilySpec("sans-serif", "FontFamily.SansSerif");
    public static final FontFamilySpec Monospace = new FontFamilySpec("monospace", "FontFamily.Monospace");
}

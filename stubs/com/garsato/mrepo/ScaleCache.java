package com.garsato.mrepo;

/**
 * Stand-in for Compose's cache of font scale converters by scale: the platform's
 * FontScaleConverterFactory keeps its own, so this holds nothing.
 */
public final class ScaleCache {
}

package com.garsato.mrepo;

/**
 * Stand-in for Kotlin's Pair under the name the files use, read by its first and second fields.
 */
public final class ComposeTheme {
    public final Object first;
    public final Object second;

    public ComposeTheme(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

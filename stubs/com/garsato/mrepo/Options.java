package com.garsato.mrepo;

/**
 * Stand-in: Okio's Options with its trie of prefixes open, as BufferExtensions.selectPrefix walks it.
 */
public final class Options {
    public final okio.Options options;
    public final int[] trie;

    public Options(okio.Options options) {
        this.options = options;
        this.trie = options.getTrie$okio();
    }
}

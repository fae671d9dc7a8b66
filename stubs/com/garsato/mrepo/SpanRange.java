package com.garsato.mrepo;

/**
 * Stand-in for Compose's AnnotatedString.Range: an item (a style, annotation or inline content)
 * over the characters from start to end of a text, with its tag.
 */
public final class SpanRange {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;

    /**
     * There is no check that start is not after end here; Compose's Range rejects a reversed
     * range.
     */
    public SpanRange(Object item, int start, int end, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }
}

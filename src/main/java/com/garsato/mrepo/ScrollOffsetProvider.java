/*
 * An offset source that asks the held scroll state for its offset on every call, passing the
 * reverse flag along.
 */
package com.garsato.mrepo;

public final class ScrollOffsetProvider implements OffsetSource {
    public final ScrollStateHolder scrollState;
    public final boolean reverse;

    public ScrollOffsetProvider(ScrollStateHolder scrollState, boolean reverse) {
        this.scrollState = scrollState;
        this.reverse = reverse;
    }

    @Override
    public final long getOffset() {
        return this.scrollState.offsetFor(this.reverse);
    }
}

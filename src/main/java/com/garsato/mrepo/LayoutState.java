/*
 * Groups a header, footer, scroll config and offset state; the offset starts at zero or at the
 * given value depending on defaultsMask.
 */
package com.garsato.mrepo;

public final class LayoutState {
    public final HeaderSlot header;
    public final FooterSlot footer;
    public final FloatStateHolder offset;
    public final ScrollConfig scrollState;

    public LayoutState(HeaderSlot header, FooterSlot footer, float initialOffset, int defaultsMask) {
        ScrollConfig scrollConfig = new ScrollConfig(true, ScrollMode.DEFAULT);
        // Bit 4 of the mask selects the default offset
        float offsetValue = (defaultsMask & 4) != 0 ? 0.0f : initialOffset;
        this.header = header;
        this.footer = footer;
        // With defaultsMask 4 or 6 the offset starts at 0.0f; with 0 or 3 it starts at
        // initialOffset.
        this.offset = OffsetStateFactory.create(offsetValue);
        this.scrollState = scrollConfig;
    }
}

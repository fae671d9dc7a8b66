/*
 * A MeasureResult that reports zero width and height, returns an empty alignment-line map and
 * places nothing, whatever its type value.
 */
package com.garsato.mrepo;

import java.util.Map;

public final class NoOpCallbacks implements MeasureResult {
    public final int type;

    public NoOpCallbacks(int type) {
        this.type = type;
    }

    @Override
    public final void placeChildren() {
        int i = this.type;
    }

    @Override
    public final Map getAlignmentLines() {
        switch (this.type) {
            case 0:
                // Both branches return the same shared empty map, so type has no effect on the
                // result.
                return EmptyMapHolder.instance;
            default:
                return EmptyMapHolder.instance;
        }
    }

    @Override
    public final int getHeight() {
        // The switch has no cases, so every type falls through to return 0.
        switch (this.type) {
        }
        return 0;
    }

    @Override
    public final int getWidth() {
        switch (this.type) {
        }
        return 0;
    }

    private final void onEnter() {
    }

    private final void onExit() {
    }
}

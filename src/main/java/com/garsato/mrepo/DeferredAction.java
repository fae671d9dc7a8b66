/*
 * Runs one of two deferred layer steps when invoked with no arguments. Both variants first look up
 * a node from source using the key's supported flags. Variant 0 either places the layer directly
 * or hands a fresh variant-0 action to the draw style. Any other variant measures the layer with
 * whatever node was found. Each captured value is passed along unchanged, except that variant 0
 * uses the found node as the next action's source.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeferredAction extends Lambda implements Function0 {
    public final int variant;
    public final CoordinatesSource outer;
    public final BaseObserver source;
    public final ShizukuProfileInstaller key;
    public final long start;
    public final DrawStyleSpec callbacks;
    public final boolean animated;
    public final boolean shouldAnimate;
    public final float zIndex;

    public DeferredAction(CoordinatesSource coordinatesSource, BaseObserver baseObserver, ShizukuProfileInstaller shizukuProfileInstaller, long j, DrawStyleSpec drawStyleSpec, boolean z, boolean z2, float f, int i) {
        super(0);
        this.variant = i;
        this.outer = coordinatesSource;
        this.source = baseObserver;
        this.key = shizukuProfileInstaller;
        this.start = j;
        this.callbacks = drawStyleSpec;
        this.animated = z;
        this.shouldAnimate = z2;
        this.zIndex = f;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                BaseObserver node = BaseObserver.findNode(this.source, this.key.getSupportedFlags());
                boolean z = this.animated;
                boolean z2 = this.shouldAnimate;
                CoordinatesSource coordinatesSource = this.outer;
                ShizukuProfileInstaller shizukuProfileInstaller = this.key;
                long j = this.start;
                DrawStyleSpec drawStyleSpec = this.callbacks;
                if (node == null) {
                    coordinatesSource.placeLayer(shizukuProfileInstaller, j, drawStyleSpec, z, z2);
                } else {
                    // The follow-up action starts its search from the found node. If renderNode
                    // invokes it, the walk goes on until findNode returns null and placeLayer
                    // runs.
                    DeferredAction deferredAction = new DeferredAction(coordinatesSource, node, shizukuProfileInstaller, j, drawStyleSpec, z, z2, this.zIndex, 0);
                    drawStyleSpec.renderNode(node, this.zIndex, z2, deferredAction);
                }
                return Unit.INSTANCE;
            default:
                BaseObserver node2 = BaseObserver.findNode(this.source, this.key.getSupportedFlags());
                // node2 may be null here; it is passed to measureLayer without a check.
                this.outer.measureLayer(node2, this.key, this.start, this.callbacks, this.animated, this.shouldAnimate, this.zIndex);
                return Unit.INSTANCE;
        }
    }
}

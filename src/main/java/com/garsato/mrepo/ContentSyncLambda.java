/*
 * A no-argument callback bound to one MagnifierNode, where kind picks between two jobs. Kind 0
 * only builds a value object from the host. Every other kind refreshes the host's stored view and
 * density from the node's current locals, then calls H0 and I0 on it.
 */
package com.garsato.mrepo;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContentSyncLambda extends Lambda implements Function0 {
    public final int kind;
    public final MagnifierNode host;

    public ContentSyncLambda(MagnifierNode host, int kind) {
        super(0);
        this.kind = kind;
        this.host = host;
    }

    /**
     * Kind 0 wraps host.N in BoxedOffset. Every other kind re-reads the view and density into the host.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new BoxedOffset(this.host.N);
            default:
                MagnifierNode ne = this.host;
                // The old view and density are saved before they are overwritten, so the check
                // below can tell whether either changed.
                View previousView = ne.J;
                View view = (View) NodeLocals.currentValueOf(ne, NodeLocals.LOCAL_VIEW);
                ne.J = view;
                Density previousDensity = ne.K;
                Density density = (Density) NodeLocals.currentValueOf(ne, UiLocals.localDensity);
                ne.K = density;
                // H0 runs when L is null or when the view or density differs by equals from
                // before. On a repeat call with the same locals and a non-null L, only I0 runs.
                if (ne.L == null || !Intrinsics.areEqual(view, previousView) || !Intrinsics.areEqual(density, previousDensity)) {
                    ne.H0();
                }
                ne.I0();
                return Unit.INSTANCE;
        }
    }
}

/*
 * One Function1 class whose id, fixed at construction, selects which of ten lambdas invoke runs:
 * navigation enter and exit transitions, TextView factories, or a URL built from a pair whose
 * first element is a RepoEntry. The argument is cast to the type the chosen branch expects, so an
 * id paired with the wrong argument type fails with ClassCastException.
 */
package com.garsato.mrepo;

import android.content.Context;
import android.widget.TextView;

import com.garsato.mrepo.model.online.VersionItem;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ComposableBlock implements Function1 {
    public final int id;

    public ComposableBlock(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids 0, 2 and 4 return the same scale-plus-fade enter transition, and ids 1, 3 and 5
        // return the same fade exit transition.
        switch (this.id) {
            case 0:
                ContentTransitionScope scope = (ContentTransitionScope) obj;
                Intrinsics.v("$this$composable", scope);
                return TransitionSpecs.scaleEnter(null, 0.0f, 7).plus(TransitionSpecs.fadeEnter(null, 3));
            case 1:
                ContentTransitionScope scope2 = (ContentTransitionScope) obj;
                Intrinsics.v("$this$composable", scope2);
                return TransitionSpecs.fadeExit(null, 3);
            case 2:
                ContentTransitionScope scope3 = (ContentTransitionScope) obj;
                Intrinsics.v("$this$composable", scope3);
                return TransitionSpecs.scaleEnter(null, 0.0f, 7).plus(TransitionSpecs.fadeEnter(null, 3));
            case 3:
                ContentTransitionScope scope4 = (ContentTransitionScope) obj;
                Intrinsics.v("$this$composable", scope4);
                return TransitionSpecs.fadeExit(null, 3);
            case 4:
                ContentTransitionScope scope5 = (ContentTransitionScope) obj;
                Intrinsics.v("$this$composable", scope5);
                return TransitionSpecs.scaleEnter(null, 0.0f, 7).plus(TransitionSpecs.fadeEnter(null, 3));
            case 5:
                ContentTransitionScope scope6 = (ContentTransitionScope) obj;
                Intrinsics.v("$this$composable", scope6);
                return TransitionSpecs.fadeExit(null, 3);
            // Ids 6 and 7 both build a plain TextView on the supplied Context.
            case 6:
                Context context = (Context) obj;
                Intrinsics.v("it", context);
                return new TextView(context);
            case 7:
                Context context2 = (Context) obj;
                Intrinsics.v("it", context2);
                return new TextView(context2);
            // Id 8 yields the repo URL alone. Any other unmatched id, including negatives and ids
            // past 8, falls to default, which appends the VersionItem's zipUrl to that URL, so
            // there the pair's second element must be a VersionItem.
            case 8:
                Pair pair = (Pair) obj;
                Intrinsics.v("it", pair);
                return ((RepoEntry) pair.getFirst()).url;
            default:
                Pair pair2 = (Pair) obj;
                Intrinsics.v("it", pair2);
                return ((RepoEntry) pair2.getFirst()).url + ((VersionItem) pair2.getSecond()).zipUrl;
        }
    }
}

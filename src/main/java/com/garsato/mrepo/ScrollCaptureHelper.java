/*
 * Answers a scroll-capture search for a Compose view. It collects scroll-capture candidates from
 * the semantics tree, sorts them by depth and then by viewport height, and offers the last one to
 * the consumer as a ScrollCaptureTarget. The target's callback gets this helper, whose isCapturing
 * state starts false, and a scope built from the given coroutine context.
 */
package com.garsato.mrepo;

import android.graphics.Point;
import android.view.ScrollCaptureTarget;
import android.view.View;

import java.util.function.Consumer;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ScrollCaptureHelper {
   public final MutableStateHolder isCapturing = ComposeUtils.mutableStateOf(Boolean.FALSE, ModalHelper.STRUCTURAL_EQUALITY_POLICY);

   public final void onScrollCaptureSearch(View view, SemanticsOwner semanticsOwner, CoroutineContext coroutineContext, Consumer<ScrollCaptureTarget> consumer) {
      ObjectArrayList candidates = new ObjectArrayList(new ScrollCaptureCandidate[16]);
      // Walks from the root node at depth 0, adding every candidate it finds to the list through
      // the list's add method.
      ErrorDialogKt.visitScrollCaptureCandidates(semanticsOwner.getRootNode(), 0, new FunctionReferenceImpl(1, 2, ObjectArrayList.class, candidates, "add", "add(Ljava/lang/Object;)Z"));
      Function1[] selectors = {ScrollCaptureSelectors.depthSelector, ViewportSelectors.heightSelector};
      candidates.sort(new CompareByComparator(selectors));
      Object last;
      if (candidates.isEmpty()) {
         last = null;
      } else {
         int index = candidates.size - 1;
         last = candidates.elements[index];
      }

      ScrollCaptureCandidate candidate = (ScrollCaptureCandidate)last;
      // With no candidates, nothing is passed to the consumer, so no capture target is offered for
      // this view.
      if (candidate == null) {
         return;
      }

      CoroutineScope scope = CoroutinesKt.createScope(coroutineContext);
      android.graphics.Rect viewport;
      ComposeScrollCaptureCallback callback = new ComposeScrollCaptureCallback(candidate.node, viewport = candidate.viewportBoundsInWindow, scope, this);
      NodeCoordinates coordinates = candidate.coordinates;
      Rect bounds = CoroutineScopeKt.findRootCoordinates(coordinates).boundsInAncestor(coordinates, true);
      // The packed value is split below, with x taken from the high 32 bits and y from the low 32.
      long topLeft = Intrinsics.packInts(viewport.left, viewport.top);
      // Bounds are rounded to the nearest pixel; for example, 10.5 becomes 11 and 10.4 becomes 10.
      int left = Math.round(bounds.left);
      int top = Math.round(bounds.top);
      int right = Math.round(bounds.right);
      int bottom = Math.round(bounds.bottom);
      ScrollCaptureTarget target = ScrollCaptureApi.createTarget(view, new android.graphics.Rect(left, top, right, bottom), new Point((int)(topLeft >> 32), (int)(topLeft & 0xffffffffL)), callback);
      target.setScrollBounds(RectConversions.toAndroidRect(viewport));
      consumer.accept(target);
   }
}

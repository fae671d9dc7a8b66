/*
 * A singleton factory that bundles four back-gesture handlers, for start, progress, invoke and
 * cancel, into one platform OnBackInvokedCallback.
 */
package com.garsato.mrepo;

import android.window.OnBackInvokedCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BackCallbackFactory {
   public static final BackCallbackFactory INSTANCE = new BackCallbackFactory();

   public final OnBackInvokedCallback createOnBackAnimationCallback(Function1 onBackStarted, Function1 onBackProgressed, Function0 onBackInvoked, Function0 onBackCancelled) {
      Intrinsics.checkNotNullParameter("onBackStarted", onBackStarted);
      Intrinsics.checkNotNullParameter("onBackProgressed", onBackProgressed);
      Intrinsics.checkNotNullParameter("onBackInvoked", onBackInvoked);
      Intrinsics.checkNotNullParameter("onBackCancelled", onBackCancelled);
      // The concrete BackAnimationCallback is returned under the platform base type, so callers
      // depend only on OnBackInvokedCallback.
      return new BackAnimationCallback(onBackStarted, onBackProgressed, onBackInvoked, onBackCancelled);
   }
}

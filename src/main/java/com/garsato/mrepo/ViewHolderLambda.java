/*
 * One-argument callback whose action depends on mode. Mode 0 registers the embedded holder with a
 * Compose host view, when the owner is one, and makes sure the holder contains its wrapped view.
 * Every other mode releases the holder and layout node through ComposeErrors.release.
 */
package com.garsato.mrepo;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewHolderLambda extends Lambda implements Function1 {

   public final int mode;
   public final EmbeddedViewHolder layoutNode;
   public final LayoutNode holder;

   public ViewHolderLambda(EmbeddedViewHolder layoutNode, LayoutNode holder, int mode) {
      super(1);
      this.mode = mode;
      this.layoutNode = layoutNode;
      this.holder = holder;
   }

   @Override
   public final Object invoke(Object target) {
      switch (mode) {
         case 0 -> {;
            ComposeOwner owner = (ComposeOwner) target;
            // An owner that is not a ComposeHostView, including null, skips registration, but the
            // wrapped view is still attached below.
            ComposeHostView androidViewsHandler = owner instanceof ComposeHostView ? (ComposeHostView) owner : null;
            EmbeddedViewHolder node = layoutNode;
            if (androidViewsHandler != null) {
               // Records the holder and layout pairing in both directions and adds the holder to
               // the handler view, so lookups from either side succeed.
               Map map = androidViewsHandler.getAndroidViewsHandler$ui_release().getHolderToLayoutNode();
               LayoutNode layout = holder;
               map.put(node, layout);
               androidViewsHandler.getAndroidViewsHandler$ui_release().addView(node);
               androidViewsHandler.getAndroidViewsHandler$ui_release().getLayoutNodeToHolder().put(layout, node);
               // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES; the delegate set next links the holder to
               // its layout for accessibility.
               node.setImportantForAccessibility(1);
               ViewCompatUtils.setAccessibilityDelegate(node, new HolderAccessibilityDelegate(androidViewsHandler, layout, androidViewsHandler));
            }
            // Adds the wrapped view only when the holder is not already its parent, since
            // ViewGroup.addView throws for a child that is already attached.
            if (node.getView().getParent() != node) {
               node.addView(node.getView());
            }
            return Unit.INSTANCE;
         }
         case 1 -> {;
            HostEvent event = (HostEvent) target;
            // The event is cast but not used; this mode performs the same release as the default
            // branch.
            ComposeErrors.release(layoutNode, holder);
            return Unit.INSTANCE;
         }
         default -> {;
            ModifierLocalValue modifierLocal = (ModifierLocalValue) target;
            // The modifier-local value is cast, which throws if it has another type, but is
            // otherwise unused.
            ComposeErrors.release(layoutNode, holder);
            return Unit.INSTANCE;
         }
      }
   }
}

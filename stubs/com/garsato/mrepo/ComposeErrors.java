package com.garsato.mrepo;

/**
 * Stand-in for two library internals under one obfuscated name: Compose's composer error
 * (invalidApplier) and the atomic helper of the futures' AbstractFuture, whose
 * field-updater form QueueUpdaters is.
 */
public abstract class ComposeErrors {
    public static void invalidApplier() {
        throw new IllegalStateException("Invalid applier");
    }

    public abstract void setNext(WaiterNode waiter, WaiterNode next);

    public abstract void setThread(WaiterNode waiter, Thread newValue);

    public abstract boolean compareAndSetState(FutureBase future, ListenerNode expect);

    public abstract boolean compareAndSetValue(FutureBase future, Object expect, Object update);

    public abstract boolean compareAndSetHead(FutureBase future, WaiterNode expect, WaiterNode update);

    /** Typeface's style of a font weight and style: bold from weight 600, italic for style 1. */
    public static int toTypefaceStyle(FontWeightSpec fontWeight, int fontStyle) {
        boolean bold = fontWeight.weight >= 600;
        boolean italic = fontStyle == 1;
        if (bold && italic) {
            return android.graphics.Typeface.BOLD_ITALIC;
        }
        return bold ? android.graphics.Typeface.BOLD : italic ? android.graphics.Typeface.ITALIC : android.graphics.Typeface.NORMAL;
    }

    /** Takes an embedded view's holder out of its host's views handler: the reverse of attaching it. */
    public static void release(EmbeddedViewHolder holder, LayoutNode layoutNode) {
        if (holder.getParent() instanceof AndroidViewsHandler) {
            AndroidViewsHandler handler = (AndroidViewsHandler) holder.getParent();
            handler.removeView(holder);
            handler.getHolderToLayoutNode().remove(holder);
            handler.getLayoutNodeToHolder().remove(layoutNode);
        }
        holder.setImportantForAccessibility(0);
        ViewCompatUtils.setAccessibilityDelegate(holder, null);
    }

    /**
     * refreshFocusEventNodes: the focus event nodes from the target up its chain, up to the next
     * target above, hear the target's state.
     */
    public static void invalidateFocusEvent(FocusTarget target) {
        FocusTargetState state = target.getFocusState();
        for (BaseObserver node = target; node != null; node = node.parent) {
            if (node != target && node instanceof FocusTarget) {
                return;
            }
            if (node instanceof FocusEventNode) {
                ((FocusEventNode) node).onFocusEvent(state);
            }
        }
    }
}

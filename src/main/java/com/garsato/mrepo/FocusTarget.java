/*
 * Focus node that keeps a committed focus state and resolves its live state, letting a pending
 * focus transaction override the committed field. refreshFocusState initializes the state once
 * inside a transaction, deriving the first value from searches above and below the node in the
 * node tree, and may then clear focus if the node's focus properties forbid focusing.
 * fetchFocusProperties starts from defaults and walks upward, letting each properties applier
 * modify them until the next focus target is met. updateFocusState wraps refreshFocusState and
 * raises a focus event only on a state change, while onReset tears the state down and drops the
 * committed value.
 */
package com.garsato.mrepo;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Ref;

public final class FocusTarget extends BaseObserver implements FocusNode, ReadObserverNode, LocalConsumerNode {
    /**
     * Committed state. Null means not yet initialized, which refreshFocusState checks for and
     * onReset restores.
     */
    public FocusTargetState focusState;
    public boolean needsRevisit;
    public boolean wasVisited;

    // Looks for the first initialized focus target below this node and reports whether it holds focus.
    public static final boolean hasFocusedDescendant(FocusTarget focusTarget) {
        BaseObserver self = (BaseObserver) focusTarget.node;
        if (!self.isAttached) {
            SwitchItem.throwIllegalState("visitSubtreeIf called on an unattached node");
            throw null;
        }
        // Depth-first search with an explicit stack. It starts from the node after this one in its
        // chain, or from this node's children when none follows, and always pops the most recently
        // pushed node.
        ObjectArrayList stack = new ObjectArrayList(new BaseObserver[16]);
        BaseObserver firstChild = self.next;
        if (firstChild == null) {
            ModuleSwitch.addChildren(stack, self);
        } else {
            stack.add(firstChild);
        }
        while (stack.isNotEmpty()) {
            boolean focused = true;
            BaseObserver visited = (BaseObserver) stack.removeAt(stack.size - 1);
            // Bit 1024 in aggregateChildKindSet says some node in this chain carries the kind
            // searched for. Chains without it are not scanned, but their children are still pushed
            // below.
            if ((visited.aggregateChildKindSet & 1024) != 0) {
                BaseObserver chainNode = visited;
                while (chainNode != null) {
                    if ((chainNode.flags & 1024) != 0) {
                        ObjectArrayList delegates = null;
                        BaseObserver candidate = chainNode;
                        while (candidate != null) {
                            // Only a target whose focusState field is set ends the search;
                            // uninitialized targets are passed over.
                            if (candidate instanceof FocusTarget) {
                                FocusTarget target = (FocusTarget) candidate;
                                if (target.focusState != null) {
                                    int ordinal = target.getFocusState().ordinal();
                                    // Ordinals 0, 1 and 2 count as focused and ordinal 3 as not
                                    // focused. Any other ordinal throws NoWhenBranchMatchedException.
                                    if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                                        if (ordinal != 3) {
                                            throw new NoWhenBranchMatchedException();
                                        }
                                        focused = false;
                                    }
                                    // The first initialized target found decides the result, even
                                    // when it is not focused, so any focused target further along
                                    // the search is never reached.
                                    return focused;
                                }
                            } else if ((candidate.flags & 1024) != 0 && (candidate instanceof DelegatingNode)) {
                                BaseObserver delegate = ((DelegatingNode) candidate).child;
                                int i = 0;
                                while (delegate != null) {
                                    if ((delegate.flags & 1024) != 0) {
                                        i++;
                                        if (i == 1) {
                                            candidate = delegate;
                                        } else {
                                            if (delegates == null) {
                                                delegates = new ObjectArrayList(new BaseObserver[16]);
                                            }
                                            if (candidate != null) {
                                                delegates.add(candidate);
                                                candidate = null;
                                            }
                                            delegates.add(delegate);
                                        }
                                    }
                                    delegate = delegate.next;
                                }
                                if (i == 1) {
                                    continue;
                                }
                            }
                            // Reached after a non-target node, an uninitialized target, or a
                            // delegating node with zero or several matches; if no list was created
                            // yet, delegates is null here.
                            candidate = ModuleSwitch.pickNode(delegates);
                        }
                    }
                    chainNode = chainNode.next;
                }
            }
            // Children are pushed only after the chain is scanned, so deeper nodes are searched
            // later.
            ModuleSwitch.addChildren(stack, visited);
        }
        // No initialized target below means no focused descendant.
        return false;
    }

    // Looks for the nearest initialized focus target above this node and reports whether it is a focused parent.
    public static final boolean hasFocusedAncestor(FocusTarget focusTarget) {
        BaseObserver self = (BaseObserver) focusTarget.node;
        if (!self.isAttached) {
            throw new IllegalStateException("visitAncestors called on an unattached node".toString());
        }
        BaseObserver firstParent = self.parent;
        DrawScopeState layoutNode = ModuleSwitch.requireLayoutNode(focusTarget);
        // The walk begins at this node's parent, so this target never answers for itself.
        BaseObserver current = firstParent;
        // Walks upward one layout node at a time. Within each one it follows parent links through
        // the node chain, then jumps to the tail of the parent layout node's chain. A layout node
        // whose head lacks bit 1024 in aggregateChildKindSet is passed over without visiting its
        // nodes.
        while (layoutNode != null) {
            if ((((BaseObserver) layoutNode.nodes.head).aggregateChildKindSet & 1024) != 0) {
                while (current != null) {
                    if ((current.flags & 1024) != 0) {
                        BaseObserver candidate = current;
                        ObjectArrayList delegates = null;
                        while (candidate != null) {
                            if (candidate instanceof FocusTarget) {
                                FocusTarget target = (FocusTarget) candidate;
                                if (target.focusState != null) {
                                    int ordinal = target.getFocusState().ordinal();
                                    // Only the nearest initialized target above decides the
                                    // result. Ordinal 1 gives true, ordinals 0, 2 and 3 give
                                    // false, and any other ordinal throws NoWhenBranchMatchedException.
                                    if (ordinal != 0) {
                                        if (ordinal != 1) {
                                            if (ordinal == 2 || ordinal == 3) {
                                                return false;
                                            }
                                            throw new NoWhenBranchMatchedException();
                                        }
                                        return true;
                                    }
                                    return false;
                                }
                            } else if ((candidate.flags & 1024) != 0 && (candidate instanceof DelegatingNode)) {
                                BaseObserver delegate = ((DelegatingNode) candidate).child;
                                int i = 0;
                                while (delegate != null) {
                                    if ((delegate.flags & 1024) != 0) {
                                        i++;
                                        if (i == 1) {
                                            candidate = delegate;
                                        } else {
                                            if (delegates == null) {
                                                delegates = new ObjectArrayList(new BaseObserver[16]);
                                            }
                                            if (candidate != null) {
                                                delegates.add(candidate);
                                                candidate = null;
                                            }
                                            delegates.add(delegate);
                                        }
                                    }
                                    delegate = delegate.next;
                                }
                                if (i == 1) {
                                    continue;
                                }
                            }
                            candidate = ModuleSwitch.pickNode(delegates);
                        }
                    }
                    current = current.parent;
                }
            }
            layoutNode = layoutNode.parentLayoutNode();
            ModifierNodes nodes;
            // When no parent layout node remains, current becomes null and the outer loop ends.
            current = (layoutNode == null || (nodes = layoutNode.nodes) == null) ? null : nodes.tail;
        }
        return false;
    }

    /**
     * Resolves the state in three steps: first the state recorded for this node in the focus
     * owner's transaction manager, then the committed field, then Inactive when both are missing.
     * A node without a coordinator, layout node or owner skips the first step.
     */
    public final FocusTargetState getFocusState() {
        FocusTargetState focusState;
        CoordinatesSource coordinator = ((BaseObserver) this.node).coordinator;
        DrawScopeState layoutNode;
        ComposeOwner owner;
        FocusController focusOwner;
        FocusTransaction transaction = null;
        if (coordinator != null && (layoutNode = coordinator.layoutNode) != null && (owner = layoutNode.owner) != null && (focusOwner = ((ComposeHostView) owner).getFocusOwner()) != null) {
            transaction = ((androidx.compose.ui.focus.FocusOwnerImpl) focusOwner).focusTransactionManager;
        }
        if (transaction != null && (focusState = (FocusTargetState) ((StateMap) transaction.states).get(this)) != null) {
            return focusState;
        }
        FocusTargetState committedState = this.focusState;
        return committedState == null ? FocusTargetState.Inactive : committedState;
    }

    @Override
    public final void onReset() {
        // Ordinal 1 is reset to Inactive inside its own transaction. Ordinals 0 and 2 go through
        // the focus owner and FocusTransactions first. Other ordinals only drop the committed state.
        int ordinal = getFocusState().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                FocusTransaction transaction = FocusTransactions.transactionOf(this);
                try {
                    // An already active transaction is cancelled before being reused. commit runs
                    // in finally, so the transaction is closed even if setFocusState throws.
                    if (transaction.active) {
                        FocusTransaction.cancel(transaction);
                    }
                    transaction.active = true;
                    setFocusState(FocusTargetState.Inactive);
                } finally {
                    FocusTransaction.commit(transaction);
                }
            } else if (ordinal == 2) {
                androidx.compose.ui.focus.FocusOwnerImpl focusOwner = (androidx.compose.ui.focus.FocusOwnerImpl) ((ComposeHostView) ModuleSwitch.requireOwner(this)).getFocusOwner();
                focusOwner.clearFocus(8, true, false);
                FocusTransactions.invalidate(this);
            }
        } else {
            androidx.compose.ui.focus.FocusOwnerImpl focusOwner2 = (androidx.compose.ui.focus.FocusOwnerImpl) ((ComposeHostView) ModuleSwitch.requireOwner(this)).getFocusOwner();
            focusOwner2.clearFocus(8, true, false);
            FocusTransactions.invalidate(this);
        }
        // Clearing the committed state in every branch makes the next refreshFocusState initialize
        // the node again.
        this.focusState = null;
    }

    /**
     * Starts with canFocus true, DefaultValues.DEFAULT for all eight directions, and default enter
     * and exit lambdas. It then walks from this node upward through its own chain and then through
     * ancestor layout nodes, so appliers nearest the node are applied first.
     */
    public final FocusPropertiesState fetchFocusProperties() {
        FocusPropertiesState properties = new FocusPropertiesState();
        properties.canFocus = true;
        IntValueClass defaultTarget = DefaultValues.DEFAULT;
        properties.next = defaultTarget;
        properties.previous = defaultTarget;
        properties.up = defaultTarget;
        properties.down = defaultTarget;
        properties.left = defaultTarget;
        properties.right = defaultTarget;
        properties.start = defaultTarget;
        properties.end = defaultTarget;
        properties.enter = MappingLambda.defaultForInt;
        properties.exit = MappingLambda.defaultForIntAlt;
        BaseObserver self = (BaseObserver) this.node;
        if (!self.isAttached) {
            throw new IllegalStateException("visitAncestors called on an unattached node".toString());
        }
        DrawScopeState layoutNode = ModuleSwitch.requireLayoutNode(this);
        BaseObserver current = self;
        while (layoutNode != null) {
            // 3072 is 1024 | 2048, so a layout node is searched only if its chain holds the stop
            // kind (bit 1024) or nodes that may apply properties (bit 2048).
            if ((((BaseObserver) layoutNode.nodes.head).aggregateChildKindSet & 3072) != 0) {
                while (current != null) {
                    int kindSet = current.flags;
                    if ((kindSet & 3072) != 0) {
                        // Stop at the next focus target above this one.
                        if (current != self && (kindSet & 1024) != 0) {
                            return properties;
                        }
                        if ((kindSet & 2048) != 0) {
                            BaseObserver candidate = current;
                            ObjectArrayList delegates = null;
                            while (candidate != null) {
                                // Each applier mutates the shared properties object in place; a
                                // delegating node is unpacked the same way as in the focus
                                // searches.
                                if (candidate instanceof FocusPropertiesApplier) {
                                    ((FocusPropertiesApplier) candidate).applyFocusProperties(properties);
                                } else if ((candidate.flags & 2048) != 0 && (candidate instanceof DelegatingNode)) {
                                    BaseObserver delegate = ((DelegatingNode) candidate).child;
                                    int count = 0;
                                    while (delegate != null) {
                                        if ((delegate.flags & 2048) != 0) {
                                            count++;
                                            if (count == 1) {
                                                candidate = delegate;
                                            } else {
                                                if (delegates == null) {
                                                    delegates = new ObjectArrayList(new BaseObserver[16]);
                                                }
                                                if (candidate != null) {
                                                    delegates.add(candidate);
                                                    candidate = null;
                                                }
                                                delegates.add(delegate);
                                            }
                                        }
                                        delegate = delegate.next;
                                    }
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                candidate = ModuleSwitch.pickNode(delegates);
                            }
                        }
                    }
                    current = current.parent;
                }
            }
            layoutNode = layoutNode.parentLayoutNode();
            ModifierNodes nodes;
            current = (layoutNode == null || (nodes = layoutNode.nodes) == null) ? null : nodes.tail;
        }
        return properties;
    }

    /**
     * The state is computed only on the first call after creation or onReset, inside a transaction
     * that cancels any active one and commits in finally. The first value is ActiveParent only
     * when hasFocusedAncestor and hasFocusedDescendant both return true; the descendant search
     * runs only if the ancestor check passes.
     */
    public final void refreshFocusState() {
        boolean initialized = this.focusState != null;
        if (!initialized) {
            if (initialized) {
                throw new IllegalStateException("Re-initializing focus target node.".toString());
            }
            FocusTransaction transaction = FocusTransactions.transactionOf(this);
            try {
                if (transaction.active) {
                    FocusTransaction.cancel(transaction);
                }
                transaction.active = true;
                FocusTargetState initialState = FocusTargetState.Inactive;
                if (hasFocusedAncestor(this) && hasFocusedDescendant(this)) {
                    initialState = FocusTargetState.ActiveParent;
                }
                setFocusState(initialState);
            } finally {
                FocusTransaction.commit(transaction);
            }
        }
        // For ordinals 0 and 2, the focus properties are read under
        // ComposeHelpers.observeSnapshotReads through an IndexedLambda that stores them in holder;
        // if holder stays empty, an uninitialized-property error is thrown.
        int ordinal = getFocusState().ordinal();
        if (ordinal == 0 || ordinal == 2) {
            Ref.ObjectRef holder = new Ref.ObjectRef();
            ComposeHelpers.observeSnapshotReads(this, new IndexedLambda(holder, 9, this));
            Object properties = holder.element;
            if (properties == null) {
                Intrinsics.throwUninitializedPropertyAccessException("focusProperties");
                throw null;
            }
            // A node whose properties forbid focusing has focus cleared through the owner.
            if (!((FocusPropertyReader) properties).canFocus()) {
                ((androidx.compose.ui.focus.FocusOwnerImpl) ((ComposeHostView) ModuleSwitch.requireOwner(this)).getFocusOwner()).clearFocus(8, true, true);
            }
        }
    }

    /**
     * The write goes into the states of the transaction from FocusTransactions.transactionOf, not into the focusState field.
     */
    public final void setFocusState(FocusTargetState state) {
        ((StateMap) FocusTransactions.transactionOf(this).states).set(this, state);
    }

    /**
     * Automatic invalidation is off; updateFocusState invalidates explicitly, and only when the
     * state changes.
     */
    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    /**
     * Compares the resolved state before and after refreshFocusState: Inactive before and
     * ActiveParent after fires invalidateFocusEvent, while an unchanged state fires nothing.
     */
    @Override
    public final void updateFocusState() {
        FocusTargetState previousState = getFocusState();
        refreshFocusState();
        if (previousState != getFocusState()) {
            ComposeErrors.invalidateFocusEvent(this);
        }
    }
}

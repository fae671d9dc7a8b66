package com.garsato.mrepo;

/**
 * What a screen's DisposableEffect does when the screen leaves the composition (ActionLambda2
 * kinds 4 and 6): the modules screen (kind 9) closes its search. Kind 10 is the repositories
 * screen's, whose view model has no search to close.
 */
public final class DisposeCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public DisposeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Only kind 9 acts; kind 10 and any other kind return without effect.
        if (kind == 9) {
            ((ModulesViewModel) target).closeSearch();
        }
        return Unit.INSTANCE;
    }
}

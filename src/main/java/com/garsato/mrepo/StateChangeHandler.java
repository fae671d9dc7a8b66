package com.garsato.mrepo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reacts to focus changes: it stores the new focus state, notifies input handling, and clears
 * scroll state when focus is lost.
 */
public final class StateChangeHandler extends Lambda implements Function1 {
    public final g70 state;
    public final p70 onChange;
    public final boolean singleLine;
    public final boolean enabled;
    public final k70 layoutInput;
    public final Mw focusRequester;
    public final IL offsetMapping;
    public final a70 scrollState;
    public final ki scope;
    public final J9 clipboard;

    public StateChangeHandler(
        g70 state, p70 onChange, boolean singleLine, boolean enabled,
        k70 layoutInput, Mw focusRequester, IL offsetMapping,
        a70 scrollState, ki scope, J9 clipboard
    ) {
        super(1);
        this.state = state;
        this.onChange = onChange;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.layoutInput = layoutInput;
        this.focusRequester = focusRequester;
        this.offsetMapping = offsetMapping;
        this.scrollState = scrollState;
        this.scope = scope;
        this.clipboard = clipboard;
    }

    @Override
    public final Object invoke(Object arg) {
        bs movement = (bs) arg;
        g70 textFieldState = this.state;
        // Acts only on an actual change, so repeated events with the same focus state do nothing.
        if (textFieldState.b() != movement.a()) {
            Boolean newValue = movement.a();
            textFieldState.f.setValue(newValue);

            p70 callback = this.onChange;
            if (callback != null) {
                // Only a focused, single-line, not-enabled field takes the first path; every other
                // case, including losing focus, takes the second.
                if (textFieldState.b() && singleLine && !enabled) {
                    s3.x(
                        callback, textFieldState, layoutInput,
                        focusRequester, offsetMapping
                    );
                } else {
                    s3.v(textFieldState);
                }
                // On gaining focus with a controller present, follow-up work runs as a coroutine
                // in the given scope rather than inline.
                if (movement.a()) {
                    E70 navigationController = textFieldState.d();
                    if (navigationController != null) {
                        k70 inputData = layoutInput;
                        J9 platformBridge = clipboard;
                        g70 stateSnapshot = state;
                        IL mappingDelegate = offsetMapping;
                        Jh startCoroutine = new Jh(
                            platformBridge, inputData, stateSnapshot,
                            navigationController, mappingDelegate, null
                        );
                        pM.X(scope, null, null, startCoroutine, 3);
                    }
                }
            }

            // Losing focus resets the scroll state even when no onChange callback exists.
            if (!movement.a()) {
                scrollState.g(null);
            }
        }
        return Unit.INSTANCE;
    }
}

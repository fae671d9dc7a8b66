/*
 * Focus callback for a legacy text field that acts only when the reported focus differs from the
 * stored hasFocus, so repeated events with the same focus do nothing. Starting or ending the input
 * session, and the scroll request, run only when a TextInputService is present; the scroll also
 * needs focus and an existing layout result. The value, IME options, offset mapping and scope are
 * final fields, so the handler always uses the ones it was built with.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reacts to focus changes: it stores the new focus state, notifies input handling, and clears
 * the selection when focus is lost.
 */
public final class StateChangeHandler extends Lambda implements Function1 {
    public final LegacyTextFieldState state;
    public final TextInputService textInputService;
    public final boolean singleLine;
    public final boolean enabled;
    public final TextFieldValue layoutInput;
    public final ImeOptions imeOptions;
    public final OffsetMapping offsetMapping;
    public final TextFieldSelectionManager selectionManager;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final BringIntoViewRequester bringIntoViewRequester;

    public StateChangeHandler(
        LegacyTextFieldState state, TextInputService textInputService, boolean singleLine, boolean enabled,
        TextFieldValue layoutInput, ImeOptions imeOptions, OffsetMapping offsetMapping,
        TextFieldSelectionManager selectionManager, kotlinx.coroutines.CoroutineScope scope, BringIntoViewRequester bringIntoViewRequester
    ) {
        super(1);
        this.state = state;
        this.textInputService = textInputService;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.layoutInput = layoutInput;
        this.imeOptions = imeOptions;
        this.offsetMapping = offsetMapping;
        this.selectionManager = selectionManager;
        this.scope = scope;
        this.bringIntoViewRequester = bringIntoViewRequester;
    }

    @Override
    public final Object invoke(Object arg) {
        FocusState focusState = (FocusState) arg;
        LegacyTextFieldState textFieldState = this.state;
        if (textFieldState.getHasFocus() != focusState.isFocused()) {
            textFieldState.setHasFocus(focusState.isFocused());

            TextInputService callback = this.textInputService;
            if (callback != null) {
                // A session starts only when focus was gained, singleLine is true and enabled is
                // false; every other combination, including loss of focus, ends the session.
                if (textFieldState.getHasFocus() && singleLine && !enabled) {
                    CoreTextFieldKt.startInputSession(
                        callback, textFieldState, layoutInput,
                        imeOptions, offsetMapping
                    );
                } else {
                    CoreTextFieldKt.endInputSession(textFieldState);
                }
                if (focusState.isFocused()) {
                    TextLayoutResultProxy layoutResult = textFieldState.getLayoutResult();
                    // With no layout result, no scroll is requested.
                    if (layoutResult != null) {
                        TextFieldValue inputData = layoutInput;
                        BringIntoViewRequester requester = bringIntoViewRequester;
                        LegacyTextFieldState stateSnapshot = state;
                        OffsetMapping mappingDelegate = offsetMapping;
                        // The coroutine gets the layout proxy read here together with the captured
                        // value, state and mapping, and runs in scope, so it continues after this
                        // callback returns.
                        BringSelectionEndIntoView startCoroutine = new BringSelectionEndIntoView(
                            requester, inputData, stateSnapshot,
                            layoutResult, mappingDelegate, null
                        );
                        BuildersKt.launch(scope, null, null, startCoroutine, 3);
                    }
                }
            }

            // Losing focus deselects even when there is no text input service.
            if (!focusState.isFocused()) {
                selectionManager.deselect(null);
            }
        }
        return Unit.INSTANCE;
    }
}

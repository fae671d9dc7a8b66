/*
 * One-argument callback whose kind selects among three handlers that share the same five fields,
 * each constructor filling them with different types. Kind 0 takes new layout coordinates and
 * refreshes text-field state: the stored coordinates, handle visibility, the focused rect and the
 * cursor anchor data for the input session. Kind 1 handles a tap at a packed position: it asks for
 * focus or shows the keyboard, then places a collapsed cursor or passes the position to deselect.
 * Kind 2 sets two flags to true and pops a back-stack entry.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MultiStepHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object state;
    public final Object controller;
    public final Object target;
    public final boolean flag;
    public final Object mapping;

    /**
     * Kind 2: state and controller are the two BooleanHolders, target is the NavController, flag
     * is the saveState argument and mapping is the SavedStateDeque.
     */
    public MultiStepHandler(BooleanHolder booleanHolder, BooleanHolder booleanHolder2, NavController navController, boolean z, SavedStateDeque savedStateDeque) {
        super(1);
        this.kind = 2;
        this.state = booleanHolder;
        this.controller = booleanHolder2;
        this.target = navController;
        this.flag = z;
        this.mapping = savedStateDeque;
    }

    /**
     * Kind 1: a true flag keeps the keyboard from being shown when the field is already focused.
     */
    public MultiStepHandler(TextInputState inputState, FocusRequester focusTarget, boolean z, SelectionManager selectionManager, OffsetMapper offsetMapper) {
        super(1);
        this.kind = 1;
        this.state = inputState;
        this.target = focusTarget;
        this.flag = z;
        this.controller = selectionManager;
        this.mapping = offsetMapper;
    }

    /**
     * Kind 0: flag gates all the work after the coordinates are stored; target holds the current
     * FieldValue, which feeds the selection check and the cursor anchor data.
     */
    public MultiStepHandler(TextInputState inputState, boolean z, SelectionHost selectionHost, SelectionManager selectionManager, FieldValue fieldValue, OffsetMapper offsetMapper) {
        super(1);
        this.kind = 0;
        this.state = inputState;
        this.flag = z;
        this.controller = selectionManager;
        this.target = fieldValue;
        this.mapping = offsetMapper;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    NodeCoordinates layoutCoordinates = (NodeCoordinates) obj;
                    TextInputState inputState = (TextInputState) this.state;
                    // The coordinates are saved on the state and on any current layout result
                    // before the flag check, so they stay current even when the rest is skipped.
                    inputState.layoutCoordinates = layoutCoordinates;
                    LayoutResultProxy layoutResult = inputState.getLayoutResult();
                    if (layoutResult != null) {
                        layoutResult.innerCoordinates = layoutCoordinates;
                    }
                    if (this.flag) {
                        // In selection mode the toolbar follows showToolbar, the start and end
                        // handles follow SelectionHandles.isHandleVisible, and the cursor handle
                        // is shown only for a collapsed selection.
                        if (((TextInputState) this.state).getHandleState() == HandleState.Selection) {
                            if ((Boolean) ((TextInputState) this.state).showToolbar.getValue()) {
                                ((SelectionManager) this.controller).showToolbar();
                            } else {
                                ((SelectionManager) this.controller).hideToolbar();
                            }
                            TextInputState inputState2 = (TextInputState) this.state;
                            Boolean startVisible = SelectionHandles.isHandleVisible((SelectionManager) this.controller, true);
                            inputState2.showStartHandle.setValue(startVisible);
                            TextInputState inputState3 = (TextInputState) this.state;
                            Boolean endVisible = SelectionHandles.isHandleVisible((SelectionManager) this.controller, false);
                            inputState3.showEndHandle.setValue(endVisible);
                            TextInputState inputState4 = (TextInputState) this.state;
                            Boolean collapsed = TextRanges.isCollapsed(((FieldValue) this.target).selection);
                            inputState4.showCursorHandle.setValue(collapsed);
                        } else if (((TextInputState) this.state).getHandleState() == HandleState.Cursor) {
                            // In cursor mode only the cursor handle is updated, using
                            // isHandleVisible with true.
                            TextInputState inputState2 = (TextInputState) this.state;
                            Boolean cursorVisible = SelectionHandles.isHandleVisible((SelectionManager) this.controller, true);
                            inputState2.showCursorHandle.setValue(cursorVisible);
                        }
                        // Runs for either handle state, after the handle updates.
                        TextFieldDelegates.updateFocusedRect((TextInputState) this.state, (FieldValue) this.target, (OffsetMapper) this.mapping);
                        LayoutResultProxy layoutResult2 = ((TextInputState) this.state).getLayoutResult();
                        if (layoutResult2 != null) {
                            TextInputState inputState2 = (TextInputState) this.state;
                            FieldValue fieldValue = (FieldValue) this.target;
                            OffsetMapper offsetMapper = (OffsetMapper) this.mapping;
                            InputSession session = inputState2.inputSession;
                            // Cursor anchor data is pushed only when a session exists, the field
                            // has focus, the inner coordinates are attached and the decoration
                            // coordinates are known.
                            if (session != null && inputState2.hasFocus()) {
                                NodeCoordinates innerCoordinates = layoutResult2.innerCoordinates;
                                if (innerCoordinates != null && innerCoordinates.isAttached()) {
                                    NodeCoordinates decorationCoordinates = layoutResult2.decorationCoordinates;
                                    if (decorationCoordinates != null) {
                                        TextLayout textLayout = layoutResult2.value;
                                        TransformLambda transform = new TransformLambda(14, innerCoordinates);
                                        Rect innerBounds = CoordinatesKt.bounds(innerCoordinates);
                                        // Decoration bounds are measured relative to the
                                        // decoration coordinates, while the inner bounds come from
                                        // the inner coordinates alone.
                                        Rect decorationBounds = innerCoordinates.boundsInAncestor(decorationCoordinates, false);
                                        // Only the session that is still current may update the cursor anchor info
                                        if (Intrinsics.areEqual((InputSession) session.inputService.currentSession.get(), session)) {
                                            CursorAnchorUpdater cursorAnchorUpdater = session.platformInput.cursorAnchorUpdater;
                                            // All six values are written under the updater's lock
                                            // so they change together; sendCursorAnchorInfo runs
                                            // only when an update is pending or reporting has
                                            // started, otherwise the values are only stored.
                                            synchronized (cursorAnchorUpdater.lock) {
                                                cursorAnchorUpdater.textFieldValue = fieldValue;
                                                cursorAnchorUpdater.offsetMapping = offsetMapper;
                                                cursorAnchorUpdater.textLayoutResult = textLayout;
                                                cursorAnchorUpdater.transformFunction = transform;
                                                cursorAnchorUpdater.innerBounds = innerBounds;
                                                cursorAnchorUpdater.decorationBounds = decorationBounds;
                                                if (cursorAnchorUpdater.pendingUpdate || cursorAnchorUpdater.started) {
                                                    cursorAnchorUpdater.sendCursorAnchorInfo();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // The pointer position arrives as one packed long and is passed unchanged to
                    // offsetForPosition and deselect.
                    long position = ((PointerOffset) obj).packedValue;
                    boolean requestKeyboard = !this.flag;
                    TextInputState inputState = (TextInputState) this.state;
                    // An unfocused field only requests focus; the keyboard is shown only when
                    // focus is already held and flag is false.
                    if (!inputState.hasFocus()) {
                        ((FocusRequester) this.target).requestFocus();
                    } else if (requestKeyboard) {
                        KeyboardController keyboardController = inputState.keyboardController;
                        if (keyboardController != null) {
                            ((KeyboardControllerImpl) keyboardController).show();
                        }
                    }
                    // Focus is read again after the request, so the cursor and selection work runs
                    // only if the field is focused at this point.
                    if (inputState.hasFocus()) {
                        if (inputState.getHandleState() != HandleState.Selection) {
                            LayoutResultProxy layoutResult = inputState.getLayoutResult();
                            if (layoutResult != null) {
                                int offset = layoutResult.offsetForPosition(position, true);
                                // The layout offset is in the transformed text: it is mapped back
                                // with transformedToOriginal and becomes a collapsed range, so a
                                // mapped offset of 5 gives 5..5.
                                int original = ((OffsetMapper) this.mapping).transformedToOriginal(offset);
                                // The new value copies the processor's current value with the
                                // collapsed range and is handed to onValueChange rather than
                                // stored here.
                                FieldValue newValue = FieldValue.copyOf((FieldValue) inputState.processor.value, null, RangeUtils.range(original, original), 5);
                                inputState.onValueChange.invoke(newValue);
                                // The handle switches to Cursor only for non-empty text, so a tap
                                // in an empty field leaves the handle state unchanged.
                                if (inputState.textDelegate.text.text.length() > 0) {
                                    HandleState cursor = HandleState.Cursor;
                                    inputState.handleState.setValue(cursor);
                                }
                            }
                        } else {
                            // While a selection is shown, the tap position goes to deselect
                            // instead of moving the cursor.
                            PointerOffset offset = new PointerOffset(position);
                            ((SelectionManager) this.controller).deselect(offset);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    NavBackStackEntry entry = (NavBackStackEntry) obj;
                    Intrinsics.checkNotNullParameter("entry", entry);
                    ((BooleanHolder) this.state).value = true;
                    ((BooleanHolder) this.controller).value = true;
                    // Both holders are already set to true before the pop, so code run during
                    // popEntryFromBackStack sees true; flag becomes its saveState argument along
                    // with the stored deque.
                    boolean saveState = this.flag;
                    SavedStateDeque savedStateDeque = (SavedStateDeque) this.mapping;
                    ((NavController) this.target).popEntryFromBackStack(entry, saveState, savedStateDeque);
                    return Unit.INSTANCE;
                }
        }
    }
}

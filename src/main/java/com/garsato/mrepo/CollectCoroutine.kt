/*
 * Returns a suspend block that wraps the state in a callback, two events and an action, then runs
 * gesture detection with them on the pointer scope.
 */
package com.garsato.mrepo

import kotlin.Unit

fun gestureScopeBlock(
    pointerScope: PointerScope,
    state: GestureState
): suspend TaskScope.() -> Unit = {
    val callback = StateCallback(state, 0)
    val primaryEvent = StateEvent(state, 0)
    val secondaryEvent = StateEvent(state, 1)
    val action = StateAction(4, state)
    InputUtils.detectGestures(
        pointerScope,
        PointerGestureBlock(callback, action, secondaryEvent, primaryEvent)
    )
}

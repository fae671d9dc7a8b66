/*
 * Suspend lambda that turns the current UserPreferences into a copy with only the reload state
 * replaced. invoke builds a fresh instance through create, storing the preferences in result, then
 * runs invokeSuspend on it. invokeSuspend rethrows a failed outcome before copying.
 */
package com.garsato.mrepo;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ReloadStateUpdate extends SuspendLambda implements Function2 {
    public Object result;
    public final ReloadState reloadState;

    public ReloadStateUpdate(ReloadState reloadState, Continuation continuation) {
        super(2, continuation);
        this.reloadState = reloadState;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        UserPreferences current = (UserPreferences) value;
        return ((ReloadStateUpdate) create((Continuation) continuation, current)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        ReloadStateUpdate update = new ReloadStateUpdate(this.reloadState, continuation);
        update.result = value;
        return update;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        ResultKt.throwOnFailure(outcome);
        // Mask 254 sets every default bit except bit 0, so only the first field takes reloadState
        // and all others keep the copied object's values.
        return UserPreferences.copy$default((UserPreferences) this.result, this.reloadState, null, 0, false, false, null, null, null, 254);
    }
}

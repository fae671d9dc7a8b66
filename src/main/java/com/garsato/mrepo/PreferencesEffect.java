/*
 * Runs as a coroutine body that sets the root environment from the captured preferences' working
 * mode; it finishes without suspending.
 */
package com.garsato.mrepo;

import com.garsato.mrepo.ui.activity.MainActivity;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * MainActivity's LaunchedEffect, keyed on the preferences value: each new value switches the root
 * provider to the one of the saved working mode.
 */
public final class PreferencesEffect extends SuspendLambda implements Function2 {
    public final UserPreferences preferences;
    public final MainActivity activity;

    public PreferencesEffect(UserPreferences preferences, MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.preferences = preferences;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each launch builds a fresh copy bound to the given continuation and runs it at once,
        // with Unit as its first result.
        return ((PreferencesEffect) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new PreferencesEffect(this.preferences, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // A failed resume result is rethrown before anything runs.
        ResultKt.throwOnFailure(outcome);
        Environment.init(this.preferences.workingMode);
        return Unit.INSTANCE;
    }
}

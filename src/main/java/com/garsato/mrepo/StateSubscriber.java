/*
 * Tracks one composition-local value and calls onChange only when a newly read value differs from
 * the last one seen, storing the new value before the callback runs. Equality and hash depend only
 * on onChange, so two subscribers that wrap the same callback compare equal.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function1;

public final class StateSubscriber implements LocalsConsumer {
    public final Function1 onChange;
    public ScopedState lastId;

    public StateSubscriber(Function1 onChange) {
        this.onChange = onChange;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof StateSubscriber) && Checks.equal(((StateSubscriber) obj).onChange, this.onChange));
    }

    @Override
    public final void onLocalsUpdated(LocalsReader reader) {
        ScopedState state = (ScopedState) reader.read(ScopedStateLocals.CURRENT);
        if (!Checks.equal(state, this.lastId)) {
            this.lastId = state;
            this.onChange.invoke(state);
        }
    }

    @Override
    public final int hashCode() {
        return this.onChange.hashCode();
    }
}

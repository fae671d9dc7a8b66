package com.garsato.mrepo;

/**
 * Calls onChange only when the ScopedState read from locals differs from the last one seen. equals
 * and hashCode depend on onChange alone.
 */
public final class StateSubscriber implements LocalsConsumer {
    public final OneArgFunction onChange;
    public ScopedState lastId;

    public StateSubscriber(OneArgFunction onChange) {
        this.onChange = onChange;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof StateSubscriber) && Checks.areEqual(((StateSubscriber) obj).onChange, this.onChange));
    }

    @Override
    public final void onLocalsUpdated(LocalsReader reader) {
        ScopedState state = (ScopedState) reader.read(ScopedStateLocals.CURRENT);
        // lastId starts null, so a first read of null fires nothing.
        if (!Checks.areEqual(state, this.lastId)) {
            this.lastId = state;
            this.onChange.invoke(state);
        }
    }

    @Override
    public final int hashCode() {
        return this.onChange.hashCode();
    }
}

/*
 * Delivers one lifecycle event to its registry at most once per instance.
 */
package com.garsato.mrepo;

public final class EventDispatchTask implements Runnable {
    public final LifecycleEvent event;
    public boolean done;
    public final Lifecycle registry;

    public EventDispatchTask(Lifecycle registry, LifecycleEvent event) {
        Intrinsics.v("registry", registry);
        Intrinsics.v("event", event);
        this.registry = registry;
        this.event = event;
    }

    @Override
    public final void run() {
        if (this.done) {
            return;
        }
        CompositionsKt.handleLifecycleEvent(this.registry, this.event);
        // This is set only after the handler returns, so a throwing handler leaves done false and
        // a later run tries again.
        this.done = true;
    }
}

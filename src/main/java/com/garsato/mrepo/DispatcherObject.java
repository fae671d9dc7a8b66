/*
 * A singleton coroutine dispatcher that hands every task to the default scheduler, tagged with the
 * BLOCKING task context. dispatch and dispatchYield differ only in the last flag, which is true
 * for yields.
 */
package com.garsato.mrepo;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherObject extends CoroutineDispatcher {
    public static final DispatcherObject INSTANCE = new DispatcherObject();

    @Override
    public final void dispatch(CoroutineContext coroutineContextElement, Runnable runnable) {
        SchedulerDispatcher dispatcher = DefaultScheduler.INSTANCE;
        TaskContext context = TaskContexts.BLOCKING;
        // The coroutine context argument is not used; every task goes to the same scheduler with
        // the same context.
        dispatcher.scheduler.dispatch(runnable, context, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext coroutineContextElement, Runnable runnable) {
        SchedulerDispatcher dispatcher = DefaultScheduler.INSTANCE;
        TaskContext context = TaskContexts.BLOCKING;
        dispatcher.scheduler.dispatch(runnable, context, true);
    }
}

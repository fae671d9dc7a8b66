/*
 * Installs Compose content into a container view, reusing an existing host view and composition
 * where one is already attached. The setup block runs only on the first call across the process:
 * it launches a coroutine consuming a new channel and appends a handler for that channel to a
 * shared registry. Later calls skip that block. The container's first child is reused when it is a
 * ComposeViewHost; otherwise a new host is created and added. The composition is cached as a tag
 * on the host's view, so repeated calls reuse it and only replace its content.
 */
package com.garsato.mrepo;

import android.view.View;
import android.view.ViewGroup;

import kotlin.coroutines.CoroutineContext;

public abstract class ComposeViewHelper {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the host wraps its content in both dimensions.
     */
    public static final ViewGroup.LayoutParams defaultLayoutParams = new ViewGroup.LayoutParams(-2, -2);

    public static final WrappedComposition setComposeContent(ComposeContainerView viewGroup, Recomposer recomposer, ComposableLambda composableLambda) {
        ComposeViewHost composeViewHost;
        WrappedComposition wrappedComposition = null;
        // compareAndSet from false to true succeeds only once, so exactly one caller runs the
        // setup even when calls are concurrent.
        if (InstallGuard.installed.compareAndSet(false, true)) {
            Channel channel = SwitchItem.createChannel(1, 6, null);
            CoroutineBuilders.launch(CommonUtils.createScope((CoroutineContext) GlobalHolder.coroutineContext.getValue()), null, null, new ChannelConsumer(channel, null), 3);
            ChannelHandler channelHandler = new ChannelHandler(18, channel);
            // The handler list is replaced under the shared lock. flush is called only after the
            // lock is released.
            synchronized (PendingRegistry.lock) {
                PendingRegistry.handlers = ListOps.plus(PendingRegistry.handlers, channelHandler);
            }
            PendingRegistry.flush();
        }
        if (viewGroup.getChildCount() > 0) {
            View childAt = viewGroup.getChildAt(0);
            composeViewHost = childAt instanceof ComposeViewHost ? (ComposeViewHost) childAt : null;
        } else {
            viewGroup.removeAllViews();
            composeViewHost = null;
        }
        if (composeViewHost == null) {
            composeViewHost = new ComposeViewHost(viewGroup.getContext(), recomposer.getCoroutineContext());
            viewGroup.addView(composeViewHost.getView(), defaultLayoutParams);
        }
        RootWrapper rootWrapper = new RootWrapper(composeViewHost.getRoot());
        CompositionFactory compositionFactory = new CompositionFactory(recomposer, rootWrapper);
        // The composition is stored under this tag id on the host's view. That is how a later call
        // on the same host finds and reuses it instead of building a new one.
        int i = R.id.wrapped_composition_tag;
        Object tag = composeViewHost.getView().getTag(i);
        if (tag instanceof WrappedComposition) {
            wrappedComposition = (WrappedComposition) tag;
        }
        if (wrappedComposition == null) {
            wrappedComposition = new WrappedComposition(composeViewHost, compositionFactory);
            composeViewHost.getView().setTag(i, wrappedComposition);
        }
        wrappedComposition.setContent(composableLambda);
        // A reused host may have been created with another recomposer's context, so its context is
        // brought in line with the recomposer passed in.
        if (!Intrinsics.areEqual(composeViewHost.getCoroutineContext(), recomposer.getCoroutineContext())) {
            composeViewHost.setCoroutineContext(recomposer.getCoroutineContext());
        }
        return wrappedComposition;
    }
}

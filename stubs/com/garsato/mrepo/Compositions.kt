/*
 * Stand-ins for Compose UI's composition host pieces that the app's WrappedComposition
 * uses (the composition, the owner view and its view-tree owners) and for the androidx.lifecycle
 * types under the names it uses. The composition ties itself to the owner's lifecycle: content is
 * set once the lifecycle is created and the composition is disposed when it is destroyed.
 */
package com.garsato.mrepo

import android.view.View

interface Composition {
    fun dispose()
    fun setContent(content: (Any?, Any?) -> Any?)
}

/** The composition of one composer. */
open class CompositionImpl(@JvmField val composer: Composer) : Composition {
    override fun dispose() = composer.dispose()
    override fun setContent(content: (Any?, Any?) -> Any?) = composer.setContent(content)
}

enum class LifecycleEvent { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }

interface LifecycleEventObserver {
    fun onStateChanged(lifecycleOwner: LifecycleOwner, event: LifecycleEvent)
}

interface LifecycleOwner {
    fun getLifecycle(): Lifecycle
}

/**
 * A lifecycle and its observers (LifecycleRegistry). An observer added late hears the events that
 * bring it up to the current state; state is 0 initialized, 1 created, 2 started, 3 resumed,
 * -1 destroyed.
 */
class Lifecycle(private val owner: LifecycleOwner) {
    private val observers = ArrayList<LifecycleEventObserver>()
    @JvmField var state = 0

    fun addObserver(observer: LifecycleEventObserver) {
        // Adding the same observer twice lists it twice and replays its events here;
        // LifecycleRegistry ignores the second add.
        observers.add(observer)
        for (step in 1..state) observer.onStateChanged(owner, UP[step - 1])
    }

    fun removeObserver(observer: LifecycleEventObserver) {
        observers.remove(observer)
    }

    /** Moves to the given state (-1 destroys), telling every observer each event on the way. */
    fun moveTo(target: Int) {
        while (state in 0 until target) {
            state++
            dispatch(UP[state - 1])
        }
        val floor = if (target < 0) 1 else target
        while (state > floor) {
            state--
            dispatch(if (state == 2) LifecycleEvent.ON_PAUSE else LifecycleEvent.ON_STOP)
        }
        if (target < 0 && state == 1) {
            state = -1
            dispatch(LifecycleEvent.ON_DESTROY)
        }
    }

    private fun dispatch(event: LifecycleEvent) {
        // An observer removed during a dispatch still hears that event here; LifecycleRegistry
        // skips it.
        for (observer in ArrayList(observers)) observer.onStateChanged(owner, event)
    }

    companion object {
        private val UP = arrayOf(LifecycleEvent.ON_CREATE, LifecycleEvent.ON_START, LifecycleEvent.ON_RESUME)
    }
}

/** The owners a composition needs from its view tree: here, the lifecycle owner. */
class ViewTreeOwners(@JvmField val lifecycleOwner: LifecycleOwner)

/** The view that hosts a composition. */
interface ComposeOwnerView {
    fun getView(): View

    /** Runs callback with the view tree's owners once they are available. */
    fun setOnViewTreeOwnersAvailable(callback: (Any?) -> Any?)

    /** The view's tag and parent (a host is a View). */
    fun getTag(key: Int): Any?
    fun getParent(): android.view.ViewParent?
}

/**
 * Sets a WrappedComposition's content once its view's owners are there: the first time it starts
 * observing their lifecycle, which calls back on creation; after that it sets the content on the
 * composition while the lifecycle is created.
 */
class ViewTreeOwnersCallback(
    private val composition: WrappedComposition,
    private val kind: Int,
    private val content: (Any?, Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(owners: Any?): Any? {
        if (composition.disposed) return Unit.INSTANCE
        val lifecycle = (owners as ViewTreeOwners).lifecycleOwner.getLifecycle()
        composition.lastContent = content
        if (composition.onDisposed == null) {
            composition.onDisposed = lifecycle
            lifecycle.addObserver(composition)
        } else if (lifecycle.state >= 1) {
            composition.original.setContent(content)
        }
        return Unit.INSTANCE
    }
}

object ComposableDefaults {
    /** The content a composition has before any is set: nothing. */
    @JvmField val content = ComposableLambda(-985533309, false, { _: Any?, _: Any? -> Unit.INSTANCE })
}

/** LifecycleRegistry's handleLifecycleEvent: moves the lifecycle to the state the event leads to. */
fun Lifecycle.handleLifecycleEvent(event: LifecycleEvent) {
    when (event) {
        LifecycleEvent.ON_CREATE, LifecycleEvent.ON_STOP -> moveTo(1)
        LifecycleEvent.ON_START, LifecycleEvent.ON_PAUSE -> moveTo(2)
        LifecycleEvent.ON_RESUME -> moveTo(3)
        LifecycleEvent.ON_DESTROY -> moveTo(-1)
        LifecycleEvent.ON_ANY -> throw IllegalArgumentException("ON_ANY is not an event a lifecycle moves by")
    }
}

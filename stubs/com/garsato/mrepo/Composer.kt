/*
 * Stand-in for Compose's runtime composer (the files also name it UiComposer, og, ComposerImpl and
 * CompositionHandle; their callers point here). The slot table is a tree of groups, each keeping
 * its remembered values, its child groups and, for a node group, its layout node. A restart group
 * holds a RecomposeScope: state reads register the scope, state writes invalidate it, and the next
 * recomposition replays only that scope's block. No measuring or drawing: layout nodes become
 * Android views (see LayoutNode).
 */
package com.garsato.mrepo

import android.os.Handler
import android.os.Looper

/** One group of the slot table. */
class Group(@JvmField val key: Int, @JvmField val parent: Group?) {
    @JvmField val slots = ArrayList<Any?>()
    @JvmField val children = ArrayList<Group>()
    @JvmField var node: LayoutNode? = null
    @JvmField var scope: RecomposeScope? = null
    @JvmField var hash = 0
    @JvmField var locals: PersistentCompositionLocalMap = PersistentCompositionLocalMap.EMPTY
    @JvmField var forced = false
}

/** The part of a composition that a state read registers and a state write invalidates. */
class RecomposeScope(@JvmField val composer: Composer, @JvmField var group: Group) {
    @JvmField var block: ((Any?, Any?) -> Any?)? = null
    @JvmField var invalid = false
    @JvmField var disposed = false

    fun invalidate() {
        // A write from another thread invalidates on the main thread, after any composition running there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { invalidate() }
            return
        }
        if (disposed || invalid) return
        invalid = true
        composer.scheduleRecompose(this)
    }

    /** The restart lambda that replays the composable with a new composer (updateScope). */
    fun updateScope(block: (Any?, Any?) -> Any?) {
        this.block = block
    }
}

/** Callbacks of a remembered value that is kept in, and dropped from, the slot table. */
interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
    fun onAbandoned() {}
}

class Composer(root: LayoutNode) {
    @JvmField val applier: Applier = Applier(root)
    @JvmField var inserting = true
    @JvmField var compoundKeyHash = 0

    private class Frame(val group: Group, val inserting: Boolean) {
        var child = 0
        var slot = 0
    }

    private val rootGroup = Group(0, null)
    private val frames = ArrayList<Frame>()
    private var frame = Frame(rootGroup, true)
    private val scopes = ArrayList<RecomposeScope>()
    private val invalid = LinkedHashSet<RecomposeScope>()
    private val remembered = ArrayList<RememberObserver>()
    private val forgotten = ArrayList<RememberObserver>()
    private val sideEffects = ArrayList<() -> Any?>()
    private var scheduled = false
    private var composing = false
    private var content: ((Any?, Any?) -> Any?)? = null
    @JvmField var disposed = false

    init {
        rootGroup.node = root
    }

    // ---- composing and recomposing ----

    /** Composes content into the root node; a second call recomposes it with the new content. */
    fun setContent(content: (Any?, Any?) -> Any?) {
        this.content = content
        compose {
            frame = Frame(rootGroup, rootGroup.children.isEmpty())
            inserting = frame.inserting
            startGroup(100)
            content.invoke(this, 1)
            endGroup()
            removeRest(frame)
        }
    }

    /** Runs on the main thread: RecomposeScope.invalidate hands a write from another thread over to it. */
    internal fun scheduleRecompose(scope: RecomposeScope) {
        invalid.add(scope)
        if (composing || scheduled) return
        scheduled = true
        // Recomposes on a posted main-thread message, where Compose's Recomposer waits for the
        // next frame of its frame clock.
        Handler(Looper.getMainLooper()).post { recompose() }
    }

    /** Replays every invalid scope, outermost first, then applies the changes to the views. */
    fun recompose() {
        scheduled = false
        if (disposed) return
        compose {
            while (invalid.isNotEmpty()) {
                val scope = invalid.minByOrNull { depth(it.group) }!!
                invalid.remove(scope)
                val group = scope.group
                val parent = group.parent
                val block = scope.block
                if (scope.disposed || !scope.invalid || parent == null || block == null) continue
                frame = Frame(parent, false).also { it.child = parent.children.indexOf(group) }
                if (frame.child < 0) continue
                inserting = false
                compoundKeyHash = parent.hash
                block.invoke(this, 1)
                scope.invalid = false
            }
        }
    }

    private fun depth(group: Group): Int {
        var d = 0
        var g = group.parent
        while (g != null) { d++; g = g.parent }
        return d
    }

    private inline fun compose(body: () -> kotlin.Unit) {
        composing = true
        val outer = current
        current = this
        try {
            body()
        } finally {
            current = outer
            composing = false
            frames.clear()
            scopes.clear()
        }
        applier.sync(rootGroup)
        val forgot = ArrayList(forgotten); forgotten.clear()
        // Observers are forgotten in the order they were dropped; Compose forgets them in reverse,
        // newest first.
        forgot.forEach { it.onForgotten() }
        val remember = ArrayList(remembered); remembered.clear()
        remember.forEach { it.onRemembered() }
        val effects = ArrayList(sideEffects); sideEffects.clear()
        effects.forEach { it() }
        if (invalid.isNotEmpty() && !scheduled) {
            scheduled = true
            Handler(Looper.getMainLooper()).post { recompose() }
        }
    }

    /** Drops the whole composition: every remembered observer is forgotten, every scope dies. */
    fun dispose() {
        if (disposed) return
        disposed = true
        rootGroup.children.forEach { drop(it) }
        rootGroup.children.clear()
        forgotten.forEach { it.onForgotten() }
        forgotten.clear()
        applier.sync(rootGroup)
    }

    private fun drop(group: Group) {
        group.scope?.disposed = true
        for (slot in group.slots) if (slot is RememberObserver) forgotten.add(slot)
        group.children.forEach { drop(it) }
    }

    private fun removeRest(f: Frame) {
        val children = f.group.children
        while (children.size > f.child) drop(children.removeAt(children.size - 1))
    }

    // ---- groups ----

    fun startGroup(key: Int) {
        start(key, null)
    }

    private fun start(key: Int, objectKey: Any?) {
        val parent = frame
        val children = parent.group.children
        var group: Group? = null
        if (!parent.inserting) {
            // Any later sibling with the key is moved up and reused, whatever the group kind;
            // Compose moves only movable groups and replaces a plain group whose key differs.
            for (i in parent.child until children.size) {
                val g = children[i]
                if (g.key == key && (objectKey == null || g.slots.isNotEmpty() && g.slots[0] == objectKey)) {
                    group = g
                    if (i != parent.child) { children.removeAt(i); children.add(parent.child, g) }
                    break
                }
            }
        }
        val ins = group == null
        if (group == null) {
            group = Group(key, parent.group)
            children.add(parent.child, group)
        }
        parent.child++
        group.hash = Integer.rotateLeft(parent.group.hash, 3) xor (objectKey?.hashCode() ?: key)
        group.locals = parent.group.locals
        group.forced = parent.group.forced
        frames.add(parent)
        frame = Frame(group, parent.inserting || ins)
        inserting = frame.inserting
        compoundKeyHash = group.hash
        if (objectKey != null) {
            if (ins) group.slots.add(objectKey)
            frame.slot = 1
        }
    }

    fun endGroup() {
        val f = frame
        removeRest(f)
        val slots = f.group.slots
        while (slots.size > f.slot) {
            val v = slots.removeAt(slots.size - 1)
            if (v is RememberObserver) forgotten.add(v)
        }
        frame = frames.removeAt(frames.size - 1)
        inserting = frame.inserting
        compoundKeyHash = frame.group.hash
    }

    /** end(isNode): a node group and a plain group end the same way here. */
    fun end(isNode: Boolean) = endGroup()

    fun startReplaceableGroup(key: Int) = startGroup(key)
    fun endReplaceableGroup() = endGroup()
    fun endReplaceableGroup(isNode: Boolean) = endGroup()
    fun startReplaceGroup(key: Int) = startGroup(key)
    fun endReplaceGroup() = endGroup()
    fun startMovableGroup(key: Int, dataKey: Any?) = start(key, dataKey)
    fun endMovableGroup() = endGroup()
    fun startKeyedGroup(key: Int, dataKey: Any?) = start(key, dataKey)

    fun startRestartGroup(key: Int): Composer {
        startGroup(key)
        val group = frame.group
        val scope = group.scope ?: RecomposeScope(this, group).also { group.scope = it }
        scopes.add(scope)
        return this
    }

    /** Ends a restart group; returns its scope so the caller can hand it the restart lambda. */
    fun endRestartGroup(): RecomposeScope? {
        // Always returns the scope; Compose returns null when nothing in the scope read state, so
        // no restart lambda is kept.
        val scope = scopes.removeAt(scopes.size - 1)
        scope.invalid = false
        invalid.remove(scope)
        endGroup()
        return scope
    }

    /** The scope being composed, which the state reads register with. */
    val currentRecomposeScope: RecomposeScope? get() = scopes.lastOrNull()

    /** True when the current group may keep its last output: nothing is inserted or invalid. */
    val skipping: Boolean
        get() = !inserting && !frame.group.forced && scopes.lastOrNull()?.invalid != true

    fun isSkipping() = skipping

    fun skipToGroupEnd() {
        frame.child = frame.group.children.size
        frame.slot = frame.group.slots.size
    }

    // ---- nodes ----

    fun startNode() = startGroup(125)
    fun startReusableNode() = startGroup(125)

    fun createNode(factory: () -> Any?) {
        frame.group.node = factory.invoke() as LayoutNode
    }

    fun useNode() {}

    fun endNode() = endGroup()

    /** The node of the innermost node group: the one that setters and modifiers apply to. */
    fun currentNode(): LayoutNode {
        var g: Group? = frame.group
        while (g != null) {
            g.node?.let { return it }
            g = g.parent
        }
        return applier.root
    }

    /** Runs a node setter on the current node (the changes apply as they are composed). */
    fun apply(value: Any?, block: (Any?, Any?) -> Any?) {
        block.invoke(currentNode(), value)
    }

    // ---- slots ----

    fun rememberedValue(): Any? {
        val f = frame
        val slots = f.group.slots
        // While inserting nothing is read: the value that follows is appended.
        if (f.inserting) return ComposerCompanion.Empty
        val v = if (f.slot >= slots.size) ComposerCompanion.Empty else slots[f.slot]
        f.slot++
        return v
    }

    fun updateRememberedValue(value: Any?) {
        write(value)
        if (value is RememberObserver) remembered.add(value)
    }

    private fun write(value: Any?) {
        val f = frame
        val slots = f.group.slots
        if (f.inserting) {
            slots.add(value)
            f.slot++
            return
        }
        val pos = f.slot - 1
        if (pos < slots.size) {
            val old = slots[pos]
            if (old is RememberObserver && old !== value) forgotten.add(old)
            slots[pos] = value
        } else {
            while (slots.size < pos) slots.add(ComposerCompanion.Empty)
            slots.add(value)
        }
    }

    fun changed(value: Any?): Boolean {
        val old = rememberedValue()
        if (old === ComposerCompanion.Empty || old != value) {
            write(value)
            return true
        }
        return false
    }

    fun changed(value: Boolean) = changed(value as Any?)
    fun changed(value: Int) = changed(value as Any?)
    fun changed(value: Long) = changed(value as Any?)
    fun changed(value: Float) = changed(value as Any?)

    fun changedInstance(value: Any?): Boolean {
        val old = rememberedValue()
        if (old === ComposerCompanion.Empty || old !== value) {
            write(value)
            return true
        }
        return false
    }

    /** A value remembered once per group: computed on insertion, then read back. */
    fun remember(calculation: () -> Any?): Any? {
        var v = rememberedValue()
        if (v === ComposerCompanion.Empty) {
            v = calculation.invoke()
            updateRememberedValue(v)
        }
        return v
    }

    fun recordSideEffect(effect: () -> Any?) {
        sideEffects.add(effect)
    }

    // ---- composition locals ----

    fun consume(local: CompositionLocal): Any? = frame.group.locals.read(local)

    fun currentCompositionLocalScope(): PersistentCompositionLocalMap = frame.group.locals

    val currentCompositionLocalMap: PersistentCompositionLocalMap get() = frame.group.locals

    /** Starts a group whose descendants read the given values; a changed value recomposes them. */
    fun startProviders(values: Array<out ProvidedValue>) {
        startGroup(201)
        val group = frame.group
        val next = group.locals.plus(values)
        val old = rememberedValue()
        val changed = old === ComposerCompanion.Empty || old != next.values
        if (changed) write(next.values)
        group.locals = next
        // A changed value forces every descendant to recompose, not only the groups that read it
        // as Compose does.
        if (changed && !inserting) group.forced = true
    }

    fun endProviders() = endGroup()

    companion object {
        /** The composer composing on this thread, whose current scope a state read registers. */
        private val composingNow = ThreadLocal<Composer?>()

        @JvmStatic
        var current: Composer?
            get() = composingNow.get()
            set(value) = composingNow.set(value)
    }

    /** endReplaceGroup as SharedCallbacks calls it, with a flag it doesn't need. */
    fun endReplaceGroup(unused: Boolean) = endGroup()

    /** The defaults group of a composable with default arguments (resolved on every run here). */
    fun startDefaults() = startGroup(-127)

    fun endDefaults() = endGroup()

    /** Whether the defaults a composable resolved before must be resolved again. */
    val defaultsInvalid: Boolean get() = frame.group.forced

    // ---- inspection: the slot tables an inspector collects and their source information ----
    @JvmField val slotTable = SlotTable()
    @JvmField val insertTable = SlotTable()
    @JvmField val writer = SlotWriter(slotTable)
    @JvmField var forceRecomposeScopes = false
    @JvmField var sourceMarkersEnabled = false
}

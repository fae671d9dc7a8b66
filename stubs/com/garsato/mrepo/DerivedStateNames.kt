/*
 * Stand-ins for Compose runtime's derivedStateOf parts that DerivedStateRecord uses: the record base
 * (SnapshotRecord, the StateRecord stand-in), a state object (SnapshotStateObject), the snapshot
 * read (ReadSnapshot: an id and a count of its writes) and Snapshots.readable, androidx.collection's
 * ObjectIntMap in its scatter layout (ObjectToIntMap, EmptyMaps), the derived state itself
 * (DerivedValueState: recomputes when its record is no longer valid, tracking the state objects its
 * calculation reads) and the derived-state observers (DerivedObserver, SharedUtils.derivedStateObservers).
 * The stand-in composes in one snapshot: a state object keeps its newest record.
 */
package com.garsato.mrepo

import androidx.compose.runtime.snapshots.StateRecord

typealias SnapshotRecord = StateRecord

/** A state object: the first of its records. */
interface SnapshotStateObject {
    fun firstStateRecord(): SnapshotRecord
}

/** A snapshot as a reader sees it: its id and how many writes it has seen. */
open class ReadSnapshot(private val id: Int) {
    @Volatile private var writes = 0

    fun snapshotId() = id

    fun writeCount() = writes

    fun recordWrite() {
        synchronized(Snapshots.lock) { writes++ }
    }

    companion object {
        /** The one snapshot the stand-in composes in. */
        @JvmField val global = ReadSnapshot(1)
    }
}

/** The record of a state object that snapshot reads: its newest one (one snapshot here). */
@Suppress("UNUSED_PARAMETER")
fun Snapshots.readable(record: SnapshotRecord, snapshot: ReadSnapshot): SnapshotRecord = record

/**
 * ObjectIntMap's storage: keys and values in slots, and metadata bytes, 8 to a word, that mark a
 * used slot with a byte under 0x80 and an empty one with 0x80. The last word is not scanned.
 */
class ObjectToIntMap(entries: Map<Any?, Int>) {
    val size = entries.size
    private val capacity = 8 * ((size + 8) / 8) - 1
    val keys = arrayOfNulls<Any?>(capacity)
    val values = IntArray(capacity)
    val metadata = LongArray((capacity + 9) / 8) { EMPTY_WORD }

    init {
        // Slots follow the entries' order, not the key's hash as in androidx.collection, so a
        // lookup by hash misses keys.
        var slot = 0
        for ((key, value) in entries) {
            keys[slot] = key
            values[slot] = value
            metadata[slot shr 3] = metadata[slot shr 3] and (0xFFL shl ((slot and 7) * 8)).inv()
            slot++
        }
    }

    companion object {
        private const val EMPTY_WORD = -9187201950435737472L // 0x8080808080808080
    }
}

object EmptyMaps {
    @JvmField val OBJECT_INT = ObjectToIntMap(emptyMap())
}

/** Told when a derived state's dependencies are read to validate it, and when that is done. */
interface DerivedObserver {
    fun start()
    fun done()
}

/** Compose's MutableVector: content holds size items. */
class ObserverVector {
    @JvmField var content: Array<Any?> = arrayOfNulls(4)
    @JvmField var size = 0

    fun add(observer: DerivedObserver) {
        synchronized(this) {
            if (size == content.size) content = content.copyOf(size * 2)
            content[size++] = observer
        }
    }
}

private val observers = ObserverVector()

/** The registered derived-state observers. */
fun SharedUtils.derivedStateObservers(): ObserverVector = observers

/**
 * derivedStateOf: the value of calculation (the caller reads it as policy), kept in a record and
 * computed again only when a state object it read has a new record since.
 */
class DerivedValueState(@JvmField val policy: () -> Any?) : SnapshotStateObject, State {
    @JvmField var firstRecord = DerivedStateRecord()

    override fun firstStateRecord(): SnapshotRecord = firstRecord

    override fun getValue(): Any? {
        reads.get()?.put(this, 1)
        val record = Snapshots.readable(firstRecord, ReadSnapshot.global) as DerivedStateRecord
        return currentRecord(record, ReadSnapshot.global, true, policy).currentValue
    }

    /** record when still valid in snapshot, else a new record from calculation, read tracked. */
    @Suppress("UNUSED_PARAMETER")
    fun currentRecord(record: DerivedStateRecord, snapshot: ReadSnapshot, forceDependencyReads: Boolean, calculation: () -> Any?): DerivedStateRecord {
        if (record.isValid(this, snapshot)) return record
        val dependencies = LinkedHashMap<Any?, Int>()
        val outer = reads.get()
        reads.set(dependencies)
        // Unlike Compose, the registered derived-state observers are not told start and done
        // around this calculation.
        val value = try {
            calculation()
        } finally {
            reads.set(outer)
        }
        val result = DerivedStateRecord()
        result.dependencies = ObjectToIntMap(dependencies)
        result.currentValue = value
        result.snapshotId = snapshot.snapshotId()
        result.resultHash = result.computeHash(this, snapshot)
        synchronized(Snapshots.lock) {
            result.readSnapshotId = snapshot.snapshotId()
            result.readCount = snapshot.writeCount()
            firstRecord = result
        }
        // A new record is a write: readers that checked before look at their hashes again.
        snapshot.recordWrite()
        return result
    }

    private companion object {
        private val reads = ThreadLocal<MutableMap<Any?, Int>?>()
    }
}

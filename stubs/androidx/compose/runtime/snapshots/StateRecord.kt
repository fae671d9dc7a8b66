/*
 * Stand-in for Compose runtime's StateRecord: a state object's value as one snapshot sees it.
 * The stand-in composes in one snapshot, so a state object keeps one record and writes to it under
 * Snapshots.lock.
 */
package androidx.compose.runtime.snapshots

abstract class StateRecord {
    /** Copies the value of another record of the same state object into this one. */
    abstract fun assign(value: StateRecord)

    /** A new record of the same kind. */
    abstract fun create(): StateRecord

    /** The snapshot that wrote this record; a new write gives a new record or id. */
    @JvmField var snapshotId: Int = 0
}

/*
 * Snapshot record for a derived value: it holds the dependency map, the cached value, a hash of
 * the dependencies' records, and the snapshot id and write count it was last validated against.
 * isValid trusts the cache straight away when that id and count still match the read snapshot;
 * otherwise it asks computeHash to rehash the dependencies' current records and compares the
 * result with resultHash. The id and count are read and written under Snapshots.lock, and
 * computeHash calls start and done on every registered DerivedObserver around its walk.
 */
package com.garsato.mrepo

class DerivedStateRecord : SnapshotRecord() {
    var dependencies: ObjectToIntMap = EmptyMaps.OBJECT_INT

    /**
     * UnsetValue marks a record with no computed value yet, and isValid rejects such a record
     * whatever the hash.
     */
    var currentValue: Any? = UnsetValue

    var resultHash: Int = 0

    var readSnapshotId: Int = 0
    var readCount: Int = 0

    /**
     * Only the dependencies, the value and the hash are copied, so a copied record has to be
     * validated again before its cache is trusted.
     */
    override fun assign(other: SnapshotRecord) {
        other as DerivedStateRecord
        dependencies = other.dependencies
        currentValue = other.currentValue
        resultHash = other.resultHash
    }

    override fun create(): SnapshotRecord = DerivedStateRecord()

    fun isValid(derivedState: DerivedValueState, readable: ReadSnapshot): Boolean {
        val readSnapshotIsCurrent = synchronized(Snapshots.lock) {
            readSnapshotId == readable.snapshotId() && readCount == readable.writeCount()
        }

        // A hash match with a different snapshot still counts as valid, because no dependency
        // record changed.
        val valid = currentValue !== UnsetValue &&
            (readSnapshotIsCurrent || resultHash == computeHash(derivedState, readable))

        // Storing the snapshot id and write count lets the next read on the same snapshot skip
        // computeHash.
        if (valid && !readSnapshotIsCurrent) {
            synchronized(Snapshots.lock) {
                readSnapshotId = readable.snapshotId()
                readCount = readable.writeCount()
            }
        }
        return valid
    }

    fun computeHash(derivedState: DerivedValueState, readable: ReadSnapshot): Int {
        val dependencies = synchronized(Snapshots.lock) {
            dependencies
        }
        // A record without dependencies hashes to 7, the same seed the loop below starts from.
        if (dependencies.size == 0) return 7

        val readObservers = SharedUtils.derivedStateObservers()
        val nestedCount = readObservers.size

        // Let every registered observer know that a derived read starts
        if (nestedCount > 0) {
            val observers = readObservers.content
            var i = 0
            do {
                val observer = observers[i] as DerivedObserver
                observer.start()
                i++
            } while (i < nestedCount)
        }

        return try {
            var hash = 7
            val references = dependencies.keys
            val values = dependencies.values
            val metadata = dependencies.metadata
            // Metadata is read in groups of 8 slot bytes per long, and size is the index of the
            // last group, so a 3-long metadata array gives size 1.
            val size = metadata.size - 2
            if (size >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    // -9187201950435737472L is 0x8080808080808080: no slot of this group is in use
                    if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                        // m is 8 for each group before the last and 7 for the last one: with size
                        // 1, i = 0 gives (0 - 1).inv() = 0, so m = 8, while i = 1 gives 0.inv() =
                        // -1, which shifts down to 1, so m = 7.
                        val m = 8 - ((i - size).inv() ushr 31)
                        for (j in 0 until m) {
                            // Only slots whose low byte is below 128 are read as entries; the
                            // shift at the end of the step moves the next slot's byte down.
                            if ((slot and 0xFFL) < 128L) {
                                // Slot j of group i maps to entry i * 8 + j in the keys and values
                                // arrays.
                                val index = (i shl 3) + j
                                val stateObject = references[index] as SnapshotStateObject
                                // Only dependencies stored with the value 1 add to the hash; the
                                // others are skipped.
                                if (values[index] == 1) {
                                    // Read the current record of each referenced state
                                    val current = if (stateObject is DerivedValueState) {
                                        val upstreamMergedRecord =
                                            Snapshots.readable(stateObject.firstRecord, readable) as DerivedStateRecord
                                        val referentialPolicy = stateObject.policy
                                        stateObject.currentRecord(
                                            upstreamMergedRecord,
                                            readable,
                                            false,
                                            referentialPolicy
                                        )
                                    } else Snapshots.readable(stateObject.firstStateRecord(), readable)

                                    // Mixing the record's identity hash with its snapshot id means
                                    // a new record, or a record from another snapshot, changes the
                                    // result.
                                    hash = (hash * 31 + System.identityHashCode(current)) * 31 + current.snapshotId
                                }
                            }
                            slot = slot shr 8
                        }

                        // A short group means the last group is done, so the walk stops.
                        if (m != 8) break
                    }
                    if (i == size) break
                    i++
                }
            }
            hash
        } finally {
            // In the finally block done is called on the observers even when reading a dependency
            // throws, and their count is read again at that point.
            val doneCount = readObservers.size
            if (doneCount > 0) {
                val observers = readObservers.content
                var i = 0
                do {
                    val observer = observers[i] as DerivedObserver
                    observer.done()
                    i++
                } while (i < doneCount)
            }
        }
    }

    companion object {
        @JvmField
        val UnsetValue = Any()
    }
}

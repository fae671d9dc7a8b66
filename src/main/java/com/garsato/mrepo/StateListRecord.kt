/*
 * A snapshot state record holding a list with its modification count and size. `assign` copies all
 * three fields from another record while holding `Snapshots.lock`.
 */
package com.garsato.mrepo

import androidx.compose.runtime.snapshots.StateRecord
import kotlin.collections.List as X

internal class StateListRecord<T>(
    var list: X<T>
) : StateRecord() {
    var modifications = 0
    var size: Int = 0

    override fun assign(value: StateRecord) {
        @Suppress("UNCHECKED_CAST")
        synchronized(Snapshots.lock) {
            list = (value as StateListRecord<T>).list
            modifications = value.modifications
            size = value.size
        }
    }

    /**
     * Only the list is passed on, so a new record starts with `modifications` and `size` at zero
     * until `assign` fills them.
     */
    override fun create(): StateRecord = StateListRecord(list)
}

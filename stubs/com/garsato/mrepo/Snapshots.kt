/*
 * Stand-in for Compose runtime's snapshot lock: state records are read and written under it.
 */
package com.garsato.mrepo

object Snapshots {
    @JvmField val lock = Any()
}

/*
 * Stand-ins for Compose's static and dynamic providable composition locals, under the names the
 * files build them by: each is a CompositionLocal whose default comes from the factory given.
 */
package com.garsato.mrepo

/** A static composition local (staticCompositionLocalOf). */
class CacheSpec(defaultFactory: Function0<*>) : CompositionLocal(defaultFactory)

/** A static composition local (staticCompositionLocalOf), as DefaultConfigHolder names it. */
class StateHolder2(defaultFactory: Function0<*>) : CompositionLocal(defaultFactory)

/** A dynamic composition local with its sharing policy (compositionLocalOf(policy, factory)). */
class DefaultsPair(defaultFactory: Function0<*>, @JvmField val policy: SharingPolicy) : CompositionLocal(defaultFactory)

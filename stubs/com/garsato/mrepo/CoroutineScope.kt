/*
 * The scope side of the files' collectors (ValueCollector): a marker that a value is emitted
 * within a coroutine's scope. Code that launches takes kotlinx's CoroutineScope by its import.
 */
package com.garsato.mrepo

/**
 * Unlike kotlinx's, it has no coroutineContext.
 */
interface CoroutineScope

/** The coordinates of the root layout that coordinates belong to (parents followed to the top). */
fun findRootCoordinates(coordinates: NodeCoordinates): NodeCoordinates {
    var root = coordinates
    while (true) root = root.parentCoordinates ?: return root
}

/*
 * The scope side of the files' collectors (ValueCollector): a marker that a value is emitted
 * within a coroutine's scope. Code that launches takes kotlinx's CoroutineScope by its import.
 */
package com.garsato.mrepo

interface CoroutineScope

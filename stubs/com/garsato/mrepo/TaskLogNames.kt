/*
 * Stand-ins for OkHttp's task runner parts that ComposeUpdater.logFine names: a task and the queue
 * it runs in, each with its name for the log line.
 */
package com.garsato.mrepo

class QueuedTask(@JvmField val name: String)

class WorkQueue(@JvmField val name: String)

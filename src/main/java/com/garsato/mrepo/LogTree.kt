package com.garsato.mrepo

import timber.log.Timber

/**
 * The app's log tree: every Timber call goes to Android's log, tagged with the calling class.
 */
class LogTree : Timber.DebugTree()

package com.garsato.mrepo

import timber.log.Timber

/** The app's debug log, through the planted Timber tree. */
object AppLogger {
    /**
     * This logs at debug level, and with no tree planted Timber drops the message.
     */
    fun log(message: String) = Timber.d(message)
}

package com.garsato.mrepo

import java.io.File

/**
 * Process-wide values that the App sets in onCreate.
 */
object AppGlobals {
    // Null until App.onCreate has finished.
    @JvmField
    var cacheDir: File? = null
}

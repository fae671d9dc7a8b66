package com.garsato.mrepo

/**
 * Told the share of a download done so far, from 0 to 1.
 */
fun interface ProgressCallback {
    /**
     * Called after each chunk is written, and only when the body length is known.
     */
    fun onProgress(progress: Float)
}

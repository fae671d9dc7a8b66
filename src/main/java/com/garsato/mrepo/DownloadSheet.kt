package com.garsato.mrepo

/*
 * The tasks that close the download sheet (ActionRunnable's kinds 0 to 3 hand the
 * choice on first, then launch one of these), and the result callback of a repository's update.
 */

/** Hides the sheet, then runs onClose: what each of the four close tasks does. */
private suspend fun close(onClose: () -> Any?, state: DownloadSheetState): Any? {
    // hide is awaited first, so onClose runs only once hide has returned.
    state.hide()
    onClose.invoke()
    return Unit.INSTANCE
}

class DownloaderOnCloseTask(val onClose: () -> Any?, val state: DownloadSheetState, completion: Continuation?) : SuspendLambda(2, completion), Function2 {
    /**
     * Each launch gets a fresh task holding the same onClose and sheet state.
     */
    override fun create(completion: Continuation?, value: Any?): Continuation = DownloaderOnCloseTask(onClose, state, completion)
    override suspend fun invokeSuspend(value: Any?): Any? = close(onClose, state)
}

class DownloaderOffCloseTask(val onClose: () -> Any?, val state: DownloadSheetState, completion: Continuation?) : SuspendLambda(2, completion), Function2 {
    override fun create(completion: Continuation?, value: Any?): Continuation = DownloaderOffCloseTask(onClose, state, completion)
    override suspend fun invokeSuspend(value: Any?): Any? = close(onClose, state)
}

class DownloadOnCloseTask(val onClose: () -> Any?, val state: DownloadSheetState, completion: Continuation?) : SuspendLambda(2, completion), Function2 {
    override fun create(completion: Continuation?, value: Any?): Continuation = DownloadOnCloseTask(onClose, state, completion)
    override suspend fun invokeSuspend(value: Any?): Any? = close(onClose, state)
}

class DownloadOffCloseTask(val onClose: () -> Any?, val state: DownloadSheetState, completion: Continuation?) : SuspendLambda(2, completion), Function2 {
    override fun create(completion: Continuation?, value: Any?): Continuation = DownloadOffCloseTask(onClose, state, completion)
    override suspend fun invokeSuspend(value: Any?): Any? = close(onClose, state)
}

/**
 * What an update of one repository reports: null when it passed, else the failure's message, which
 * sets the item's failure flag and message (its error dialog shows them).
 */
class UpdateResultCallback(@JvmField val failure: MutableState, @JvmField val message: MutableState, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? {
        // A null result leaves both states as they were, so a success doesn't clear an earlier
        // failure.
        if (error != null) {
            // message is set before failure, so the dialog that failure opens reads this message,
            // not the last one.
            message.setValue(error.toString())
            failure.setValue(true)
        }
        return Unit.INSTANCE
    }
}

/*
 * Tracks at most one active session per node and reports its start and end through the session
 * channel. Pointer events in the Main pass launch the acquire or release task, and stopping or
 * releasing the node ends any session without suspending.
 */
package com.garsato.mrepo

class SessionController : UiNode(), PointerInputHandler {
    lateinit var sessionManager: SessionChannel
    var session: Session? = null

    override fun onStop() {
        closeSession()
    }

    /**
     * Starts a session unless one is already active.
     */
    suspend fun acquireSession() {
        // A second acquire while a session is active emits nothing.
        if (session == null) {
            val localSession = Session()
            sessionManager.emit(localSession)
            session = localSession
        }
    }

    /**
     * Ends the active session, if any.
     */
    suspend fun releaseSession() {
        val current = session
        if (current != null) {
            sessionManager.emit(SessionEnd(current))
            session = null
        }
    }

    /**
     * Ends the active session without suspending.
     */
    fun closeSession() {
        val current = session
        if (current != null) {
            // The session is cleared whatever tryEmit returns, so closing never waits on the
            // channel.
            sessionManager.tryEmit(SessionEnd(current))
            session = null
        }
    }

    override fun onEvent(event: PointerInputEvent, pass: PointerPass, bounds: Long) {
        // Only events in the Main pass are examined; other passes are ignored.
        if (pass == PointerPass.Main) {
            val type = event.type
            if (EventTypes.isSame(type, 4)) {
                Coroutines.launch(coroutineScope(), null, null, SessionAcquireTask(this, null), 3)
            } else if (EventTypes.isSame(type, 5)) {
                Coroutines.launch(coroutineScope(), null, null, SessionReleaseTask(this, null), 3)
            }
        }
    }

    override fun onRelease() {
        closeSession()
    }
}

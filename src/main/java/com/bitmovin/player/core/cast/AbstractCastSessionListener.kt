/*
 * Adapts the Cast framework's session listener so subclasses receive typed CastSession callbacks.
 * Each on-prefixed override casts the generic Session and forwards it, with its other arguments
 * unchanged, to the matching handle-prefixed hook. Every hook's default body does nothing, so a
 * subclass overrides only the hooks it needs. Listener callbacks that are not overridden here stay
 * abstract for subclasses to implement.
 */
package com.bitmovin.player.core.cast

import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener

internal abstract class AbstractCastSessionListener : SessionManagerListener<Session> {
    open fun handleSessionEnded(castSession: CastSession, error: Int) {}
    open fun handleSessionEnding(castSession: CastSession) {}
    open fun handleSessionResumed(castSession: CastSession, wasSuspended: Boolean) {}
    open fun handleSessionResuming(castSession: CastSession, sessionId: String) {}
    open fun handleSessionResumeFailed(castSession: CastSession, error: Int) {}
    open fun handleSessionStartFailed(castSession: CastSession, error: Int) {}
    open fun handleSessionStarting(castSession: CastSession) {}
    open fun handleSessionSuspended(castSession: CastSession, error: Int) {}

    /**
     * The unchecked cast throws ClassCastException if the manager ever delivers a Session that is
     * not a CastSession, and the same holds for every forwarding method below.
     */
    override fun onSessionEnded(session: Session, error: Int) {
        handleSessionEnded(session as CastSession, error)
    }

    override fun onSessionEnding(session: Session) {
        handleSessionEnding(session as CastSession)
    }

    override fun onSessionResumed(session: Session, wasSuspended: Boolean) {
        handleSessionResumed(session as CastSession, wasSuspended)
    }

    override fun onSessionResuming(session: Session, sessionId: String) {
        handleSessionResuming(session as CastSession, sessionId)
    }

    override fun onSessionResumeFailed(session: Session, error: Int) {
        handleSessionResumeFailed(session as CastSession, error)
    }

    override fun onSessionStartFailed(session: Session, error: Int) {
        handleSessionStartFailed(session as CastSession, error)
    }

    override fun onSessionStarting(session: Session) {
        handleSessionStarting(session as CastSession)
    }

    override fun onSessionSuspended(session: Session, error: Int) {
        handleSessionSuspended(session as CastSession, error)
    }
}

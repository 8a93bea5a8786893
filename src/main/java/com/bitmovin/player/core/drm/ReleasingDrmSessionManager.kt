package com.bitmovin.player.core.drm

import android.os.Looper
import androidx.media3.common.Format
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.DrmSessionManager

/**
 * A [DrmSessionManager] that allows to release its sessions.
 *
 * @param manager The [DefaultDrmSessionManager] instance used to acquire sessions. [ReleasingDrmSessionManager]
 * acts as a proxy for all [DrmSessionManager] methods except when acquiring new sessions with [acquireSession]. In
 * this method sessions are retrieved from [manager] and stored to be released with [releaseSessions].
 */
internal class ReleasingDrmSessionManager(
    private val manager: DefaultDrmSessionManager,
) : DrmSessionManager {
    /**
     * Every session handed out by acquireSession, kept until releaseSessions so the extra
     * reference taken there can be dropped.
     */
    private val sessions = mutableListOf<DrmSession>()

    /**
     * Releases all previously acquired sessions and then the [manager].
     */
    fun releaseSessions() {
        // Drops the extra reference taken in acquireSession; each session is released once per
        // entry in the list.
        sessions.forEach { it.release(null) }
        sessions.clear()
        // The wrapped manager is released only after its sessions, so releaseSessions should run
        // once per instance.
        release()
    }

    override fun acquireSession(eventDispatcher: DrmSessionEventListener.EventDispatcher?, format: Format): DrmSession? {
        return manager.acquireSession(eventDispatcher, format)?.also {
            // Takes an additional reference on top of the caller's, so the session stays open
            // after the player releases its own reference.
            it.acquire(eventDispatcher)
            sessions.add(it)
        }
    }

    override fun getCryptoType(format: Format): Int {
        return manager.getCryptoType(format)
    }

    override fun prepare() {
        manager.prepare()
    }

    override fun release() {
        manager.release()
    }

    override fun setPlayer(looper: Looper, playerId: PlayerId) {
        manager.setPlayer(looper, playerId)
    }
}

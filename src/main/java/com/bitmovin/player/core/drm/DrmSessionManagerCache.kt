/*
 * Holds at most one session manager per DRM config key so managers can be reused. put refuses a
 * second manager for an existing key, and releaseAll releases every stored manager's sessions,
 * then empties the map.
 */
package com.bitmovin.player.core.drm

import androidx.media3.exoplayer.drm.DrmSessionManager
import com.bitmovin.player.api.drm.DrmConfig

internal class DrmSessionManagerCache() {
    private val sessions = LinkedHashMap<DrmConfigKey, DrmSessionManager>()

    fun get(drmConfig: DrmConfig): DrmSessionManager? {
        return sessions[drmConfig.toDrmConfigKey()]
    }

    fun put(drmConfig: DrmConfig, drmSessionManager: ReleasingDrmSessionManager) {
        check(sessions[drmConfig.toDrmConfigKey()] == null) {
            "drm session manager already present for this config."
        }

        sessions[drmConfig.toDrmConfigKey()] = drmSessionManager
    }

    fun releaseAll() {
        // The cast matches put, which only accepts ReleasingDrmSessionManager.
        sessions.values.forEach { (it as ReleasingDrmSessionManager).releaseSessions() }
        sessions.clear()
    }
}

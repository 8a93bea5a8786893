/*
 * Keeps player volume, buffer-target, threshold, remote-connection, background and destroyed state
 * in separate stores, and changes them only through dispatch of PlayerAction2 actions. Dispatch
 * limits volumes to 0..100 and keeps the startup and restart thresholds at or below
 * forwardBufferLowerBound. This holds both when a threshold is set and when the forward target
 * changes. createFromConfig seeds the local mute flag from config, then dispatches the forward
 * target before both thresholds. Getters hand out the stores for reading, and isDestroyed has no
 * getter.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.model.ConnectionState
import com.bitmovin.player.core.model.VolumeState

internal class PlaybackVolumeReducer(
    private val localVolume: StateStore<VolumeState> = StateValueHolder(VolumeState(100, false)),
    private val remoteVolume: StateStore<VolumeState> = StateValueHolder(VolumeState(100, false)),
    private val forwardTargetBufferLevel: StateStore<Double> = StateValueHolder(50.0),
    private val backwardTargetBufferLevel: StateStore<Double> = StateValueHolder(0.0),
    private val startupThreshold: StateStore<Double> = StateValueHolder(2.5),
    private val restartThreshold: StateStore<Double> = StateValueHolder(5.0),
    private val remoteConnection: StateStore<ConnectionState> = StateValueHolder(ConnectionState.Disconnected),
    private val isAppInBackground: StateStore<Boolean> = StateValueHolder(false),
    private val isDestroyed: StateStore<Boolean> = StateValueHolder(false),
) : BaseStore() {

    fun getLocalVolume(): StateStore<VolumeState> = localVolume

    fun getRemoteVolume(): StateStore<VolumeState> = remoteVolume

    fun getForwardTargetBufferLevel(): StateStore<Double> = forwardTargetBufferLevel

    fun getBackwardTargetBufferLevel(): StateStore<Double> = backwardTargetBufferLevel

    fun getStartupThreshold2(): StateStore<Double> = startupThreshold

    fun getRestartThreshold2(): StateStore<Double> = restartThreshold

    fun getRemoteConnection(): StateStore<ConnectionState> = remoteConnection

    fun getAppInBackground(): StateStore<Boolean> = isAppInBackground

    /**
     * Each action writes only its own stores through asMutable, so every store passed in must be a
     * MutableStateValue or the cast throws.
     */
    override fun dispatch(action: PlayerAction2) {
        when (action) {
            is PlayerAction2.SetLocalVolume -> {
                val currentVolume = localVolume.value
                // Setting a positive volume while muted also unmutes
                if (currentVolume.muted && action.value > 0) {
                    localVolume.asMutable().update { VolumeState(action.value.coerceIn(0..100), false) }
                } else {
                    // This branch runs when not muted, or for a value of zero or below, and it
                    // keeps the mute flag: muted with -5 becomes volume 0, still muted.
                    localVolume.asMutable().update { it.copy(volume = action.value.coerceIn(0..100)) }
                }
            }
            is PlayerAction2.SetRemoteVolume -> {
                val currentVolume = remoteVolume.value
                // Setting a positive volume while muted also unmutes
                if (currentVolume.muted && action.value > 0) {
                    // Mirrors the local branch, but reads and writes only the remote store.
                    remoteVolume.asMutable().update { VolumeState(action.value.coerceIn(0..100), false) }
                } else {
                    remoteVolume.asMutable().update { it.copy(volume = action.value.coerceIn(0..100)) }
                }
            }
            is PlayerAction2.MuteLocalVolume -> localVolume.asMutable().update { it.copy(muted = true) }
            is PlayerAction2.MuteRemoteVolume -> remoteVolume.asMutable().update { it.copy(muted = true) }
            is PlayerAction2.ResetLocalVolume -> localVolume.asMutable().update { it.copy(muted = false) }
            is PlayerAction2.ResetRemoteVolume -> remoteVolume.asMutable().update { it.copy(muted = false) }
            is PlayerAction2.SetForwardBufferTarget -> {
                // A zero or negative target is ignored, and all three stores keep their values.
                if (action.value > 0) {
                    forwardTargetBufferLevel.asMutable().update { action.value }
                    // The target is stored first so forwardBufferLowerBound reads the new value.
                    // Thresholds are only lowered here, never raised: a target of 2.0 gives a
                    // bound of 1.5, so a startup threshold of 2.5 and a restart threshold of 5.0
                    // both become 1.5.
                    if (startupThreshold.value > forwardBufferLowerBound()) {
                        startupThreshold.asMutable().update { forwardBufferLowerBound() }
                    }
                    if (restartThreshold.value > forwardBufferLowerBound()) {
                        restartThreshold.asMutable().update { forwardBufferLowerBound() }
                    }
                }
            }
            is PlayerAction2.SetStartupThreshold -> startupThreshold.asMutable().update {
                // With the default target of 50.0 the bound is 49.5, so 60.0 is stored as 49.5 and
                // -1.0 as 0.0.
                action.value.coerceIn(0.0, forwardBufferLowerBound())
            }
            is PlayerAction2.SetRestartThreshold -> restartThreshold.asMutable().update {
                action.value.coerceIn(0.0, forwardBufferLowerBound())
            }
            is PlayerAction2.SetBackwardBufferTarget -> {
                // Unlike the forward target, zero is accepted here, and negative values are
                // dropped.
                if (action.value >= 0) backwardTargetBufferLevel.asMutable().update { action.value }
            }
            is PlayerAction2.SetAppInBackground -> isAppInBackground.asMutable().update { action.value }
            is PlayerAction2.SetRemoteConnection -> remoteConnection.asMutable().update { action.value }
            is PlayerAction2.Destroy -> isDestroyed.asMutable().update { true }
        }
    }

    // Upper limit for the startup and restart thresholds: half a second below the forward target, never negative
    private fun forwardBufferLowerBound(): Double {
        // A target of 0.3 gives -0.2, which is raised to 0.0, so both thresholds are then pinned
        // to 0.
        val level = forwardTargetBufferLevel.value
        return (level - 0.5).coerceAtLeast(0.0)
    }

    companion object {
        /**
         * Only the local mute flag, the forward target and the two thresholds come from config,
         * and every other store keeps its constructor default.
         */
        fun createFromConfig(playerConfig: PlayerConfig): PlaybackVolumeReducer {
            val forwardTargetBufferLevel = playerConfig.bufferConfig.audioAndVideo.forwardDuration
            val startupThreshold = playerConfig.bufferConfig.startupThreshold
            val restartThreshold = playerConfig.bufferConfig.restartThreshold
            return PlaybackVolumeReducer(
                localVolume = StateValueHolder(VolumeState(100, playerConfig.playbackConfig.isMuted)),
            ).also {
                // The forward target must go first so the thresholds are clamped against it. If
                // the configured target is not positive it is ignored, and the default bound of
                // 49.5 applies.
                it.dispatchAll(
                    PlayerAction2.SetForwardBufferTarget(forwardTargetBufferLevel),
                    PlayerAction2.SetStartupThreshold(startupThreshold),
                    PlayerAction2.SetRestartThreshold(restartThreshold),
                )
            }
        }
    }
}

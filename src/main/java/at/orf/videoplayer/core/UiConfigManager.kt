/*
 * Keeps the player's UI configuration and updates its current segment position and OEGS flag,
 * passing each changed copy to the callback. initialize builds the config from PlayerData.
 * Playlist transitions and gapless playback time are each turned into a segment index for
 * updateSegmentPosition. Every write is launched as a coroutine on the given scope and runs under
 * one mutex, so writes never overlap but finish later than the call that starts them.
 * getPlayerViewConfig reads under the same lock and adds gapless markers.
 */
package at.orf.videoplayer.core

import at.orf.videoplayer.MultiStoryMode
import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.config.InternalORFUiConfig
import at.orf.videoplayer.config.VideoPlayerUiConfig
import at.orf.videoplayer.d
import at.orf.videoplayer.di.VideoPlayerKoinContext
import at.orf.videoplayer.loader.PlayerData
import com.bitmovin.player.api.ui.PlayerViewConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Handles UI configuration and its updates based on VideoPlayerUiConfig.
 */
internal class UiConfigManager(
    private val logger: ORFVideoPlayerLogger = VideoPlayerKoinContext.koin.get(),
    private val coroutineScope: CoroutineScope,
    private val playbackManager: PlaybackManager,
    private val onUiConfigUpdatedCallback: (InternalORFUiConfig) -> Unit,
) {
    /**
     * Stays null until initialize's launched block runs, and stays null if no uiConfig was given,
     * because copy on null yields null.
     */
    private var currentUiConfig: InternalORFUiConfig? = null
    private val mutex = Mutex()

    suspend fun getCurrentUiConfig() : InternalORFUiConfig? {
        mutex.withLock {
            return currentUiConfig
        }
    }

    /**
     * Initializes the UI configuration.
     */
    fun initialize(uiConfig: VideoPlayerUiConfig?, playerData: PlayerData) {
        mutexWithLockScope {
            // isOriginalLanguage is true only when the data has neither two-channel audio nor
            // audio-description audio.
            currentUiConfig = uiConfig?.let {
                InternalORFUiConfig(
                    baseConfig = uiConfig,
                    isLive = playerData.isLive,
                    isOegs = playerData.hasOegs,
                    hideSubtitles = playerData.hideSubtitles,
                    isOriginalLanguage = !(playerData.hasTwoChannelAudio || playerData.hasAudioDescriptionAudio),
                    hasBumper = playerData.hasPreBumper,
                    segments = playerData.uiSegmentState
                )
            }
        }
    }

    fun onTransitionToSegment(encryptedId: String?) {
        // Only useful for playlist mode
        if (playbackManager.multiStoryMode is MultiStoryMode.PlaylistStoryMode) {
            mutexWithLockScope {
                val currentIntSegmentPosition =
                    currentUiConfig?.segments?.list?.indexOfFirst { it.encryptedId == encryptedId }
                // indexOfFirst gives -1 when no segment matches; null means there is no config or
                // no segment list.
                if (currentIntSegmentPosition != null && currentIntSegmentPosition != -1) {
                    updateSegmentPosition(currentIntSegmentPosition)
                }
            }
        }
    }

    fun onTimeChanged(time: Double) {
        val multiStoryMode = playbackManager.multiStoryMode
        if (multiStoryMode is MultiStoryMode.GaplessStoryMode) {
            val markers = multiStoryMode.markers
            val currentIntSegmentPosition = markers?.markersList
                ?.indexOfLast {
                    // Marker times are converted to seconds to match time, and the last marker at
                    // or before it wins: markers at 0s, 30s and 60s with time 45.0 give index 1.
                    time >= it.time.inWholeMilliseconds / 1000.0
                }
            if (currentIntSegmentPosition != null && currentIntSegmentPosition != -1) {
                // The index is computed outside the lock; only the config update is serialized.
                mutexWithLockScope {
                    updateSegmentPosition(currentIntSegmentPosition)
                }
            }
        }
    }

    /**
     * Updates the OEGS flag of the current config
     */
    fun updateIsOegs(isOegs: Boolean) {
        mutexWithLockScope {
            // With a null config the comparison is false, but the copy stays null and no callback
            // fires.
            if (isOegs == currentUiConfig?.isOegs)  return@mutexWithLockScope
            val uiConfigWithAcceptedOegs = currentUiConfig?.copy(isOegs = isOegs)
            currentUiConfig = uiConfigWithAcceptedOegs  // Update stored config
            uiConfigWithAcceptedOegs?.let(onUiConfigUpdatedCallback)  // Notify listener
        }
    }

    /**
     * Returns at once, and the block runs later in the scope's coroutine. The mutex keeps blocks
     * from running at the same time.
     */
    private fun mutexWithLockScope(mutexLockScope: () -> Unit) {
        val scope = coroutineScope
        scope.launch {
            mutex.withLock {
                mutexLockScope()
            }
        }
    }

    /**
     * Must run inside a mutexWithLockScope block, and it calls the listener while the lock is
     * held. Nothing happens when the position is unchanged.
     */
    private fun updateSegmentPosition(currentSegmentPosition: Int) {
        // Check if segment position has changed
        if (currentUiConfig?.segments?.currentPosition != currentSegmentPosition) {
            logger.d("Updating segment position in UI: $currentSegmentPosition")
            currentUiConfig = currentUiConfig?.copy(
                segments = currentUiConfig?.segments?.copy(
                    currentPosition = currentSegmentPosition
                )
            )
            currentUiConfig?.let(onUiConfigUpdatedCallback)  // Notify listener
        }
    }

    /**
     * Suspends while a pending write holds the lock. Markers are passed only in gapless mode,
     * otherwise null.
     */
    suspend fun getPlayerViewConfig(): PlayerViewConfig {
        val config = getCurrentUiConfig()
        val markers = (playbackManager.multiStoryMode as? MultiStoryMode.GaplessStoryMode)?.markers
        return PlayerViewConfigFactory.createConfig(config, markers)
    }
}

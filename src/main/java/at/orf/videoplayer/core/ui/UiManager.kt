/*
 * Keeps the player's internal UI configuration and pushes playback-driven changes into the
 * Bitmovin-based UI through a VideoPlayerUiBridge, while routing user actions from that bridge out
 * to a UiManagerCallback. initialize builds the configuration, and later calls such as
 * onTimeChanged, onTransitionToSegment and updateIsOegs change it. Each of these changes runs in a
 * coroutine launched on the given scope while holding a shared Mutex, so it applies after the call
 * returns. Segment tracking depends on the multi-story mode in PlaybackState: gapless playback
 * follows time against markers, and playlist playback follows segment transitions by id.
 */
package at.orf.videoplayer.core.ui

import android.graphics.Rect
import at.orf.videoplayer.MultiStoryMode
import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.config.InternalUiConfiguration
import at.orf.videoplayer.config.UiConfiguration
import at.orf.videoplayer.core.PlayerViewConfigFactory
import at.orf.videoplayer.core.playback.PlaybackState
import at.orf.videoplayer.core.ui.bridge.UiBridgeCallbacks
import at.orf.videoplayer.core.ui.bridge.VideoPlayerUiBridge
import at.orf.videoplayer.d
import at.orf.videoplayer.di.VideoPlayerKoinContext
import at.orf.videoplayer.loader.PlayerUiData
import at.orf.videoplayer.loader.VideoUiData
import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.ui.PlayerViewConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Central manager for all UI-related functionality.
 *
 * Responsibilities:
 * - Manages segment position synchronized from playback events
 * - Manages UI configuration (segments, recommendations, next episode)
 * - Handles overlay visibility
 * - Controls Player UI initialization
 * - Bridges UI events to external consumers via callbacks
 *
 * Thread safety: Synchronizes UI configuration updates via a coroutine-safe Mutex.
 */
internal class UiManager(
    private val logger: ORFVideoPlayerLogger = VideoPlayerKoinContext.koin.get(),
    private val coroutineScope: CoroutineScope,
    private val playbackState: PlaybackState,
    private val callbacks: UiManagerCallback
) {
    /**
     * Forwards each user action from the UI to the external callbacks unchanged, except
     * back-button enablement, which is kept here in _backButtonEnabled so onBackPress can consult
     * it.
     */
    private val uiBridge = VideoPlayerUiBridge(
        callbacks = object : UiBridgeCallbacks {
            override fun onShowOverlay() {
                callbacks.onShowOverlay()
            }
            override fun onClose() {
                callbacks.onClose()
            }
            override fun onRecommendedEpisodeSelected(encryptedId: String) {
                callbacks.onRecommendedEpisodeSelected(encryptedId)
            }
            override fun onOegsToggle(oegsEnabled: Boolean) {
                callbacks.onOegsToggle(oegsEnabled)
            }
            override fun onSegmentSelected(encryptedId: String) {
                callbacks.onSegmentSelected(encryptedId)
            }
            override fun onSeekbarRectChange(dpRect: Rect) {
                callbacks.onSeekbarRectChange(dpRect)
            }
            override fun onBackButtonEnabledChange(enabled: Boolean) {
                _backButtonEnabled.value = enabled
            }
        }
    )
    /**
     * Visibility decisions are made by UiVisibilityManager and are only applied through the
     * bridge.
     */
    private val uiVisibilityManager = UiVisibilityManager(onRequestSetUiVisibilityCallback = {
        uiBridge.setUiVisible(it)
    })

    private val mutex = Mutex()
    /**
     * Null until initialize's coroutine has run, and it stays null if initialize received a null
     * uiConfig; it is read and replaced only while holding mutex.
     */
    private var currentUiConfig: InternalUiConfiguration? = null
    private val _backButtonEnabled = MutableStateFlow(false)
    val backButtonEnabled: StateFlow<Boolean> = _backButtonEnabled.asStateFlow()

    suspend fun getCurrentUiConfig(): InternalUiConfiguration? = mutex.withLock { currentUiConfig }

    fun initialize(
        uiConfig: UiConfiguration?,
        playerUiData: PlayerUiData,
        videoUiData: VideoUiData,
        hasTvUiOverlay: Boolean,
        isPipAvailable: Boolean
    ){
        mutexWithLockScope {
            // The result is null when uiConfig is null; special audio counts as present if either
            // two-channel or audio-description audio exists.
            currentUiConfig = uiConfig?.let {
                playerUiData.let { playerUiData ->
                    videoUiData.let { videoUiData ->
                        InternalUiConfiguration(
                            orfVideoConfig = it,
                            isLive = videoUiData.isLive,
                            isTimeshift = videoUiData.isTimeshift,
                            closingCreditsDuration = playerUiData.closingCreditsDuration,
                            hasOegs = videoUiData.hasOegs,
                            isOegs = videoUiData.isOegs,
                            hideSubtitles = videoUiData.hideSubtitles,
                            aiSubtitles = videoUiData.aiSubtitles,
                            hasSpecialAudio = videoUiData.hasTwoChannelAudio || videoUiData.hasAudioDescriptionAudio,
                            hasPrebumper = playerUiData.hasPreBumper,
                            segments = playerUiData.uiSegmentState,
                            hasTvUiOverlay = hasTvUiOverlay,
                            isPipAvailable = isPipAvailable
                        )
                    }
                }
            }
        }
    }

    fun configurePlayerView(playerView: PlayerView?) {
        uiBridge.initialize(playerView)
    }

    fun onTransitionToSegment(encryptedId: String) {
        when (playbackState.multiStoryMode) {
            is MultiStoryMode.PlaylistStoryMode -> mutexWithLockScope {
                // The position is the index in the segment list whose encryptedId matches; an
                // unknown id gives -1 and a missing config or list gives null, and both are
                // ignored.
                val segmentId = currentUiConfig?.segments?.list?.indexOfFirst { it.encryptedId == encryptedId }
                segmentId?.takeIf { it != -1 }?.let {
                    updateSegmentPosition(it)
                }
            }
            else -> {}
        }
    }

    fun onTimeChanged(time: Double) {
        when (val multiStoryMode = playbackState.multiStoryMode) {
            is MultiStoryMode.GaplessStoryMode -> {
                // Picks the last marker whose start, converted from milliseconds to seconds, is at
                // or before the current time; with markers at 0, 30 and 60 s, a time of 45.0
                // yields index 1, and a time before the first marker yields -1, which is skipped.
                val markerIndex = multiStoryMode.markers?.markersList?.indexOfLast {
                    time >= it.time.inWholeMilliseconds.toDouble() / 1000
                }
                markerIndex?.takeIf { it != -1 }?.let {
                    // Only the write is locked; the index itself is computed on the caller's
                    // thread.
                    mutexWithLockScope {
                        updateSegmentPosition(it)
                    }
                }
            }

            else -> {}
        }
    }

    fun updateIsOegs(isOegs: Boolean) {
        mutexWithLockScope {
            // Skips both the copy and the bridge update when the flag already has this value.
            if (currentUiConfig?.isOegs == isOegs) return@mutexWithLockScope
            currentUiConfig = currentUiConfig?.copy(isOegs = isOegs)
            uiBridge.updateIsOegs(isOegs)
        }
    }

    /**
     * Returns immediately and runs the block later on coroutineScope under mutex, so callers
     * cannot rely on the change being visible right after the call.
     */
    private fun mutexWithLockScope(mutexLockScope: () -> Unit) {
        coroutineScope.launch {
            mutex.withLock {
                mutexLockScope()
            }
        }
    }

    /**
     * Must run inside the mutex; repeated calls with the same position, which onTimeChanged
     * produces on every tick within one marker, return early without logging or touching the
     * bridge.
     */
    private fun updateSegmentPosition(currentSegmentPosition: Int) {
        if (currentUiConfig?.segments?.currentPosition == currentSegmentPosition) {
            return
        }

        logger.d("Updating segment position in UI: $currentSegmentPosition")

        currentUiConfig = currentUiConfig?.copy(
            segments = currentUiConfig?.segments?.copy(currentPosition = currentSegmentPosition)
        )

        uiBridge.updateSegments(currentUiConfig?.segments)
    }

    /**
     * Suspends until the mutex is free in order to read the configuration; markers are passed only
     * in gapless mode and are null otherwise.
     */
    suspend fun getPlayerViewConfig(): PlayerViewConfig {
        return PlayerViewConfigFactory.createConfig(
            uiConfig = getCurrentUiConfig(),
            markers = (playbackState.multiStoryMode as? MultiStoryMode.GaplessStoryMode)?.markers
        )
    }

    fun onRecommendationsChanged(recommendations: List<OonRelatedVideo>) {
        uiBridge.updateRecommendations(recommendations)
    }

    fun onNextEpisodeChanged(nextEpisode: OonRelatedVideo) {
        uiBridge.updateNextEpisode(nextEpisode)
    }

    /**
     * Hands the newly started player to the visibility manager, which then drives overlay
     * visibility through the bridge.
     */
    fun onStartVideo(player: Player) {
        uiVisibilityManager.initialize(player)
    }

    fun onDestroy() {
        uiVisibilityManager.onDestroy()
    }

    /**
     * Handles back button press by delegating to the Bitmovin Player UI while its back button is enabled.
     *
     * @return true if the back button press was forwarded to the UI.
     */
    fun onBackPress(): Boolean {
        // Enablement is the last value the bridge reported through onBackButtonEnabledChange, and
        // it starts as false.
        if (backButtonEnabled.value) {
            uiBridge.backButtonPressed()
            return true
        }
        return false
    }
}

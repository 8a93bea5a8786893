package at.orf.videoplayer.core.ui

import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.bumper.BUMPER_SOURCE_DESCRIPTION
import at.orf.videoplayer.d
import at.orf.videoplayer.di.VideoPlayerKoinContext
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.PlayerEvent

/**
 * The UiVisibilityManager class is responsible for managing the visibility of the user interface
 * based on playback-related events. It listens to playlist transitions, ad start events, and
 * playback states to determine if the UI should be shown or hidden, and triggers the provided
 * UI visibility callback accordingly.
 *
 * @param logger The logger used for debugging and logging information.
 * @param onRequestSetUiVisibilityCallback Callback invoked to set the UI visibility state.
 */
internal class UiVisibilityManager(
    private val logger: ORFVideoPlayerLogger = VideoPlayerKoinContext.koin.get(),
    private val onRequestSetUiVisibilityCallback: (visible: Boolean) -> Unit,
) {
    /**
     * The player instance associated with the current context. This variable holds a reference to the
     * Player object, which is used for interacting with media playback. It is initialized to null
     * and should be set to a valid Player instance when available, typically through the `initialize`
     * function.
     */
    private var player: Player? = null

    /**
     * Initializes the UI visibility manager by registering event listeners on the provided player.
     *
     * @param player The player instance to be used for managing UI state.
     */
    fun initialize(player: Player) {
        // Kept so onDestroy can unregister the handlers and so playingHandler can read the current
        // source; until initialize runs, onDestroy does nothing.
        this.player = player

        // The handlers are val properties, so the same function references are passed to off()
        // later; a fresh lambda here could not be removed.
        player.on(PlayerEvent.PlaylistTransition::class, playlistTransitionHandler)
        player.on(PlayerEvent.AdStarted::class, adStartedHandler)
        player.on(PlayerEvent.Playing::class, playingHandler)
    }

    /**
     * Handles events triggered when the player transitions between playlist items.
     *
     * If the item being transitioned to is the video player bumper, the UI will be
     * hidden, otherwise the UI will be shown.
     */
    private val playlistTransitionHandler: (PlayerEvent.PlaylistTransition) -> Unit = {
        if (it.to.config.description == BUMPER_SOURCE_DESCRIPTION) {
            // Matched by the exact source description, so a bumper configured with any other
            // description keeps the UI visible.
            logger.d("Playlist transitioned to bumper video. Hide UI.")

            // If the next item is a bumper, hide the Ui
            onRequestSetUiVisibilityCallback(false)
        } else {
            // Any non-bumper target, including returning from a bumper, forces the UI back to
            // visible.
            logger.d("Playlist transitioned to normal video. Show UI.")

            // Make sure the UI is visible on every playlist transition other than
            // one to a bumper
            onRequestSetUiVisibilityCallback(true)
        }
    }

    /**
     * Handles ad events triggered by the player.
     * Shows UI when the ad is started.
     */
    private val adStartedHandler: (PlayerEvent.AdStarted) -> Unit = {
        logger.d("Ad started. Show UI.")

        onRequestSetUiVisibilityCallback(true)
    }

    /**
     * Handles events triggered when playback starts.
     * Hides UI when the video bumper starts to play.
     */
    private val playingHandler: (PlayerEvent.Playing) -> Unit = {
        logger.d("Playing event triggered")

        if (player?.source?.config?.description == BUMPER_SOURCE_DESCRIPTION) {
            // Covers the first bumper, which starts without a playlist transition, and resumes of
            // a bumper after pause.
            logger.d("Bumper started playing. Hiding UI.")

            // Nothing here shows the UI again; visibility is restored only by a transition or an
            // ad start.
            onRequestSetUiVisibilityCallback(false)
        }
    }

    /**
     * Clean up event listeners registered by this manager
     */
    fun onDestroy() {
        // Unregisters the exact instances added in initialize; calling this twice is harmless
        // because player is null afterwards.
        player?.off(playlistTransitionHandler)
        player?.off(adStartedHandler)
        player?.off(playingHandler)
        player = null
    }
}

package at.orf.videoplayer.core

import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.d
import at.orf.videoplayer.di.VideoPlayerKoinContext
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.PlayerEvent

/**
 * Controls UI visibility behaviors.
 */
internal class UiVisibilityManager(
    private val logger: ORFVideoPlayerLogger = VideoPlayerKoinContext.koin.get(),
    private val onRequestSetUiVisibilityCallback: (Boolean) -> Unit
) {
    /**
     * Needed by onDestroy to unregister the same handler instances and by playingHandler to read
     * the current source.
     */
    private var player: Player? = null

    /**
     * Initializes the UI visibility manager with the player.
     */
    fun initialize(player: Player) {
        this.player = player

        // Register event handlers
        player.on(PlayerEvent.PlaylistTransition::class, playlistTransitionHandler)
        player.on(PlayerEvent.AdStarted::class, adStartedHandler)
        player.on(PlayerEvent.Playing::class, playingHandler)
    }

    /**
     * Clean up resources.
     */
    fun onDestroy() {
        // Must get the same lambda instances that were passed to on in initialize, which is why
        // the handlers are stored properties.
        player?.off(playlistTransitionHandler)
        player?.off(adStartedHandler)
        player?.off(playingHandler)
        player = null
    }

    /** Handler for PlaylistTransition events. */
    private val playlistTransitionHandler: (PlayerEvent.PlaylistTransition) -> Unit = { transitionEvent ->
        if (transitionEvent.to.config.description == "BUMPER_DESCRIPTION") {
            logger.d("Playlist transitioned to bumper video. Hide UI.")
            // Hide UI when transitioning to bumper
            onRequestSetUiVisibilityCallback(false)
        } else {
            // Show UI when transitioning to main content
            logger.d("Playlist transitioned to normal video. Show UI.")
            onRequestSetUiVisibilityCallback(true)
        }
    }

    /** Handler for AdStarted events. */
    private val adStartedHandler: (PlayerEvent.AdStarted) -> Unit = {
        logger.d("Ad started. Show UI.")
        // Ensure UI is visible during ads
        onRequestSetUiVisibilityCallback(true)
    }

    /** Handler for Playing events to hide UI during bumper playback. */
    private val playingHandler: (PlayerEvent.Playing) -> Unit = {
        logger.d("Playing event triggered")
        val isBumper = player?.source?.config?.description == "BUMPER_DESCRIPTION"

        if (isBumper) {
            // Only hides the UI; showing it again depends on a later transition or ad event.
            logger.d("Bumper started playing. Hiding UI.")
            onRequestSetUiVisibilityCallback(false)
        }
    }
}

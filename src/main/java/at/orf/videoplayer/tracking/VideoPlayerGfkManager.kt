/*
 * Sends content metadata from Bitmovin player sources to a GfK S2S tracking extension.
 * `initialize` must run first: it stores the player, builds the extension and registers two
 * listeners. A Ready listener tags the first playlist source, and a transition listener tags each
 * later one. Both take the source's metadata and the player's duration cut to an Int. Without an
 * extension they only log. `onDestroy` unregisters the transition handler.
 */
package at.orf.videoplayer.tracking

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.d
import at.orf.videoplayer.di.VideoPlayerKoinContext
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.on
import com.bitmovin.player.api.source.Source
import com.gfk.s2s.bitmovinplayer.BitmovinplayerExtension
import com.gfk.s2s.s2sExtension.ContentMetadata
import com.gfk.s2s.s2sagent.S2SConfig

class VideoPlayerGfkManager(
    private val logger: ORFVideoPlayerLogger = VideoPlayerKoinContext.koin.get(),
    private val trackingService: TrackingConfigurationService = VideoPlayerKoinContext.koin.get(),
) {

    fun initialize(context: Context, player: Player, videoSources: List<Source>) {
        this.player = player
        gfkExtension = createGfkExtension(context, player)
        player.on<PlayerEvent.Ready> {
            if (videoSources.isNotEmpty()) {
                // Only the first source is used here, and an empty playlist sets nothing. Duration
                // is truncated, so 125.9 becomes 125. Null metadata passes null parameters on.
                val gfkParams = videoSources.first().config.metadata?.createGFKParams(player.duration.toInt())
                logger.d("Setting GFK parameters for first video in playlist: $gfkParams")
                gfkExtension?.setParameters(ContentMetadata(gfkParams))
            }
        }
        player.on(playlistTransitionHandler)
    }

    fun onDestroy() {
        player?.off(playlistTransitionHandler)
    }

    private var gfkExtension: BitmovinplayerExtension? = null
    private var player: Player? = null

    private fun createGfkExtension(context: Context, player: Player): BitmovinplayerExtension? {
        val currentConfiguration = trackingService.currentConfiguration
        // Any other configuration yields null, which turns every later `setParameters` call into a
        // no-op.
        return if (currentConfiguration is GfkTrackingConfiguration.SensicTracking) {
            // The cast below throws `ClassCastException` unless the given context is also a
            // `LifecycleOwner`.
            BitmovinplayerExtension(
                player,
                S2SConfig(
                    "GFK_MEDIA_ID",
                    currentConfiguration.sensicServerUrl
                ),
                ContentMetadata(hashMapOf()),
                context,
                context as LifecycleOwner
            ).also {
                it.activateNativeAdSupport()
            }
        } else null
    }

    /**
     * A stored property keeps one lambda instance, so `off` in `onDestroy` can match the instance
     * given to `on`.
     */
    private val playlistTransitionHandler = { transitionEvent: PlayerEvent.PlaylistTransition ->
        if (player != null) {
            val gfkParams = transitionEvent.to.config.metadata?.createGFKParams(player!!.duration.toInt())
            logger.d("Setting GFK parameters on playlist transition: $gfkParams")
            gfkExtension?.setParameters(ContentMetadata(gfkParams))
        }
    }
}

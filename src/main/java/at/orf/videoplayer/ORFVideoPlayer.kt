/*
 * Singleton entry point for the player: initialize forwards the Android context, logger and
 * optional credentials to VideoPlayerKoinContext.initialize, and each configuration property is
 * delegated to videoPlayerInject rather than built here.
 */
package at.orf.videoplayer

import android.content.Context
import at.orf.videoplayer.core.TVthekCredentials
import at.orf.videoplayer.di.VideoPlayerKoinComponent
import at.orf.videoplayer.di.VideoPlayerKoinContext
import at.orf.videoplayer.di.videoPlayerInject

object ORFVideoPlayer : VideoPlayerKoinComponent {

    /**
     * Credentials default to null, so callers without them can leave the argument out; all three
     * values are passed on unchanged.
     */
    fun initialize(
        context: Context,
        logger: ORFVideoPlayerLogger,
        tvThekApiCredentials: TVthekCredentials? = null
    ) {
        VideoPlayerKoinContext.initialize(context, logger, tvThekApiCredentials)
    }

    val analyticsConfiguration: AnalyticsConfiguration by videoPlayerInject()

    val trackingConfiguration: TrackingConfiguration by videoPlayerInject()

    val googleCastConfiguration: GoogleCastConfiguration by videoPlayerInject()

    val adConfiguration: AdConfiguration by videoPlayerInject()

    val contentAccessConfiguration: ContentAccessConfiguration by videoPlayerInject()

    val internalTestingConfiguration: InternalTestingConfiguration by videoPlayerInject()
}

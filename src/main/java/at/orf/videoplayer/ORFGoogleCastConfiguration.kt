package at.orf.videoplayer

import android.content.Context
import androidx.mediarouter.app.MediaRouteButton

/**
 * Unlike the other configurations, there is no disable here; Cast support can only be switched on.
 */
interface ORFGoogleCastConfiguration {
    fun isEnabled(): Boolean

    /**
     * Start the Chromecast support
     *
     * @param context Context, which is used to set up the Chromecast SDK
     * @param mediaRouteButton Button which handles the various states of the Chromecast button
     */
    fun enable(context: Context, mediaRouteButton: MediaRouteButton)
}

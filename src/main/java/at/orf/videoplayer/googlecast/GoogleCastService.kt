/*
 * Turns on Google Cast once enable is called: it sets the flag, initializes the Bitmovin cast
 * manager and binds the route button to the Cast framework. Later Context changes reach the
 * manager only after enable.
 */
package at.orf.videoplayer.googlecast

import android.content.Context
import androidx.mediarouter.app.MediaRouteButton
import at.orf.videoplayer.GoogleCastConfiguration
import com.bitmovin.player.casting.BitmovinCastManager
import com.google.android.gms.cast.framework.CastButtonFactory

internal class GoogleCastService : GoogleCastConfiguration {
    override var isEnabled: Boolean = false
        private set

    override fun enable(context: Context, mediaRouteButton: MediaRouteButton) {
        isEnabled = true
        BitmovinCastManager.initialize()
        CastButtonFactory.setUpMediaRouteButton(context, mediaRouteButton)
    }

    fun updateContext(context: Context) {
        // The manager is initialized only inside enable, so before that call the update is
        // skipped.
        if(isEnabled) {
            BitmovinCastManager.getInstance().updateContext(context)
        }
    }
}

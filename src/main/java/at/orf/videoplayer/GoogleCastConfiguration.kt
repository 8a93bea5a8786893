/*
 * Contract for enabling casting with a context and route button, and reporting whether it is
 * enabled.
 */
package at.orf.videoplayer

import android.content.Context

import androidx.mediarouter.app.MediaRouteButton

interface GoogleCastConfiguration {
    fun enable(context: Context, mediaRouteButton: MediaRouteButton)
    val isEnabled: Boolean
}

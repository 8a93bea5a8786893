// Stand-in for Google Play services Cast (served only by Google's Maven repository, not reachable here): only what the app's code calls.
package com.google.android.gms.cast.framework

import android.content.Context
import androidx.mediarouter.app.MediaRouteButton

/** Wires a [MediaRouteButton] to the cast framework. The stand-in has no cast framework: it does nothing. */
object CastButtonFactory {
    @JvmStatic
    fun setUpMediaRouteButton(context: Context, mediaRouteButton: MediaRouteButton) {
    }
}

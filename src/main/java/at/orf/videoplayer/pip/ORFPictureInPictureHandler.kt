/*
 * Extends the player library's PiP handler with view registration and chooses an implementation:
 * the API 26 handler when PiP is supported and a client is given, otherwise the disabled one.
 */
package at.orf.videoplayer.pip

import android.content.Context
import android.os.Build
import android.view.View
import at.orf.videoplayer.extensions.findComponentActivityOrNull
import at.orf.videoplayer.util.isAndroidTv
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.ui.PictureInPictureHandler

interface ORFPictureInPictureHandler : PictureInPictureHandler {
  fun register(playerView: View)

  fun unregister(playerView: View)

  companion object {
    fun createInstance(
      context: Context,
      client: PictureInPictureClient?,
      player: Player,
      playerView: View,
    ): ORFPictureInPictureHandler {
      return when {
        supportsPip(context) && client != null -> Api26PictureInPictureHandler(client, player, playerView)
        else -> DisabledPictureInPictureHandler()
      }
    }

    // Picture-in-picture is disabled on TV devices.
    fun supportsPip(context: Context): Boolean {
      // Support needs API 26 or higher, a non-TV device and a ComponentActivity reachable from the
      // context; failing any check disables PiP.
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
        !context.isAndroidTv() &&
        context.findComponentActivityOrNull() != null
    }
  }
}

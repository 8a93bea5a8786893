/*
 * Handler that does nothing and reports PiP as neither active nor available. createInstance
 * returns it when PiP is unsupported or no client is given, so callers need no checks.
 */
package at.orf.videoplayer.pip

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.O)
internal class DisabledPictureInPictureHandler : ORFPictureInPictureHandler {
  override val isPictureInPicture: Boolean = false

  override val isPictureInPictureAvailable: Boolean = false

  override fun register(playerView: View) {
    // do nothing
  }

  override fun unregister(playerView: View) {
    // do nothing
  }

  override fun enterPictureInPicture() {
    // do nothing
  }

  override fun exitPictureInPicture() {
    // do nothing
  }
}

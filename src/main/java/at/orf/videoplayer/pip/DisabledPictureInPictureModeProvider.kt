/*
 * Provider for when PiP changes are not tracked: its info flow holds null forever and listener
 * calls are ignored, so collectors and listeners never receive an update.
 */
package at.orf.videoplayer.pip

import androidx.core.app.PictureInPictureModeChangedInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DisabledPictureInPictureModeProvider : PictureInPictureModeProvider {
  override val pictureInPictureInfo: StateFlow<PictureInPictureModeChangedInfo?> =
    MutableStateFlow(null).asStateFlow()

  override fun registerListener(listener: PictureInPictureModeChangedListener) {
    // Noop
  }

  override fun unregisterListener(listener: PictureInPictureModeChangedListener) {
    // Noop
  }
}

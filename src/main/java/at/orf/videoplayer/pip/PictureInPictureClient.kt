/*
 * Host-side PiP operations that handlers and gesture helpers call: mode and availability checks,
 * params, entering, leaving and user-leave-hint listeners.
 */
package at.orf.videoplayer.pip

import android.app.PictureInPictureParams

interface PictureInPictureClient {
  val isInPictureInPictureMode: Boolean

  val isPictureInPictureAvailable: Boolean

  fun updatePictureInPictureParams(params: PictureInPictureParams)

  fun enterPictureInPicture(params: PictureInPictureParams)

  fun exitPictureInPicture()

  fun addOnUserLeaveHintListener(listener: Runnable)

  fun removeOnUserLeaveHintListener(listener: Runnable)
}

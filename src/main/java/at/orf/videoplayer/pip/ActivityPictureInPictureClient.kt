/*
 * Adapts an Activity to PictureInPictureClient. Mode and feature checks read the activity and its
 * package manager, and params and entry go to the activity's PiP calls. Leave-hint listeners pass
 * through only when the activity provides them.
 */
package at.orf.videoplayer.pip

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.OnUserLeaveHintProvider

@RequiresApi(Build.VERSION_CODES.O)
internal class ActivityPictureInPictureClient(private val activity: Activity) : PictureInPictureClient {
  override val isInPictureInPictureMode: Boolean
    get() = activity.isInPictureInPictureMode

  override val isPictureInPictureAvailable: Boolean
    @SuppressLint("InlinedApi")
    get() {
      return activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
    }

  override fun updatePictureInPictureParams(params: PictureInPictureParams) {
    activity.setPictureInPictureParams(params)
  }

  @RequiresApi(Build.VERSION_CODES.O)
  override fun enterPictureInPicture(params: PictureInPictureParams) {
    // Entering while already in PiP is skipped, so repeated requests do nothing.
    if (isInPictureInPictureMode) return

    activity.enterPictureInPictureMode(params)
  }

  override fun exitPictureInPicture() {
    val context = activity

    // Starting the activity's own class with REORDER_TO_FRONT brings the running instance forward
    // rather than creating a new one.
    val thisClass = activity.javaClass
    val intent = android.content.Intent(context, thisClass).apply {
      flags = android.content.Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
    }

    context.startActivity(intent)
  }

  /**
   * If the activity does not implement OnUserLeaveHintProvider, adding and removing listeners do
   * nothing.
   */
  override fun addOnUserLeaveHintListener(listener: Runnable) {
    (activity as? OnUserLeaveHintProvider)?.addOnUserLeaveHintListener(listener)
  }

  override fun removeOnUserLeaveHintListener(listener: Runnable) {
    (activity as? OnUserLeaveHintProvider)?.removeOnUserLeaveHintListener(listener)
  }
}

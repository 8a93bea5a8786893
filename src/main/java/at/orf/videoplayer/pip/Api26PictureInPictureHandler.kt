/*
 * Drives PiP for one player and view. The gesture helper, player controller and layout listener
 * each call updateParams, which builds fresh params from the current mode, player and view and
 * hands them to the client. register and unregister attach and detach these three in pairs.
 */
package at.orf.videoplayer.pip

import android.app.PictureInPictureParams
import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import com.bitmovin.player.api.Player

@RequiresApi(Build.VERSION_CODES.O)
internal class Api26PictureInPictureHandler(
  private val client: PictureInPictureClient,
  private val player: Player,
  private val playerView: View,
) : ORFPictureInPictureHandler {

  private val gestureHelper: PictureInPictureGestureHelper =
    PictureInPictureGestureHelper.createInstance(
      enterPictureInPicture = { enterPictureInPicture() },
      onRequestUpdatePipParams = { updateParams() },
    )

  private val playerController = PictureInPicturePlayerController(
    onRequestUpdatePipParams = { updateParams() },
  )

  private val layoutChangeListener = View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
    if (top == oldTop && right == oldRight && left == oldLeft && bottom == oldBottom) return@OnLayoutChangeListener
    updateParams()
  }

  /**
   * Read once when the handler is built; later mode changes do not update it.
   */
  override val isPictureInPicture = client.isInPictureInPictureMode

  override val isPictureInPictureAvailable = client.isPictureInPictureAvailable

  override fun register(playerView: View) {
    // Params are set before the listeners attach, so the client holds valid params even if no
    // event follows.
    updateParams()
    gestureHelper.register(client, player)
    playerController.register(player)
    playerView.addOnLayoutChangeListener(layoutChangeListener)
  }

  override fun unregister(playerView: View) {
    gestureHelper.unregister(client)
    playerController.unregister()
    playerView.removeOnLayoutChangeListener(layoutChangeListener)
  }

  override fun enterPictureInPicture() {
    client.enterPictureInPicture(params)
  }

  override fun exitPictureInPicture() {
    client.exitPictureInPicture()
  }

  private val params: PictureInPictureParams
    get() = PictureInPictureParamsFactory.createPictureInPictureParams(
      isInPictureInPictureMode = client.isInPictureInPictureMode,
      player = player,
      playerView = playerView,
    )

  fun updateParams() {
    client.updatePictureInPictureParams(params)
  }
}

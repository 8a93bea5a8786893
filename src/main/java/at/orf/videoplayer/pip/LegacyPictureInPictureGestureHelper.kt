/*
 * Enters PiP when the client reports a user leave hint, but only while the registered player is
 * playing and is not casting.
 */
package at.orf.videoplayer.pip

import com.bitmovin.player.api.Player

internal class LegacyPictureInPictureGestureHelper(
  private val enterPictureInPicture: () -> Unit,
) : PictureInPictureGestureHelper {
  private var registered: Boolean = false

  private var player: Player? = null

  private val onUserLeaveHintListener =
    Runnable {
      // Both checks read the player passed to the latest register.
      if (player?.isPlaying != true) return@Runnable
      if (player?.isCasting == true) return@Runnable

      enterPictureInPicture()
    }

  override fun register(
    client: PictureInPictureClient,
    player: Player,
  ) {
    // Re-registering removes the listener first, so the client does not hold it twice.
    if (registered) {
      unregister(client)
    }

    registered = true
    this.player = player

    client.addOnUserLeaveHintListener(onUserLeaveHintListener)
  }

  override fun unregister(client: PictureInPictureClient) {
    if (!registered) return

    client.removeOnUserLeaveHintListener(onUserLeaveHintListener)
    registered = false
  }
}

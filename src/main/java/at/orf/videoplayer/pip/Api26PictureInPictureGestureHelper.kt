/*
 * Requests a PiP params refresh whenever the player starts or pauses playback, removes its source,
 * or starts an ad, so the params track player state. Handlers are held in fields so that
 * unregister can pass the same instances to off.
 */
package at.orf.videoplayer.pip

import android.os.Build
import androidx.annotation.RequiresApi
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.on

@RequiresApi(Build.VERSION_CODES.O)
@Suppress("ktlint:standard:class-naming")
internal class Api26PictureInPictureGestureHelper(
  private val onRequestUpdatePipParams: () -> Unit,
) : PictureInPictureGestureHelper {
  private var registered: Boolean = false

  private lateinit var player: Player

  private val handlePlayingEvent: (PlayerEvent.Playing) -> Unit = {
    onRequestUpdatePipParams.invoke()
  }

  private val handleAdEvent: (PlayerEvent.AdStarted) -> Unit = {
    onRequestUpdatePipParams.invoke()
  }

  private val handlePausedEvent: (PlayerEvent.Paused) -> Unit = {
    onRequestUpdatePipParams.invoke()
  }

  private val handleSourceRemovedEvent: (PlayerEvent.SourceRemoved) -> Unit = {
    onRequestUpdatePipParams.invoke()
  }

  override fun register(
    client: PictureInPictureClient,
    player: Player,
  ) {
    // Registering twice first detaches the listeners from the previous player, so events are not
    // handled twice.
    if (registered) {
      unregister(client)
    }

    this.player = player
    registered = true

    player.on<PlayerEvent.Playing>(handlePlayingEvent)
    player.on<PlayerEvent.Paused>(handlePausedEvent)
    player.on<PlayerEvent.SourceRemoved>(handleSourceRemovedEvent)
    player.on<PlayerEvent.AdStarted>(handleAdEvent)
  }

  override fun unregister(client: PictureInPictureClient) {
    // The flag also guards the lateinit player, which is unset until the first register.
    if (!registered) return

    registered = false

    player.off(handlePlayingEvent)
    player.off(handlePausedEvent)
    player.off(handleAdEvent)
    player.off(handleSourceRemovedEvent)
  }
}

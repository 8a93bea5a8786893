/*
 * Forwards playback commands from the shared state's event channel to the current player. Once
 * started, one coroutine collects the channel and turns each event into a player call. The player
 * is fetched anew for each event through getPlayer, so events that arrive while it is null are
 * dropped. Smart seeks go to the seek service instead, and item-id seeks also pass the state's
 * multi-story mode.
 */
package at.orf.videoplayer.core.playback

import at.orf.videoplayer.core.SeekService
import at.orf.videoplayer.core.util.seekToElementWithEncryptedId
import com.bitmovin.player.api.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

internal class PlaybackEventHandler(
    private val playbackState: PlaybackState,
    private val getPlayer: () -> Player?,
    private val coroutineScope: CoroutineScope,
    private val seekService: SeekService
) {
    /**
     * Call at most once, because a flow made by consumeAsFlow throws if it is collected a second
     * time.
     */
    fun startListening() {
        coroutineScope.launch {
            // Collection runs until the channel closes or the scope is cancelled.
            playbackState.playbackEventChannel.consumeAsFlow().collect { event ->
                when (event) {
                    PlaybackEvent.Pause -> {
                        getPlayer()?.pause()
                    }

                    PlaybackEvent.Play -> {
                        getPlayer()?.play()
                    }

                    is PlaybackEvent.Seek -> {
                        getPlayer()?.seek(event.time)
                    }

                    is PlaybackEvent.SeekToPlaylistIndex -> {
                        getPlayer()?.let {
                            // An out-of-range index, such as 5 with three sources, gives null and
                            // the event is ignored.
                            val source = it.playlist.sources.getOrNull(event.index)
                                ?: return@let
                            // Jumps to the start of the chosen source.
                            it.playlist.seek(source, 0.0)
                        }
                    }

                    PlaybackEvent.Unload -> {
                        getPlayer()?.unload()
                    }

                    PlaybackEvent.Mute -> {
                        getPlayer()?.mute()
                    }

                    PlaybackEvent.Unmute -> {
                        getPlayer()?.unmute()
                    }

                    is PlaybackEvent.Timeshift -> {
                        getPlayer()?.timeShift(event.offset)
                    }

                    is PlaybackEvent.SeekToItemWithId -> {
                        getPlayer()?.let { player ->
                            player.seekToElementWithEncryptedId(
                                playbackState.multiStoryMode,
                                event.id
                            )
                        }
                    }

                    is PlaybackEvent.SmartSeek -> {
                        seekService.smartSeek(event.time)
                    }
                }
            }
        }
    }
}

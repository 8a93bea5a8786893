package at.orf.videoplayer.core.playback

import at.orf.videoplayer.MultiStoryMode
import at.orf.videoplayer.core.model.PlaybackItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds observable playback values and queues control requests for the player; state is written
 * only through the internal on* setters, while callers outside the module only read.
 */
class PlaybackState {
    var multiStoryMode: MultiStoryMode? = null
        private set

    /**
     * Buffered, so requests queue up until the player collects them; once the buffer is full,
     * trySend fails and that request is dropped without suspending the caller.
     */
    internal val playbackEventChannel: Channel<PlaybackEvent> = Channel(Channel.BUFFERED)

    private val _playbackTimeSecondsFlow = MutableStateFlow(0.0)
    val playbackTimeSecondsFlow: StateFlow<Double> = _playbackTimeSecondsFlow.asStateFlow()

    private val _currentPlaylistIndex = MutableStateFlow(0)
    val currentPlaylistIndex: StateFlow<Int> = _currentPlaylistIndex.asStateFlow()

    private val _currentPlaybackItem = MutableStateFlow<PlaybackItem?>(null)
    val currentPlaybackItem: StateFlow<PlaybackItem?> = _currentPlaybackItem.asStateFlow()

    val playbackTimeSeconds: Double get() = playbackTimeSecondsFlow.value

    internal fun setCurrentMultiStoryMode(multiStoryMode: MultiStoryMode?) {
        this.multiStoryMode = multiStoryMode
    }

    internal fun onTimeChanged(time: Double) {
        _playbackTimeSecondsFlow.value = time
    }

    internal fun onPlaylistIndexChanged(index: Int) {
        _currentPlaylistIndex.value = index
    }

    internal fun onPlaybackItemChanged(playbackItem: PlaybackItem?) {
        _currentPlaybackItem.value = playbackItem
    }

    /**
     * Requests the player to seek to the specified time in seconds.
     */
    fun seek(time: Double) = playbackEventChannel.trySend(PlaybackEvent.Seek(time))

    /**
     * Queues a SmartSeek event, distinct from Seek; returns the trySend result, so a full buffer
     * shows up as a failed result.
     */
    fun smartSeek(time: Double) = playbackEventChannel.trySend(PlaybackEvent.SmartSeek(time))

    /** Seeks to the playlist item with the given [id]. */
    fun seekToItemWithId(id: String) = playbackEventChannel.trySend(PlaybackEvent.SeekToItemWithId(id))

    /** Requests the player to start playing. */
    fun play() = playbackEventChannel.trySend(PlaybackEvent.Play)

    /** Requests the player to pause playing. */
    fun pause() = playbackEventChannel.trySend(PlaybackEvent.Pause)

    /** Requests the player to unload the current media source. */
    fun unload() = playbackEventChannel.trySend(PlaybackEvent.Unload)

    /** Requests the player to seek to the media source at the given playlist [index]. */
    fun seekToPlaylistIndex(index: Int) = playbackEventChannel.trySend(PlaybackEvent.SeekToPlaylistIndex(index))

    /**
     * The offset is passed on unchanged inside the event.
     */
    fun timeshift(offset: Double) = playbackEventChannel.trySend(PlaybackEvent.Timeshift(offset))

    fun mute() = playbackEventChannel.trySend(PlaybackEvent.Mute)

    fun unmute() = playbackEventChannel.trySend(PlaybackEvent.Unmute)
}

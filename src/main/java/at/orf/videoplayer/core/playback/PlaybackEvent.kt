/*
 * Defines the closed set of playback commands, some carrying a seek time, time-shift offset,
 * playlist index or item id.
 */
package at.orf.videoplayer.core.playback

/**
 * Sealed, so a when over events, as in the handler, must cover every subtype.
 */
sealed interface PlaybackEvent {
    data object Play : PlaybackEvent
    data object Pause : PlaybackEvent
    data object Unload : PlaybackEvent
    data object Mute : PlaybackEvent
    data object Unmute : PlaybackEvent
    data class Seek(val time: Double) : PlaybackEvent
    data class SmartSeek(val time: Double) : PlaybackEvent
    data class Timeshift(val offset: Double) : PlaybackEvent
    data class SeekToPlaylistIndex(val index: Int) : PlaybackEvent
    data class SeekToItemWithId(val id: String) : PlaybackEvent
}

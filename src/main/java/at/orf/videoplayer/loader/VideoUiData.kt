/*
 * An immutable data class that holds eight boolean flags about a loaded video and compares by
 * value.
 */
package at.orf.videoplayer.loader

data class VideoUiData(
    val hasOegs: Boolean,
    val isOegs: Boolean,
    val isLive: Boolean,
    val isTimeshift: Boolean,
    val hasTwoChannelAudio: Boolean,
    val hasAudioDescriptionAudio: Boolean,
    val hideSubtitles: Boolean,
    val aiSubtitles: Boolean
)

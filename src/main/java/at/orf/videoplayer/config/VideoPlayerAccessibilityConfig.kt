/*
 * Holds the player's three start-up accessibility switches, each off in the shared default
 * instance.
 */
package at.orf.videoplayer.config

data class VideoPlayerAccessibilityConfig(
    val subtitlesEnabledByDefault: Boolean,
    val playOegsStreamByDefault: Boolean,
    val playAudioDescriptionByDefault: Boolean,
) {
    companion object {
        /**
         * Callers can start from these defaults and use copy() to turn on single flags.
         */
        val defaults = VideoPlayerAccessibilityConfig(
            subtitlesEnabledByDefault = false,
            playAudioDescriptionByDefault = false,
            playOegsStreamByDefault = false,
        )
    }
}

package at.orf.videoplayer.core.accessibility

/**
 * Configuration for accessibility-related features in the video player.
 *
 * This data class contains settings for various accessibility features like subtitles,
 * audio descriptions, and alternative content streams.
 *
 * @property subtitlesEnabledByDefault Whether subtitles should be enabled by default.
 * @property playOegsStreamByDefault Whether to play the ÖGS stream by default if available.
 * @property playAudioDescriptionByDefault Whether to enable audio descriptions by default.
 */
data class AccessibilityConfiguration(
  val subtitlesEnabledByDefault: Boolean,
  val playOegsStreamByDefault: Boolean,
  val playAudioDescriptionByDefault: Boolean
) {
  /**
   * Shared baseline with every accessibility feature off; copy() can switch on single features
   * without restating the rest.
   */
  companion object {
    val Defaults = AccessibilityConfiguration(
      subtitlesEnabledByDefault = false,
      playOegsStreamByDefault = false,
      playAudioDescriptionByDefault = false
    )
  }
}

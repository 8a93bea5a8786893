/*
 * Defines a serializable set of player UI flags. Its fields combine the button, style and feature
 * settings of UiConfigurationInterface with playback details such as live, timeshift, subtitles
 * and segments. The secondary constructor builds one from any existing UiConfigurationInterface
 * plus those details.
 */
package at.orf.videoplayer.config

import at.orf.videoplayer.util.InvertedBooleanSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the overriding properties satisfy UiConfigurationInterface. Properties with defaults may be
 * missing from decoded input, and kotlinx.serialization then uses the default value, such as null
 * for segments.
 */
@Serializable
data class InternalUiConfiguration(
    @SerialName("hasCloseButton") override val closeButton: Boolean,
    // Serialized as "hide" flags, so the value is inverted on the wire
    @SerialName("hideFullscreenButton") @Serializable(with = InvertedBooleanSerializer::class) override val fullScreenButton: Boolean,
    @SerialName("hidePipButton") @Serializable(with = InvertedBooleanSerializer::class) override val pipButton: Boolean,
    override val cssVariables: Map<String, String>,

    override val enableRecommendations: Boolean,
    override val enableNextEpisode: Boolean,

    val isLive: Boolean,
    val hasOegs: Boolean,
    val isOegs: Boolean,
    val hideSubtitles: Boolean,
    val aiSubtitles: Boolean,
    val isTimeshift: Boolean,
    val closingCreditsDuration: Int,

    val hideAudioTrackSelectMenu: Boolean = false,
    val appsHideUIInitially: Boolean = false,
    val hasTvUiOverlay: Boolean,

    val segments: UiSegmentState? = null,
    val hasSpecialAudio: Boolean = false,
    val hasPrebumper: Boolean = false,
) : UiConfigurationInterface {
    /**
     * Copies the closeButton, fullScreenButton, cssVariables and
     * enableRecommendations/enableNextEpisode values unchanged from orfVideoConfig. Unlike the
     * primary constructor, it lets hasTvUiOverlay default to false. isPipAvailable overrides
     * pipButton: for example, with isPipAvailable = false and orfVideoConfig.pipButton = true,
     * pipButton becomes false. With isPipAvailable = true, pipButton keeps the source value.
     */
    constructor(
        orfVideoConfig: UiConfigurationInterface,
        isLive: Boolean,
        isTimeshift: Boolean,
        closingCreditsDuration: Int,
        hasOegs: Boolean,
        isOegs: Boolean = false,
        hideSubtitles: Boolean,
        aiSubtitles: Boolean,
        hideAudioTrackSelectMenu: Boolean = false,
        appsHideUIInitially: Boolean = false,
        segments: UiSegmentState? = null,
        hasTvUiOverlay: Boolean = false,
        isPipAvailable: Boolean,
        hasSpecialAudio: Boolean = false,
        hasPrebumper: Boolean = false,
    ) : this(
        closeButton = orfVideoConfig.closeButton,

        fullScreenButton = orfVideoConfig.fullScreenButton,
        pipButton = if (!isPipAvailable) false else orfVideoConfig.pipButton,

        cssVariables = orfVideoConfig.cssVariables,
        enableRecommendations = orfVideoConfig.enableRecommendations,
        enableNextEpisode = orfVideoConfig.enableNextEpisode,

        isLive = isLive,
        hasOegs = hasOegs,
        isOegs = isOegs,
        hideSubtitles = hideSubtitles,
        aiSubtitles = aiSubtitles,
        isTimeshift = isTimeshift,
        closingCreditsDuration = closingCreditsDuration,
        hideAudioTrackSelectMenu = hideAudioTrackSelectMenu,
        appsHideUIInitially = appsHideUIInitially,
        segments = segments,
        hasTvUiOverlay = hasTvUiOverlay,
        hasSpecialAudio = hasSpecialAudio,
        hasPrebumper = hasPrebumper,
    )
}

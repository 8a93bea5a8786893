/*
 * Holds the player UI settings that are serialized for the front-end. It takes the close button,
 * fullscreen button and CSS variables of a VideoPlayerUiConfigInterface and adds live, ÖGS,
 * subtitle, audio menu, initial UI hiding and segment state. In JSON, closeButton is written under
 * the key "hasCloseButton", and fullScreenButton under "hideFullscreenButton" through
 * InvertedBooleanSerializer.
 */
package at.orf.videoplayer.config

import at.orf.videoplayer.util.InvertedBooleanSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When communicating with the front-end, naming of variables is important
 */
@Serializable
data class InternalORFUiConfig(
    @SerialName("hasCloseButton") override val closeButton: Boolean,
    @SerialName("hideFullscreenButton") @Serializable(InvertedBooleanSerializer::class) override val fullScreenButton: Boolean,
    override val cssVariables: Map<String, String>,
    val isLive: Boolean,
    val hasOegs: Boolean,
    val isOegs: Boolean,
    val hideSubtitles: Boolean,
    val hideAudioTrackSelectMenu: Boolean = false,
    val appsHideUIInitially: Boolean = false,
    val segments: UiSegmentState? = null,
) : VideoPlayerUiConfigInterface {
    /**
     * Builds the config from another VideoPlayerUiConfigInterface by copying its closeButton,
     * fullScreenButton and cssVariables. Unlike the primary constructor, isOegs defaults to false
     * here, while hideSubtitles must still be passed.
     */
    constructor(
        orfVideoConfig: VideoPlayerUiConfigInterface,
        isLive: Boolean,
        hasOegs: Boolean,
        isOegs: Boolean = false,
        hideSubtitles: Boolean,
        hideAudioTrackSelectMenu: Boolean = false,
        appsHideUIInitially: Boolean = false,
        segments: UiSegmentState? = null,
    ) : this(
        orfVideoConfig.closeButton,
        orfVideoConfig.fullScreenButton,
        orfVideoConfig.cssVariables,
        isLive,
        hasOegs,
        isOegs,
        hideSubtitles,
        hideAudioTrackSelectMenu,
        appsHideUIInitially,
        segments
    )
}

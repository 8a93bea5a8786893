/*
 * Classifies a TVthek element into one of three playback kinds; only the livestream kind carries a
 * flag saying whether timeshift playback is preferred.
 */
package at.orf.videoplayer

import at.orf.tvthekapi.models.TVthekElement
import kotlinx.serialization.Serializable

/**
 * Represents the different types of video content available in TVthek.
 */
@Serializable
sealed interface TVthekVideoType {
    @Serializable
    data class LIVESTREAM(val preferTimeshift: Boolean) : TVthekVideoType

    @Serializable
    object SEGMENT : TVthekVideoType

    @Serializable
    object EPISODE : TVthekVideoType

    companion object {
        /**
         * Matches on the element's videoType string. "timeshift" forces LIVESTREAM(true), and any
         * unrecognised value, null included, falls back to LIVESTREAM with the caller's flag.
         */
        fun fromTVthekElement(element: TVthekElement, preferTimeshift: Boolean) =
            when (element.videoType) {
                "episode" -> EPISODE
                "segment" -> SEGMENT
                "timeshift" -> LIVESTREAM(true)
                else -> LIVESTREAM(preferTimeshift)
            }
    }
}

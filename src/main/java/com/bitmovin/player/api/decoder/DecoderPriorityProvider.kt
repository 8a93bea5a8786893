package com.bitmovin.player.api.decoder

import android.os.Parcelable
import com.bitmovin.player.api.media.MediaType
import kotlinx.parcelize.Parcelize

/**
 * Provides the possibility to override the priority of multiple decoders for the same media type.
 */
fun interface DecoderPriorityProvider {
    /**
     * Overrides the priority of decoders for the given context.
     *
     * @param context context of the media to decode.
     * @param preferredDecoders the list of preferred decoders for the given context given their
     * priority while querying for [MediaCodecInfo]s.
     *
     * @return The overridden list of decoders in order of preference.
     */
    fun overrideDecodersPriority(
        context: DecoderContext,
        preferredDecoders: List<MediaCodecInfo>,
    ): List<MediaCodecInfo>

    /**
     * Context information to identify the media to decode.
     *
     * @property mediaType Type of media to decode.
     * @property isAd Whether the media type is part of an Ad.
     */
    @Parcelize
    data class DecoderContext(
        val mediaType: MediaType,
        val isAd: Boolean,
    ) : Parcelable
}

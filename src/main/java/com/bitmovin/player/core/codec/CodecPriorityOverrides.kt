/*
 * Builds a reordering function that lets a DecoderPriorityProvider reorder Media3 codec candidates
 * for a given media type and secure-decoder requirement. The returned lambda wraps both settings
 * in a DecoderContext and converts each Media3 MediaCodecInfo into the API form, which keeps only
 * the name and the softwareOnly flag. It then hands that list to the provider and maps each
 * returned entry back to the original Media3 object by name.
 */
package com.bitmovin.player.core.codec

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import com.bitmovin.player.api.decoder.DecoderPriorityProvider
import com.bitmovin.player.api.media.MediaType

internal fun DecoderPriorityProvider.createPriorityOverride(
    requiresSecureDecoder: Boolean,
): (MediaType, List<MediaCodecInfo>) -> List<MediaCodecInfo> = { mediaType, availableCodecInfos ->
    overrideByMediaType(this, requiresSecureDecoder, mediaType, availableCodecInfos)
}

private fun overrideByMediaType(
    decoderPriorityProvider: DecoderPriorityProvider,
    requiresSecureDecoder: Boolean,
    mediaType: MediaType,
    availableCodecInfos: List<MediaCodecInfo>,
): List<MediaCodecInfo> {
    val codecPriorityProviderContext = DecoderPriorityProvider.DecoderContext(
        mediaType,
        requiresSecureDecoder,
    )

    return overrideDecoderPriority(
        decoderPriorityProvider = decoderPriorityProvider,
        context = codecPriorityProviderContext,
        mediaCodecInfoList = availableCodecInfos,
    )
}

private fun MediaCodecInfo.toMediaCodecInfo(): com.bitmovin.player.api.decoder.MediaCodecInfo {
    return com.bitmovin.player.api.decoder.MediaCodecInfo(name, softwareOnly)
}

private fun overrideDecoderPriority(
    decoderPriorityProvider: DecoderPriorityProvider,
    context: DecoderPriorityProvider.DecoderContext,
    mediaCodecInfoList: List<MediaCodecInfo>,
): List<MediaCodecInfo> {
    val input = mediaCodecInfoList.map { it.toMediaCodecInfo() }
    // The final order is whatever the provider returns, and entries it omits are dropped. A
    // returned name that matches no input codec makes requireNotNull throw
    // IllegalArgumentException. When two input codecs share a name, the first one is always
    // chosen.
    val output = decoderPriorityProvider.overrideDecodersPriority(context, input)
    // Map the reordered codec infos back to the original ones by name
    val overriddenPriority = output.map { mediaCodecInfo ->
        requireNotNull(
            value = mediaCodecInfoList.firstOrNull { it.name == mediaCodecInfo.name },
            lazyMessage = { "Unknown codec ${mediaCodecInfo.name}" },
        )
    }

    return overriddenPriority
}

/*
 * Turns media3 playback failures into the player's error vocabulary. PlaybackException error codes
 * map to player-level or source-level codes, and codec failures are described as an ordered
 * details map. A decoder initialization failure's fallback chain is unwound into a list. Each
 * public function delegates straight to a private one and keeps no state.
 */
package com.bitmovin.player.core.playback

import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.SourceErrorCode

internal object ErrorMapper {
  fun toErrorDetails(
    e: Exception,
    diagnosticInfo: String?,
    codecInfo: MediaCodecInfo?,
    quality: Format?,
  ): LinkedHashMap<String, Any?> {
    // Details come back as a LinkedHashMap, so keys keep the order in which buildErrorDetails
    // lists them.
    return buildErrorDetails(e, diagnosticInfo, codecInfo, quality)
  }

  fun toPlayerErrorCode(e: PlaybackException): PlayerErrorCode {
    return mapPlayerErrorCode(e)
  }

  fun toSourceErrorCode(e: PlaybackException): SourceErrorCode {
    return mapSourceErrorCode(e)
  }

  fun getFallbackChain(decoderInitializationException: MediaCodecRenderer.DecoderInitializationException): List<MediaCodecRenderer.DecoderInitializationException> {
    return flattenFallbackChain(decoderInitializationException)
  }

  private fun flattenFallbackChain(
    decoderInitializationException: MediaCodecRenderer.DecoderInitializationException,
  ): List<MediaCodecRenderer.DecoderInitializationException> {
    // The sequence starts at the first fallback and ends at the first null, so the given exception
    // itself is excluded. For A whose fallback is B, whose fallback is C, the result is [B, C];
    // with no fallback it is empty.
    return generateSequence(decoderInitializationException.fallbackDecoderInitializationException) { it.fallbackDecoderInitializationException }
      .toList()
  }

  private fun mapSourceErrorCode(e: PlaybackException): SourceErrorCode {
    // Parsing, live-window and decoding codes map to General, and so does any unlisted code. A
    // behind-live-window error therefore reports General here, whatever DvrErrorRecovery does with
    // it.
    val errorCode = when (e.errorCode) {
      // Unspecified IO, invalid content type, missing file, no permission and out-of-range reads
      // all collapse to Io. Connection failure, timeout, bad HTTP status and cleartext each get
      // their own code.
      PlaybackException.ERROR_CODE_IO_UNSPECIFIED -> SourceErrorCode.Io
      PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> SourceErrorCode.ConnectionFailed
      PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> SourceErrorCode.ConnectionTimeout
      PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE -> SourceErrorCode.Io
      PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> SourceErrorCode.HttpStatusCode
      PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND -> SourceErrorCode.Io
      PlaybackException.ERROR_CODE_IO_NO_PERMISSION -> SourceErrorCode.Io
      PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED -> SourceErrorCode.ClearTextConnection
      PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE -> SourceErrorCode.Io

      // parse errors will all be mapped to general
      PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED,
      PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED,
      PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED,
      PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED,
        -> SourceErrorCode.General

      // drm errors
      PlaybackException.ERROR_CODE_DRM_UNSPECIFIED -> SourceErrorCode.DrmGeneral
      PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED -> SourceErrorCode.DrmUnsupported
      // Provisioning and license acquisition failures both count as DrmRequestFailed.
      PlaybackException.ERROR_CODE_DRM_PROVISIONING_FAILED -> SourceErrorCode.DrmRequestFailed
      PlaybackException.ERROR_CODE_DRM_CONTENT_ERROR -> SourceErrorCode.DrmGeneral
      PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED -> SourceErrorCode.DrmRequestFailed
      PlaybackException.ERROR_CODE_DRM_DISALLOWED_OPERATION -> SourceErrorCode.DrmDisallowedOperation
      PlaybackException.ERROR_CODE_DRM_SYSTEM_ERROR -> SourceErrorCode.DrmGeneral
      // A revoked device is reported as DrmKeyExpired, the same as an expired license.
      PlaybackException.ERROR_CODE_DRM_DEVICE_REVOKED,
      PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED,
        -> SourceErrorCode.DrmKeyExpired

      // live window and decoding errors are mapped to general
      PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW,
      PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED,
      PlaybackException.ERROR_CODE_DECODER_INIT_FAILED,
      PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES,
      PlaybackException.ERROR_CODE_DECODING_FAILED,
        -> SourceErrorCode.General
      else -> SourceErrorCode.General
    }

    return errorCode
  }

  private fun buildErrorDetails(
    e: Exception,
    diagnosticInfo: String?,
    codecInfo: MediaCodecInfo?,
    quality: Format?,
  ): LinkedHashMap<String, Any?> {
    // Every codec and quality field is read through a safe call, so a null codecInfo or quality
    // leaves those entries null instead of failing. The nested quality map is always present with
    // its four keys.
    return linkedMapOf<String, Any?>(
      "error" to e.message,
      "diagnostic_info" to diagnosticInfo,
      "codec_name" to codecInfo?.name,
      "type" to if (MimeTypes.isVideo(codecInfo?.mimeType)) "video" else "audio",
      "secure" to codecInfo?.secure,
      "tunneling" to codecInfo?.tunneling,
      "software" to codecInfo?.softwareOnly,
      "hardware" to codecInfo?.hardwareAccelerated,
      "vendor" to codecInfo?.vendor,
      "quality" to linkedMapOf<String, Any?>(
        "name" to quality?.codecs,
        "bitrate" to quality?.bitrate,
        "peak_bitrate" to quality?.peakBitrate,
        "mimeType" to quality?.containerMimeType,
      ),
      "capabilities" to codecInfo?.capabilities?.toString(),
      "stack_trace" to e.stackTrace.joinToString("\n"),
    )
  }

  private fun mapPlayerErrorCode(e: PlaybackException): PlayerErrorCode {
    // Resources-reclaimed counts as a decoding failure, audio track init and write failures as a
    // general decoder error, and any unlisted code as General.
    return when (e.errorCode) {
      PlaybackException.ERROR_CODE_TIMEOUT -> PlayerErrorCode.Timeout
      PlaybackException.ERROR_CODE_DECODER_INIT_FAILED -> PlayerErrorCode.DecoderInitialization
      PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED -> PlayerErrorCode.DecoderGeneral
      PlaybackException.ERROR_CODE_DECODING_FAILED -> PlayerErrorCode.DecodingFailed
      PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES -> PlayerErrorCode.DecodingExceedsCapabilities
      PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED -> PlayerErrorCode.DecodingUnsupported
      PlaybackException.ERROR_CODE_DECODING_RESOURCES_RECLAIMED -> PlayerErrorCode.DecodingFailed
      PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED,
      PlaybackException.ERROR_CODE_AUDIO_TRACK_WRITE_FAILED,
        -> PlayerErrorCode.DecoderGeneral
      else -> PlayerErrorCode.General
    }
  }
}

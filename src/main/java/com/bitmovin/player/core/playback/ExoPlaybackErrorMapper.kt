/*
 * Turns an ExoPlaybackException into a player or source ErrorEvent. It first builds an ErrorInfo
 * (code, attached data, message) according to the exception type, then chooses the factory method
 * by whether the code is a SourceErrorCode or a PlayerErrorCode. Source and unexpected errors take
 * their code from ErrorMapper and their message from the root cause. Renderer errors are split
 * further into DRM, decoder-initialisation and decoder failures, and the decoder cases carry codec
 * details. An exception type outside the three handled ones, or a code of neither kind, yields
 * null.
 */
package com.bitmovin.player.core.playback

import android.media.MediaCodec.CryptoException
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.core.deficiency.ErrorEventFactory
import com.bitmovin.player.core.deficiency.ExceptionUtils

internal class ExoPlaybackErrorMapper(
    private val deficiencyFactory: ErrorEventFactory
) : ErrorEventMapper {

    /**
     * Used as the message whenever the root cause's message is null or blank; errorCode 4001 gives
     * "(internal code 4001)".
     */
    private fun ExoPlaybackException.formatInternalCode(): String {
        return "(internal code ${this.errorCode})"
    }

    private fun ExoPlaybackException.sourceError(): ErrorInfo {
        // The message comes from the deepest cause, while the attached data is the direct
        // sourceException.
        val exception = ExceptionUtils.getRootCause(this)
        val errorCode = ErrorMapper.toSourceErrorCode(this)

        val message = exception.message?.takeUnless {
            it.isBlank()
        } ?: formatInternalCode()

        return ErrorInfo(errorCode, sourceException, message)
    }

    private fun ExoPlaybackException.rendererError(): ErrorInfo {
        // The root cause decides the DRM case, but the decoder cases test the direct renderer
        // exception, so a CryptoException at the bottom of the chain takes precedence over the
        // decoder types.
        val exception = ExceptionUtils.getRootCause(rendererException)
        val currentException = rendererException
        val errorCode = ErrorMapper.toPlayerErrorCode(this)

        return when {
            exception is CryptoException -> {
                drmError(exception)
            }
            currentException is MediaCodecRenderer.DecoderInitializationException -> {
                decoderInitError(currentException)
            }
            currentException is MediaCodecDecoderException -> {
                decoderError(currentException)
            }
            else -> {
                val message = exception.message?.takeUnless {
                    it.isBlank()
                } ?: formatInternalCode()
                // Other renderer failures attach the root cause itself as data.
                ErrorInfo(errorCode, exception, message)
            }
        }
    }

    private fun ExoPlaybackException.unexpectedError(): ErrorInfo {
        val errorCode = ErrorMapper.toPlayerErrorCode(this)

        // Like source errors, the message comes from the root cause while the direct
        // unexpectedException is attached.
        val exception = ExceptionUtils.getRootCause(unexpectedException)
        val message = exception.message?.takeUnless {
            it.isBlank()
        } ?: formatInternalCode()

        return ErrorInfo(errorCode, unexpectedException, message)
    }

    override fun toErrorEvent(exoError: ExoPlaybackException): ErrorEvent? {
        val errorInfo = when (exoError.type) {
            ExoPlaybackException.TYPE_SOURCE -> exoError.sourceError()
            ExoPlaybackException.TYPE_RENDERER -> exoError.rendererError()
            ExoPlaybackException.TYPE_UNEXPECTED -> exoError.unexpectedError()
            else -> null
        }

        return errorInfo?.let { toErrorEvent(it) }
    }

    private fun toErrorEvent(it: ErrorInfo): ErrorEvent? {
        // The code's type selects the factory; a code that is neither kind, including null, gives
        // no event.
        return when (val errorCode = it.errorCode) {
            is SourceErrorCode -> {
                deficiencyFactory.createSourceError(
                    errorCode,
                    it.data,
                    it.message
                )
            }
            is PlayerErrorCode -> deficiencyFactory.createPlayerError(
                errorCode,
                it.data,
                it.message
            )
            else -> null
        }
    }

    private fun ExoPlaybackException.decoderInitError(currentException: MediaCodecRenderer.DecoderInitializationException): ErrorInfo {
        val data = ErrorMapper.toErrorDetails(
            currentException,
            currentException.diagnosticInfo,
            currentException.codecInfo,
            rendererFormat
        )
        // Each fallback decoder that has codec info becomes an ordered map of its name and
        // software/hardware flags; entries without codecInfo are dropped.
        val fallbackChain = ErrorMapper.getFallbackChain(currentException)
            .mapNotNull {
                it.codecInfo
            }
            .map {
                linkedMapOf(
                    "name" to it.name,
                    "software" to it.softwareOnly,
                    "hardware" to it.hardwareAccelerated,
                )
            }

        // Two extra keys are added to the details map built by toErrorDetails.
        data["secure_decoder_required"] = currentException.secureDecoderRequired
        data["fallback_decoders"] = fallbackChain

        // Type video, codec name X and two fallbacks give "video decoder X, attempted to use 2
        // fallback decoders"; if those keys are absent from data the text reads null.
        val message = buildString {
            append("${data["type"]} decoder ${data["codec_name"]}")
            if (fallbackChain.isNotEmpty()) {
                append(", attempted to use ${fallbackChain.size} fallback decoders")
            }
        }

        val baseErrorCode = ErrorMapper.toPlayerErrorCode(this)
        val fallbackErrorCode = PlayerErrorCode.DecoderGeneral
        // A missing or General code is narrowed to DecoderGeneral, and any more specific code from
        // ErrorMapper is kept.
        val errorCode = when (baseErrorCode) {
            null,
            PlayerErrorCode.General -> fallbackErrorCode
            else -> baseErrorCode
        }

        return ErrorInfo(errorCode, data, message)
    }

    private fun ExoPlaybackException.decoderError(currentException: MediaCodecDecoderException): ErrorInfo {
        val data = ErrorMapper.toErrorDetails(
            currentException,
            currentException.diagnosticInfo,
            currentException.codecInfo,
            rendererFormat
        )

        // Same message format as initialisation failures, but with no fallback part because no
        // chain is read here.
        val message = buildString {
            append("${data["type"]} decoder ${data["codec_name"]}")
        }

        val baseErrorCode = ErrorMapper.toPlayerErrorCode(this)
        val fallbackErrorCode = PlayerErrorCode.DecoderGeneral

        val errorCode = when (baseErrorCode) {
            null,
            PlayerErrorCode.General -> fallbackErrorCode
            else -> baseErrorCode
        }

        return ErrorInfo(errorCode, data, message)
    }

    private fun ExoPlaybackException.drmError(crypto: CryptoException): ErrorInfo {
        // Only an expired key is singled out; every other crypto error code maps to DrmGeneral,
        // and both are source codes even though they come from the renderer path.
        val errorCode = if (crypto.errorCode == CryptoException.ERROR_KEY_EXPIRED) {
            SourceErrorCode.DrmKeyExpired
        } else {
            SourceErrorCode.DrmGeneral
        }

        val message = crypto.message?.takeUnless {
            it.isBlank()
        } ?: formatInternalCode()

        return ErrorInfo(errorCode, crypto, message)
    }
}

/*
 * Maps deficiency codes to Android string resource ids and formats the resolved string.
 * getErrorStringId and getWarningStringId dispatch on the code's category (player, source or
 * offline) to a per-category when, and return null when the category or the specific code has no
 * string. formatString loads the resource and substitutes the placeholders {{0}}, {{1}}, and so
 * on, by the replacements in order.
 */
package com.bitmovin.player.core.deficiency

import android.content.Context
import androidx.annotation.StringRes
import com.bitmovin.player.api.deficiency.ErrorCode
import com.bitmovin.player.api.deficiency.OfflineErrorCode
import com.bitmovin.player.api.deficiency.OfflineWarningCode
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.deficiency.WarningCode
import com.bitmovin.player.core.R

internal fun formatString(context: Context, @StringRes stringId: Int, vararg replacements: String): String {
     return replacePlaceholders(context, stringId, *replacements)
}

/**
 * Replacements are applied one index at a time, so the text "Failed {{0}} after {{1}}" with the
 * replacements "load" and "3s" becomes "Failed load after 3s". Every occurrence of a placeholder
 * is replaced, placeholders without a replacement stay as literal text, and surplus replacements
 * are ignored. A replacement that itself contains a later placeholder such as "{{1}}" is rewritten
 * by the next step.
 */
private fun replacePlaceholders(context: Context, @StringRes stringId: Int, vararg replacements: String): String {
    return replacements
        .foldIndexed(context.getString(stringId)) { i, r, v -> r.replace("{{$i}}", v) }
}

@StringRes
internal fun getErrorStringId(code: ErrorCode): Int? {
    return findErrorStringId(code)
}

@StringRes
internal fun getWarningStringId(code: WarningCode): Int? {
    return findWarningStringId(code)
}

@StringRes
private fun playerErrorStringId(code: PlayerErrorCode): Int {
    // This when has no else branch and returns a non-null Int, so the compiler requires every
    // PlayerErrorCode value to be listed here.
    return when (code) {
        PlayerErrorCode.General -> R.string.player_general_error
        PlayerErrorCode.LicenseKeyNotFound -> R.string.license_key_not_found
        PlayerErrorCode.LicenseAuthenticationFailed -> R.string.license_authentication_failed
        PlayerErrorCode.DecoderGeneral -> R.string.player_decoding_general_error
        PlayerErrorCode.DecoderInitialization -> R.string.player_decoding_initialization_error
        PlayerErrorCode.DecodingFailed -> R.string.player_decoding_failed_error
        PlayerErrorCode.DecodingUnsupported -> R.string.player_decoding_unsupported_error
        PlayerErrorCode.DecodingExceedsCapabilities -> R.string.player_decoding_capabilities_error
        PlayerErrorCode.Timeout -> R.string.player_timeout_error
        PlayerErrorCode.InconsistentStateInIntegration -> R.string.player_inconsistent_integration_state
    }
}

@StringRes
private fun sourceErrorStringId(code: SourceErrorCode): Int? {
    // Because of the else branch, source error codes not listed here return null, and
    // resolveMessage turns that into an empty message.
    return when (code) {
        SourceErrorCode.General -> R.string.source_general_error
        SourceErrorCode.DrmGeneral -> R.string.drm_general
        SourceErrorCode.DrmUnsupported -> R.string.drm_unsupported
        SourceErrorCode.DrmRequestFailed -> R.string.drm_request_failed
        SourceErrorCode.DrmKeyExpired -> R.string.drm_key_expired
        SourceErrorCode.Io -> R.string.source_io_general_error
        SourceErrorCode.ConnectionFailed -> R.string.source_io_connection_error
        SourceErrorCode.ConnectionTimeout -> R.string.source_io_timeout_error
        SourceErrorCode.HttpStatusCode -> R.string.source_io_http_status_error
        SourceErrorCode.ClearTextConnection -> R.string.source_io_clear_text_error
        else -> null
    }
}

@StringRes
private fun offlineErrorStringId(code: OfflineErrorCode): Int {
    // This when is exhaustive like the player mapping, and the offline DRM codes reuse the same
    // drm_general and drm_unsupported strings as the source DRM errors.
    return when (code) {
        OfflineErrorCode.General -> R.string.offline_general_error
        OfflineErrorCode.DownloadFailed -> R.string.offline_download_failed
        OfflineErrorCode.InsufficientStorage -> R.string.offline_insufficient_storage
        OfflineErrorCode.FileAccessDenied -> R.string.file_access_denied
        OfflineErrorCode.FolderLocked -> R.string.folder_locked
        OfflineErrorCode.DeadLock -> R.string.dead_lock
        OfflineErrorCode.NoOptionsAvailable -> R.string.no_options_available
        OfflineErrorCode.DrmGeneral -> R.string.drm_general
        OfflineErrorCode.DrmUnsupported -> R.string.drm_unsupported
    }
}

@StringRes
@SuppressWarnings("ElseCaseInsteadOfExhaustiveWhen")
private fun playerWarningStringId(code: PlayerWarningCode): Int? {
    // Only General has a string, so every other player warning code yields null and an empty
    // message.
    return when (code) {
        PlayerWarningCode.General -> R.string.player_general_warning
        else -> null
    }
}

@StringRes
private fun sourceWarningStringId(code: SourceWarningCode): Int? {
    // Source warning codes not listed here, including General, fall to else and get no string.
    return when (code) {
        SourceWarningCode.UnsupportedCodecOrFormat -> R.string.unsupported_codec_or_format
        SourceWarningCode.ThumbnailLoadingFailed -> R.string.thumbnail_loading_failed
        SourceWarningCode.ThumbnailParsingFailed -> R.string.thumbnail_parsing_failed
        SourceWarningCode.SubtitleLoadingFailed -> R.string.subtitle_parsing_failed
        SourceWarningCode.SubtitleParsingFailed -> R.string.subtitle_parsing_failed
        SourceWarningCode.MetadataParsingFailed -> R.string.metadata_parsing_failed
        else -> null
    }
}

@StringRes
@SuppressWarnings("ElseCaseInsteadOfExhaustiveWhen")
private fun offlineWarningStringId(code: OfflineWarningCode): Int? {
    return when (code) {
        // Only General has a string, and every other offline warning code yields null.
        OfflineWarningCode.General -> R.string.offline_general_warning
        else -> null
    }
}

@StringRes
@Suppress("ReturnCount")
private fun findErrorStringId(code: ErrorCode): Int? {
    // The else branch covers ErrorCode implementations outside the three known categories, which
    // get no string.
    return when (code) {
        is PlayerErrorCode -> playerErrorStringId(code)
        is SourceErrorCode -> sourceErrorStringId(code)
        is OfflineErrorCode -> offlineErrorStringId(code)
        else -> null
    }
}

@StringRes
@Suppress("ReturnCount")
private fun findWarningStringId(code: WarningCode): Int? {
    // As with errors, any WarningCode outside these three categories resolves to null.
    return when (code) {
        is PlayerWarningCode -> playerWarningStringId(code)
        is SourceWarningCode -> sourceWarningStringId(code)
        is OfflineWarningCode -> offlineWarningStringId(code)
        else -> null
    }
}

/*
 * Converts a subtitle track into a Media3 subtitle configuration and then into a Format, and
 * checks whether the player has a text renderer that handles that Format. SubtitleSourceResolver
 * chains these three steps to decide which subtitle tracks become sources.
 */
package com.bitmovin.player.core.source2

import android.net.Uri

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem.SubtitleConfiguration
import androidx.media3.exoplayer.ExoPlaybackException

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.core.exoplayer.ExoPlayerWrapper
import com.bitmovin.player.core.media.MimeTypeResolver

// Returns null when no mime type is given and none can be derived from the url
fun SubtitleTrack.toSubtitleConfiguration(): SubtitleConfiguration? {
    val mimeType = mimeType ?: MimeTypeResolver.mimeTypeFromUrl(url) ?: return null

    return SubtitleConfiguration.Builder(Uri.parse(url))
        .setId(id)
        .setMimeType(mimeType)
        .setLanguage(language)
        .setLabel(label)
        .setSelectionFlags(if (isDefault) C.SELECTION_FLAG_DEFAULT else C.SELECTION_FLAG_AUTOSELECT)
        .setRoleFlags(if (isForced) 1048576 else C.ROLE_FLAG_SUBTITLE)
        .build()
}

fun SubtitleConfiguration.toFormat(): Format =
    Format.Builder()
        .setSampleMimeType(mimeType)
        .setLanguage(language)
        .setSelectionFlags(selectionFlags)
        .setRoleFlags(roleFlags)
        .setLabel(label)
        .setId(id)
        .build()

@Throws(ExoPlaybackException::class)
fun hasTextRenderer(exoPlayer: ExoPlayerWrapper, format: Format): Boolean =
    (0 until exoPlayer.rendererCount)
        .any { index ->
            exoPlayer.getRendererType(index) == C.TRACK_TYPE_TEXT &&
                exoPlayer.rendererCapabilities[index].supportsFormat(format) >= C.FORMAT_HANDLED
        }

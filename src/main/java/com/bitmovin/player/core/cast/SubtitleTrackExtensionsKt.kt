/*
 * Converts SubtitleTrack models into Cast MediaTrack text tracks for the receiver. toMediaTracks
 * numbers a list by position and builds each track. toCastRoles translates the track's role
 * values, plus a forced-subtitle role when the track is forced, into Cast role constants.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.media.MediaTrackRole
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.core.media.MimeTypeResolver
import com.bitmovin.player.core.track.TrackRoleValues
import com.google.android.gms.cast.MediaTrack

internal fun SubtitleTrack.toMediaTrack(id: Long): MediaTrack {
    val trackBuilder = MediaTrack.Builder(id, MediaTrack.TYPE_TEXT)

    trackBuilder.setName(label)
    trackBuilder.setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
    trackBuilder.setContentId(url)
    trackBuilder.setLanguage(language)
    trackBuilder.setRoles(toCastRoles())
    // An explicit mime type wins; otherwise the type is inferred from the track URL.
    trackBuilder.setContentType(mimeType ?: MimeTypeResolver.getMimeType(url))
    return trackBuilder.build()
}

private fun SubtitleTrack.toCastRoles(): List<String> {
    var rolesToMap = roles

    // A forced track gets a ForcedSubtitle role appended only when none is present, so the flag
    // never produces a second copy of that Cast role.
    if (isForced && rolesToMap.none { role -> role.value == TrackRoleValues.ForcedSubtitle.value }) {
        rolesToMap = rolesToMap + MediaTrackRole(
            "",
            TrackRoleValues.ForcedSubtitle.value
        )
    }

    // Role values with no Cast equivalent are dropped rather than failing the conversion.
    return rolesToMap.mapNotNull { role ->
        when (role.value) {
            TrackRoleValues.Main.value -> MediaTrack.ROLE_MAIN
            TrackRoleValues.Alternate.value -> MediaTrack.ROLE_ALTERNATE
            TrackRoleValues.Supplementary.value -> MediaTrack.ROLE_SUPPLEMENTARY
            TrackRoleValues.Commentary.value -> MediaTrack.ROLE_COMMENTARY
            TrackRoleValues.Dub.value -> MediaTrack.ROLE_DUB
            TrackRoleValues.Emergency.value -> MediaTrack.ROLE_EMERGENCY
            TrackRoleValues.Caption.value -> MediaTrack.ROLE_CAPTION
            TrackRoleValues.Subtitle.value -> MediaTrack.ROLE_SUBTITLE
            TrackRoleValues.Sign.value -> MediaTrack.ROLE_SIGN
            TrackRoleValues.Description.value -> MediaTrack.ROLE_DESCRIPTION
            TrackRoleValues.ForcedSubtitle.value -> MediaTrack.ROLE_FORCED_SUBTITLE
            else -> null
        }
    }
}

/**
 * Track ids are list positions, so three tracks get ids 0, 1 and 2, and ids repeat across
 * separately converted lists.
 */
internal fun List<SubtitleTrack>.toMediaTracks(): List<MediaTrack> =
    mapIndexed { index, track -> track.toMediaTrack(index.toLong()) }

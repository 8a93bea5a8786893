/*
 * Adapts media3 Format metadata into player-level track information. Role flag bits become a list
 * of DASH role descriptors, and small predicates read role flags, selection flags, width and
 * attached custom data. Custom data is reached only through a safe cast, so other objects give
 * null. A separate score threshold decides whether a MediaFilter level admits a candidate.
 */
package com.bitmovin.player.core.format2

import androidx.media3.common.C
import androidx.media3.common.Format
import com.bitmovin.player.api.media.MediaFilter
import com.bitmovin.player.api.media.MediaTrackRole
import com.bitmovin.player.core.format.CustomFormatData
import com.bitmovin.player.core.media.hasFlag
import com.bitmovin.player.core.track.TrackRoleValues

/**
 * Every role built below uses this one scheme, so each value is read as a DASH role name.
 */
private const val DASH_ROLE_SCHEME_URI = "urn:mpeg:dash:role:2011"

// Role flag marking forced subtitles.
private const val ROLE_FLAG_FORCED_SUBTITLE = 0x100000

/**
 * Higher scores pass stricter levels: a score of 3 passes Loose but not Strict, and None admits
 * any score, even a negative one.
 */
internal fun MediaFilter.includes(score: Int): Boolean = when (this) {
    MediaFilter.Strict -> score >= 4
    MediaFilter.Loose -> score >= 3
    MediaFilter.None -> true
}

/**
 * The safe cast returns null both when customData is absent and when it holds another type.
 */
private fun Format.getCustomData(): CustomFormatData? {
    return customData as? CustomFormatData
}

/**
 * Each set flag adds one role in this fixed order, so flags MAIN and SUBTITLE give [Main,
 * Subtitle], and zero flags give an empty list.
 */
internal fun Format.getTrackRoles(): List<MediaTrackRole> {
    val roles = mutableListOf<MediaTrackRole>()
    if (roleFlags and C.ROLE_FLAG_MAIN != 0) {
        roles.add(MediaTrackRole(schemeIdUri = DASH_ROLE_SCHEME_URI, value = TrackRoleValues.Main.value))
    }
    if (roleFlags and C.ROLE_FLAG_ALTERNATE != 0) {
        roles.add(MediaTrackRole(schemeIdUri = DASH_ROLE_SCHEME_URI, value = TrackRoleValues.Alternate.value))
    }
    if (roleFlags and C.ROLE_FLAG_SUPPLEMENTARY != 0) {
        roles.add(MediaTrackRole(schemeIdUri = DASH_ROLE_SCHEME_URI, value = TrackRoleValues.Supplementary.value))
    }
    if (roleFlags and C.ROLE_FLAG_COMMENTARY != 0) {
        roles.add(MediaTrackRole(schemeIdUri = DASH_ROLE_SCHEME_URI, value = TrackRoleValues.Commentary.value))
    }
    if (roleFlags and C.ROLE_FLAG_DUB != 0) {
        roles.add(MediaTrackRole(schemeIdUri = DASH_ROLE_SCHEME_URI, value = TrackRoleValues.Dub.value))
    }
    if (roleFlags and C.ROLE_FLAG_EMERGENCY != 0) {
        roles.add(MediaTrackRole(schemeIdUri = DASH_ROLE_SCHEME_URI, value = TrackRoleValues.Emergency.value))
    }
    // Three flags collapse into one Caption entry, so a track with both the caption and
    // transcribes-dialog bits still gets a single Caption.
    if (roleFlags and C.ROLE_FLAG_CAPTION != 0 ||
        roleFlags and C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND != 0 ||
        roleFlags and C.ROLE_FLAG_TRANSCRIBES_DIALOG != 0
    ) {
        roles.add(MediaTrackRole(schemeIdUri = DASH_ROLE_SCHEME_URI, value = TrackRoleValues.Caption.value))
    }
    // Easy-to-read is reported as Subtitle, not as its own role.
    if (roleFlags and C.ROLE_FLAG_SUBTITLE != 0 || roleFlags and C.ROLE_FLAG_EASY_TO_READ != 0) {
        roles.add(MediaTrackRole(schemeIdUri = DASH_ROLE_SCHEME_URI, value = TrackRoleValues.Subtitle.value))
    }
    if (roleFlags and C.ROLE_FLAG_SIGN != 0) {
        roles.add(MediaTrackRole(schemeIdUri = DASH_ROLE_SCHEME_URI, value = TrackRoleValues.Sign.value))
    }
    if (roleFlags and C.ROLE_FLAG_DESCRIBES_VIDEO != 0) {
        roles.add(MediaTrackRole(schemeIdUri = DASH_ROLE_SCHEME_URI, value = TrackRoleValues.Description.value))
    }
    if (roleFlags and ROLE_FLAG_FORCED_SUBTITLE != 0) {
        roles.add(MediaTrackRole(schemeIdUri = DASH_ROLE_SCHEME_URI, value = TrackRoleValues.ForcedSubtitle.value))
    }
    if (roleFlags and C.ROLE_FLAG_ENHANCED_DIALOG_INTELLIGIBILITY != 0) {
        roles.add(
            MediaTrackRole(
                schemeIdUri = DASH_ROLE_SCHEME_URI,
                value = TrackRoleValues.EnhancedAudioIntelligibility.value,
            ),
        )
    }
    // Returns a copy of the built list.
    return roles.toList()
}

/**
 * True if either the forced-subtitle role bit or the forced selection flag is set.
 */
internal fun Format.isForcedOrDefault(): Boolean {
    return roleFlags hasFlag ROLE_FLAG_FORCED_SUBTITLE || selectionFlags hasFlag C.SELECTION_FLAG_FORCED
}

/**
 * Only the trick-play role counts as special.
 */
internal fun Format.hasSpecialRole(): Boolean {
    return roleFlags hasFlag C.ROLE_FLAG_TRICK_PLAY
}

/**
 * Format.NO_VALUE marks an unknown width.
 */
internal fun Format.hasVideoWidth(): Boolean {
    return width != Format.NO_VALUE
}

internal fun Format.getCustomId(): String? {
    return getCustomData()?.associatedLanguage
}

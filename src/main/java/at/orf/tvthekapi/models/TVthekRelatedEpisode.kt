/*
 * Holds one related episode decoded from snake_case JSON by a Moshi-generated adapter, with each
 * @Json name mapping a key to its property. Nullable properties may be missing or null in the
 * payload, but a missing non-null property such as genreTitle, headline or shareBody makes
 * decoding fail. The three LocalDateTime fields need a matching adapter registered on the Moshi
 * instance.
 */
package at.orf.tvthekapi.models

import at.orf.tvthekapi.util.toEncryptedEpisodeId

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.datetime.LocalDateTime

/**
 * Data model for a related episode without a player url.
 */
@JsonClass(generateAdapter = true)
data class TVthekRelatedEpisode(
    val id: Int,
    val title: String,
    val date: LocalDateTime,
    @Json(name = "is_oegs") val isOegs: Boolean,
    @Json(name = "duration_seconds") val durationSeconds: Int,
    @Json(name = "has_subtitle") val hasSubtitle: Boolean,
    @Json(name = "has_active_youth_protection") val hasActiveYouthProtection: Boolean?,
    val focus: Boolean?,
    val countdown: String?,
    val livedate: LocalDateTime?,
    val killdate: LocalDateTime?,
    @Json(name = "is_archive") val isArchive: Boolean?,
    @Json(name = "genre_id") val genreId: Int?,
    @Json(name = "genre_title") val genreTitle: String,
    val headline: String,
    @Json(name = "main_channel_id") val mainChannelId: Int?,
    @Json(name = "time_section") val timeSection: String?,
    @Json(name = "vod_ressort") val vodRessort: String?,
    @Json(name = "two_channel_audio") val twoChannelAudio: Boolean,
    val right: String?,
    @Json(name = "sub_headline") val subHeadline: String?,
    val description: String?,
    @Json(name = "teaser_text") val teaserText: String?,
    @Json(name = "age_classification") val ageClassification: String?,
    @Json(name = "video_type") val videoType: String,
    @Json(name = "youth_protection_type") val youthProtectionType: String?,
    @Json(name = "has_youth_protection") val hasYouthProtection: Boolean?,
    @Json(name = "production_country")val productionCountry: String?,
    @Json(name = "production_year")val productionYear: Int?,
    @Json(name = "_links") val links: Map<String, Any>?,
    @Json(name = "_embedded") val embedded: TVthekEmbedded,
    @Json(name = "share_body") val shareBody: String

) {
    // The id is encoded once, when the object is built. Because this value is declared in the
    // body, equals, hashCode and toString ignore it, and copy with a new id computes it again.
    @Suppress("SpellCheckingInspection")
    val encryptedId: String = this.id.toEncryptedEpisodeId()
}

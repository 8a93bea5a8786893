/*
 * Holds one episode record from the API's JSON as an immutable value, which Moshi decodes through
 * an adapter generated at compile time. Each constructor property is filled from one JSON key.
 * That key is the snake_case name in its Json annotation or, where there is none, the property
 * name itself, so genreId, livedate and killdate are read from keys spelled exactly that way.
 * Properties marked override supply the members of TVthekElement and the five trait interfaces, so
 * code working through those interfaces reads the same values from an episode. Equality, hashing
 * and copy cover every listed property.
 */
package at.orf.tvthekapi.models

import at.orf.tvthekapi.models.traits.TVthekAccessibilityInfo
import at.orf.tvthekapi.models.traits.TVthekKillDateInfo
import at.orf.tvthekapi.models.traits.TVthekProductionInfo
import at.orf.tvthekapi.models.traits.TVthekSpriteSourceInfo
import at.orf.tvthekapi.models.traits.TVthekYouthProtectionInfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.datetime.LocalDateTime

/**
 * The generated adapter throws a JsonDataException when a key is missing or null for a
 * non-nullable property such as title, sources or duration_seconds, so one absent field fails the
 * whole episode. Nullable properties like killdate or website simply become null. Nested values
 * such as _embedded, _links and both TVthekSources objects are decoded by their own adapters. The
 * LocalDateTime fields need an adapter for that kotlinx.datetime type registered on the Moshi
 * instance, since Moshi has none built in. A JSON value of "duration_seconds": 1800 ends up as
 * durationSeconds = 1800 without conversion.
 */
@JsonClass(generateAdapter = true)
data class TVthekEpisode(
    override val id: Int,
    val title: String,
    val date: LocalDateTime,
    @Json(name = "is_oegs") val isOegs: Boolean,
    val type: String,
    @Json(name = "hide_latest_episodes") val hideLatestEpisodes: Boolean,
    @Json(name = "segments_complete") val segmentsComplete: Boolean,
    val growing: Boolean,
    @Json(name = "growing_type") val growingType: String,
    @Json(name = "hide_in_new_section") val hideInNewSection: Boolean,
    @Json(name = "hide_in_schedule_section") val hideInScheduleSection: Boolean,
    @Json(name = "audio_description_service_available") override val audioDescriptionServiceAvailable: Boolean,
    @Json(name = "exact_duration") val exactDuration: Int,
    @Json(name = "_embedded") override val embedded: TVthekEmbedded,
    @Json(name = "duration_seconds") val durationSeconds: Int,
    @Json(name = "episodes_reference") val episodesReference: String,
    @Json(name = "has_subtitle") val hasSubtitle: Boolean,
    @Json(name = "statistics_type") val statisticsType: String,
    @Json(name = "statistics_source") val statisticsSource: String,
    @Json(name = "share_subject") val shareSubject: String,
    val countdown: String,
    @Json(name = "show_countdown") val showCountdown: Boolean,
    val livedate: LocalDateTime?,
    @Json(name = "livedate_extern") val livedateExtern: LocalDateTime?,
    override val killdate: LocalDateTime?,
    @Json(name = "killdate_extern") override val killdateExtern: LocalDateTime?,
    @Json(name = "is_gapless") val isGapless: Boolean,
    @Json(name = "is_gapless_austria") val isGaplessAustria: Boolean,
    @Json(name = "profile_title") override val profileTitle: String?,
    @Json(name = "is_archive") val isArchive: Boolean,
    @Json(name = "related_audiodescription_episode_title") val relatedAudiodescriptionEpisodeTitle: String?,
    @Json(name = "related_audiodescription_episode_image_url") val relatedAudiodescriptionEpisodeImageUrl: String?,
    @Json(name = "related_oegs_episode_title") val relatedOegsEpisodeTitle: String?,
    @Json(name = "related_oegs_episode_image_url") val relatedOegsEpisodeImageUrl: String?,
    override val genreId: Int?,
    @Json(name = "genre_title") override val genreTitle: String,
    val website: String?,
    override val headline: String,
    @Json(name = "encrypted_id") override val encryptedId: String,
    @Json(name = "gapless_sources_austria") val gaplessSourcesAustria: TVthekSources,
    val uhd: Boolean,
    @Json(name = "delete_date") val deleteDate: LocalDateTime?,
    @Json(name = "two_channel_audio") override val twoChannelAudio: Boolean,
    @Json(name = "closing_credits_duration_seconds") val closingCreditsDurationSeconds: Int,
    override val right: String?,
    @Json(name = "share_body") override val shareBody: String,
    @Json(name = "adition_advertising_query_string") override val aditionAdvertisingQueryString: String,
    @Json(name = "advertising_mapping") override val advertisingMapping: TVthekAdvertisingMapping,
    override val sources: TVthekSources,
    @Json(name = "drm_token") override val drmToken: String?,
    @Json(name = "drm_token_multikey") override val drmTokenMultikey: String?,
    @Json(name = "is_drm_protected") override val isDrmProtected: Boolean,
    override val description: String?,
    @Json(name = "teaser_text") override val teaserText: String?,
    @Json(name = "teaser_title") override val teaserTitle: String?,
    @Json(name = "show_display_ads") override val showDisplayAds: Boolean,
    @Json(name = "show_instream_ads") override val showInstreamAds: Boolean,
    @Json(name = "age_classification") override val ageClassification: String?,
    @Json(name = "field_descriptor") override val fieldDescriptor: String?,
    @Json(name = "video_type") override val videoType: String,
    @Json(name = "production_country") override val productionCountry: String?,
    @Json(name = "production_country_is_europe") override val productionCountryIsEurope: Boolean,
    @Json(name = "production_year") override val productionYear: Int?,
    @Json(name = "updated_at") override val updatedAt: LocalDateTime,
    @Json(name = "orf_label") val orfLabel: String?,
    @Json(name = "sprite_sources") override val spriteSources: TVthekSpriteSources?,
    @Json(name = "ai_subtitles") override val aiSubtitles: Boolean,
    @Json(name = "_links") override val links: TVthekLinks?
) : TVthekElement, TVthekKillDateInfo, TVthekProductionInfo, TVthekYouthProtectionInfo, TVthekAccessibilityInfo, TVthekSpriteSourceInfo

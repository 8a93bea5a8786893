/*
 * Describes one video segment decoded from JSON, holding its titles, dates, durations, ad flags,
 * DRM tokens, stream sources and embedded or linked data. Moshi builds the decoder from the
 * constructor. The properties marked override fill in members of the element, kill-date and
 * sprite-source interfaces, so code written against those interfaces can read a segment without
 * knowing its full shape. Because it is a data class, equality, hashing and copy cover every
 * constructor property.
 */
package at.orf.tvthekapi.models

import at.orf.tvthekapi.models.traits.TVthekKillDateInfo
import at.orf.tvthekapi.models.traits.TVthekSpriteSourceInfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.datetime.LocalDateTime

@JsonClass(generateAdapter = true)
data class TVthekSegment(
    override val id: Int,
    val title: String,
    val position: Int?,
    val enabled: Boolean,
    val state: String,
    @Json(name = "jump_mark") val jumpMark: Boolean,
    val voez: Boolean,
    @Json(name = "voez_ads_allowed") val voezAdsAllowed: Boolean,
    @Json(name = "episode_id") val episodeId: Int?,
    @Json(name = "episode_date") val episodeDate: LocalDateTime?,
    @Json(name = "date_as_string") val dateAsString: String,
    @Json(name = "duration_seconds") val durationSeconds: Int,
    @Json(name = "exact_duration") val exactDuration: Int,
    @Json(name = "_embedded") override val embedded: TVthekEmbedded,
    @Json(name = "duration_as_string") val durationAsString: String,
    @Json(name = "encrypted_id") override val encryptedId: String,
    @Json(name = "share_subject") val shareSubject: String,
    val livedate: LocalDateTime?,
    @Json(name = "livedate_extern") val livedateExtern: LocalDateTime?,
    @Json(name = "killdate_extern") override val killdateExtern: LocalDateTime?,
    override val killdate: LocalDateTime?,
    @Json(name = "is_archive") val isArchive: Boolean,
    override val headline: String,
    @Json(name = "sub_headline") val subHeadline: String,
    @Json(name = "show_countdown") val showCountdown: Boolean,
    override val right: String?,
    @Json(name = "show_display_ads") override val showDisplayAds: Boolean,
    @Json(name = "show_instream_ads") override val showInstreamAds: Boolean,
    @Json(name = "episodes_reference") val episodesReference: String,
    @Json(name = "disable_display_ads_orf_platforms") val disableDisplayAdsOrfPlatforms: Boolean,
    @Json(name = "disable_instream_ads_orf_platforms") val disableInstreamAdsOrfPlatforms: Boolean,
    @Json(name = "genre_id") override val genreId: Int?,
    @Json(name = "genre_title") override val genreTitle: String,
    @Json(name = "profile_title") override val profileTitle: String?,
    @Json(name = "share_body") override val shareBody: String,
    @Json(name = "adition_advertising_query_string") override val aditionAdvertisingQueryString: String,
    override val sources: TVthekSources,
    @Json(name = "drm_token") override val drmToken: String?,
    @Json(name = "drm_token_multikey") override val drmTokenMultikey: String?,
    @Json(name = "is_drm_protected") override val isDrmProtected: Boolean,
    override val description: String?,
    @Json(name = "teaser_text") override val teaserText: String?,
    @Json(name = "teaser_title") override val teaserTitle: String?,
    @Json(name = "video_stream_url") val videoStreamUrl: String?,
    @Json(name = "video_file_name") val videoFileName: String?,
    @Json(name = "video_type") override val videoType: String,
    @Json(name = "updated_at") override val updatedAt: LocalDateTime,
    @Json(name = "sprite_sources") override val spriteSources: TVthekSpriteSources?,
    @Json(name = "advertising_mapping") override val advertisingMapping: TVthekAdvertisingMapping,
    @Json(name = "videobumper") val videoBumper: TVthekVideoBumper?,
    @Json(name = "SSA") val ssa: SSA?,
    @Json(name = "ai_subtitles") override val aiSubtitles: Boolean,
    @Json(name = "_links") override val links: TVthekLinks?,
): TVthekElement, TVthekKillDateInfo, TVthekSpriteSourceInfo

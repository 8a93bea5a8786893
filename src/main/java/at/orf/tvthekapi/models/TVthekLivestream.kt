/*
 * Describes one livestream entry as it comes from JSON, for decoding with Moshi. The class
 * implements TVthekElement and three trait interfaces, and the properties marked override supply
 * those interfaces' members. Code that works with elements in general can read those shared
 * members, while the livestream-only fields stay available on the concrete type. There is no logic
 * here: each property is filled once by the adapter Moshi generates and is immutable afterwards.
 */
package at.orf.tvthekapi.models

import at.orf.tvthekapi.models.traits.TVthekAccessibilityInfo
import at.orf.tvthekapi.models.traits.TVthekProductionInfo
import at.orf.tvthekapi.models.traits.TVthekYouthProtectionInfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.datetime.LocalDateTime

@JsonClass(generateAdapter = true)
public data class TVthekLivestream(
    override val id: Int,
    @Json(name = "is_oegs")
    val isOegs: Boolean?,
    @Json(name = "is_rerun")
    val isRerun: Boolean?,
    @Json(name = "text_headline")
    val textHeadline: String?,
    val text: String?,
    @Json(name = "restart_enabled")
    val restartEnabled: Boolean?,
    @Json(name = "extra_headline")
    val extraHeadline: String?,
    @Json(name = "ad_block_title")
    val adBlockTitle: String,
    @Json(name = "show_ad_block")
    val showAdBlock: Boolean,
    @Json(name = "ad_block_duration")
    val adBlockDuration: Int,
    @Json(name = "regular_available_livestream")
    val regularAvailableLivestream: Boolean,
    @Json(name = "timeshift_available_livestream")
    val timeshiftAvailableLivestream: Boolean,
    val title: String,
    @Json(name = "profile_title")
    override val profileTitle: String?,
    @Json(name = "exact_duration")
    val exactDuration: Int,
    @Json(name = "encrypted_id")
    override val encryptedId: String,
    @Json(name = "subtitle_active")
    val subtitleActive: Boolean,
    @Json(name = "SSA")
    val ssa: SSA,
    val start: String,
    val end: String,
    val restart: Boolean?,
    @Json(name = "restart_is_drm_protected")
    val restartIsDrmProtected: Boolean?,
    @Json(name = "share_subject")
    val shareSubject: String?,
    val special: Boolean?,
    @Json(name = "genre_id")
    override val genreId: Int?,
    @Json(name = "genre_title")
    override val genreTitle: String,
    @Json(name = "related_episode_growing")
    val relatedEpisodeGrowing: Boolean?,
    @Json(name = "related_episode_segments_count")
    val relatedEpisodeSegmentsCount: Int?,
    val uhd: Boolean?,
    @Json(name = "sub_headline")
    val subHeadline: String?,
    override val headline: String?,
    @Json(name = "oewa_base_path")
    val oewaBasePath: String?,
    @Json(name = "channel_restart_url_ios")
    val channelRestartUrlIos: String?,
    @Json(name = "audio_description_service_available")
    override val audioDescriptionServiceAvailable: Boolean,
    @Json(name = "two_channel_audio")
    override val twoChannelAudio: Boolean,
    override val right: String?,
    @Json(name = "share_body")
    override val shareBody: String?,
    @Json(name = "adition_advertising_query_string")
    override val aditionAdvertisingQueryString: String,
    @Json(name = "advertising_mapping")
    override val advertisingMapping: TVthekAdvertisingMapping,
    override val sources: TVthekSources?,
    @Json(name = "drm_token")
    override val drmToken: String?,
    @Json(name = "drm_token_multikey")
    override val drmTokenMultikey: String?,
    @Json(name = "is_drm_protected")
    override val isDrmProtected: Boolean?,
    override val description: String?,
    @Json(name = "teaser_text")
    override val teaserText: String?,
    @Json(name = "teaser_title")
    override val teaserTitle: String?,
    @Json(name = "show_display_ads")
    override val showDisplayAds: Boolean,
    @Json(name = "show_instream_ads")
    override val showInstreamAds: Boolean,
    @Json(name = "age_classification")
    override val ageClassification: String?,
    @Json(name = "field_descriptor")
    override val fieldDescriptor: String?,
    @Json(name = "video_type")
    override val videoType: String?,
    @Json(name = "production_country")
    override val productionCountry: String?,
    @Json(name = "production_country_is_europe")
    override val productionCountryIsEurope: Boolean?,
    @Json(name = "production_year")
    override val productionYear: Int?,
    @Json(name = "updated_at")
    override val updatedAt: LocalDateTime?,
    @Json(name = "orf_label")
    val orfLabel: String?,
    @Json(name = "_embedded")
    override val embedded: TVthekEmbedded,
    @Json(name = "ai_subtitles")
    override val aiSubtitles: Boolean,

    @Json(name = "videobumper")
    val videoBumper: TVthekVideoBumper?,

    @Json(name = "_links")
    override val links: TVthekLinks?,
) : TVthekElement, TVthekProductionInfo, TVthekYouthProtectionInfo, TVthekAccessibilityInfo

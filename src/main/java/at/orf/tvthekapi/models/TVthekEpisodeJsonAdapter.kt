/*
 * Converts between JSON objects and TVthekEpisode values using Moshi. The constructor looks up one
 * delegate adapter per value type from the given Moshi instance, and fromJson and toJson pass
 * every field through those shared, read-only delegates, so one instance can serve many objects.
 * fromJson matches each key against a precomputed name table, holds each value in a local, then
 * checks the required ones and builds the episode in one constructor call. toJson writes the same
 * keys in the same fixed order. The options table, the numbered when branches and the toJson
 * sequence must change together whenever a key is added, removed or renamed.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlinx.datetime.LocalDateTime

/**
 * Holds no per-call state: every field is set once here from the given Moshi. A missing adapter
 * for any delegate type makes the lookup throw when this adapter is built, not when a field is
 * first read.
 */
class TVthekEpisodeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TVthekEpisode>() {
    /**
     * Names are spelled exactly as in the JSON, and selectName returns the position of the matched
     * name, so each position is a branch number in fromJson: id is 0, _embedded is 13, _links is
     * 67. Inserting a name anywhere but the end shifts every later index, and the branches then
     * read the wrong fields. Matching is exact and case sensitive, which is why genreId keeps its
     * camel case while its neighbours use underscores.
     */
    private val options = JsonReader.Options.of(
        "id",
        "title",
        "date",
        "is_oegs",
        "type",
        "hide_latest_episodes",
        "segments_complete",
        "growing",
        "growing_type",
        "hide_in_new_section",
        "hide_in_schedule_section",
        "audio_description_service_available",
        "exact_duration",
        "_embedded",
        "duration_seconds",
        "episodes_reference",
        "has_subtitle",
        "statistics_type",
        "statistics_source",
        "share_subject",
        "countdown",
        "show_countdown",
        "livedate",
        "livedate_extern",
        "killdate",
        "killdate_extern",
        "is_gapless",
        "is_gapless_austria",
        "profile_title",
        "is_archive",
        "related_audiodescription_episode_title",
        "related_audiodescription_episode_image_url",
        "related_oegs_episode_title",
        "related_oegs_episode_image_url",
        "genreId",
        "genre_title",
        "website",
        "headline",
        "encrypted_id",
        "gapless_sources_austria",
        "uhd",
        "delete_date",
        "two_channel_audio",
        "closing_credits_duration_seconds",
        "right",
        "share_body",
        "adition_advertising_query_string",
        "advertising_mapping",
        "sources",
        "drm_token",
        "drm_token_multikey",
        "is_drm_protected",
        "description",
        "teaser_text",
        "teaser_title",
        "show_display_ads",
        "show_instream_ads",
        "age_classification",
        "field_descriptor",
        "video_type",
        "production_country",
        "production_country_is_europe",
        "production_year",
        "updated_at",
        "orf_label",
        "sprite_sources",
        "ai_subtitles",
        "_links",
    )

    /**
     * Int::class.java is the primitive int type, so this delegate reads the required integer keys
     * id, exact_duration, duration_seconds and closing_credits_duration_seconds;
     * nullableIntAdapter below asks for the boxed type instead.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Shared by every required string key. Optional strings use nullableStringAdapter, which is
     * the same lookup declared as String?, so fromJson can leave out the null check for them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Reads only date and updated_at, the two required timestamps; the LocalDateTime adapter must
     * already be registered on the Moshi passed in, because the lookup happens during
     * construction.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java, emptySet(), "date")

    /**
     * Boolean::class.java is the primitive boolean type; every flag key in the options table goes
     * through this one delegate, and each of those flags is required.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isOegs")

    /**
     * Reads the nested object under the required _embedded key.
     */
    private val tVthekEmbeddedAdapter: JsonAdapter<TVthekEmbedded> = moshi.adapter(TVthekEmbedded::class.java, emptySet(), "embedded")

    /**
     * Same LocalDateTime lookup as localDateTimeAdapter, only declared nullable. Whether a JSON
     * null comes back as null depends on how the registered LocalDateTime adapter handles null.
     * Reads livedate, livedate_extern, killdate, killdate_extern and delete_date.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(LocalDateTime::class.java, emptySet(), "livedate")

    /**
     * Same String lookup as stringAdapter, declared nullable; it reads the optional string keys
     * such as profile_title, website, right, the drm tokens and the teaser texts.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "profileTitle")

    /**
     * javaObjectType asks for the boxed Integer, whose built-in adapter accepts JSON null, so
     * genreId and production_year may be a number, null or absent.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "genreId")

    /**
     * One delegate reads two required keys, sources and gapless_sources_austria, so both must have
     * the same JSON shape.
     */
    private val tVthekSourcesAdapter: JsonAdapter<TVthekSources> = moshi.adapter(TVthekSources::class.java, emptySet(), "gaplessSourcesAustria")

    /**
     * Reads the required advertising_mapping object.
     */
    private val tVthekAdvertisingMappingAdapter: JsonAdapter<TVthekAdvertisingMapping> = moshi.adapter(TVthekAdvertisingMapping::class.java, emptySet(), "advertisingMapping")

    /**
     * Declared nullable, so sprite_sources may be null or absent and fromJson stores whatever the
     * delegate returns without a check.
     */
    private val nullableTVthekSpriteSourcesAdapter: JsonAdapter<TVthekSpriteSources?> = moshi.adapter(TVthekSpriteSources::class.java, emptySet(), "spriteSources")

    /**
     * Declared nullable for the optional _links object, handled the same way as sprite_sources.
     */
    private val nullableTVthekLinksAdapter: JsonAdapter<TVthekLinks?> = moshi.adapter(TVthekLinks::class.java, emptySet(), "links")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): TVthekEpisode {
        // Every local starts as null, including those for required keys, because null here means
        // the key has not been read yet. At the end, a null required local means the key never
        // appeared, since an explicit JSON null for a required key already throws inside the loop.
        var id: Int? = null
        var title: String? = null
        var date: LocalDateTime? = null
        var isOegs: Boolean? = null
        var type: String? = null
        var hideLatestEpisodes: Boolean? = null
        var segmentsComplete: Boolean? = null
        var growing: Boolean? = null
        var growingType: String? = null
        var hideInNewSection: Boolean? = null
        var hideInScheduleSection: Boolean? = null
        var audioDescriptionServiceAvailable: Boolean? = null
        var exactDuration: Int? = null
        var embedded: TVthekEmbedded? = null
        var durationSeconds: Int? = null
        var episodesReference: String? = null
        var hasSubtitle: Boolean? = null
        var statisticsType: String? = null
        var statisticsSource: String? = null
        var shareSubject: String? = null
        var countdown: String? = null
        var showCountdown: Boolean? = null
        var livedate: LocalDateTime? = null
        var livedateExtern: LocalDateTime? = null
        var killdate: LocalDateTime? = null
        var killdateExtern: LocalDateTime? = null
        var isGapless: Boolean? = null
        var isGaplessAustria: Boolean? = null
        var profileTitle: String? = null
        var isArchive: Boolean? = null
        var relatedAudiodescriptionEpisodeTitle: String? = null
        var relatedAudiodescriptionEpisodeImageUrl: String? = null
        var relatedOegsEpisodeTitle: String? = null
        var relatedOegsEpisodeImageUrl: String? = null
        var genreId: Int? = null
        var genreTitle: String? = null
        var website: String? = null
        var headline: String? = null
        var encryptedId: String? = null
        var gaplessSourcesAustria: TVthekSources? = null
        var uhd: Boolean? = null
        var deleteDate: LocalDateTime? = null
        var twoChannelAudio: Boolean? = null
        var closingCreditsDurationSeconds: Int? = null
        var right: String? = null
        var shareBody: String? = null
        var aditionAdvertisingQueryString: String? = null
        var advertisingMapping: TVthekAdvertisingMapping? = null
        var sources: TVthekSources? = null
        var drmToken: String? = null
        var drmTokenMultikey: String? = null
        var isDrmProtected: Boolean? = null
        var description: String? = null
        var teaserText: String? = null
        var teaserTitle: String? = null
        var showDisplayAds: Boolean? = null
        var showInstreamAds: Boolean? = null
        var ageClassification: String? = null
        var fieldDescriptor: String? = null
        var videoType: String? = null
        var productionCountry: String? = null
        var productionCountryIsEurope: Boolean? = null
        var productionYear: Int? = null
        var updatedAt: LocalDateTime? = null
        var orfLabel: String? = null
        var spriteSources: TVthekSpriteSources? = null
        var aiSubtitles: Boolean? = null
        var links: TVthekLinks? = null

        // Throws unless the next token opens an object, so a top-level array, string or null is
        // rejected before any field is read.
        reader.beginObject()

        // Keys may come in any order. A repeated key is read again and its later value replaces
        // the earlier one, so {"id":1,"id":2} yields id 2.
        while (reader.hasNext()) {
            // When the name matches an entry in options, selectName consumes it and returns the
            // entry's index. When it matches none, it returns -1 and leaves the name unread for
            // the -1 branch.
            when (reader.selectName(options)) {
                0 -> {
                    // Required key: if the delegate returns null, unexpectedNull builds an
                    // exception naming the Kotlin property, the JSON key and the reader's current
                    // path. An explicit null therefore fails here instead of being reported later
                    // as missing.
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }

                2 -> {
                    date = localDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("date", "date", reader)
                }

                3 -> {
                    // From here on the two names often differ: the first argument is the Kotlin
                    // property and the second is the JSON key, for example isOegs and is_oegs.
                    // Swapping them would make error messages point at the wrong key.
                    isOegs = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isOegs", "is_oegs", reader)
                }

                4 -> {
                    // type is a required free-form string; no value is checked against a fixed set
                    // here.
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }

                5 -> {
                    hideLatestEpisodes = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hideLatestEpisodes", "hide_latest_episodes", reader)
                }

                6 -> {
                    segmentsComplete = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("segmentsComplete", "segments_complete", reader)
                }

                7 -> {
                    growing = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("growing", "growing", reader)
                }

                8 -> {
                    // growing_type is required even when growing is false, because no branch makes
                    // one field depend on another.
                    growingType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("growingType", "growing_type", reader)
                }

                9 -> {
                    hideInNewSection = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hideInNewSection", "hide_in_new_section", reader)
                }

                10 -> {
                    hideInScheduleSection = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hideInScheduleSection", "hide_in_schedule_section", reader)
                }

                11 -> {
                    audioDescriptionServiceAvailable = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("audioDescriptionServiceAvailable", "audio_description_service_available", reader)
                }

                12 -> {
                    // exact_duration and duration_seconds are separate required ints read the same
                    // way; nothing here checks that they agree.
                    exactDuration = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("exactDuration", "exact_duration", reader)
                }

                13 -> {
                    // The whole nested _embedded object is read by its delegate. An error inside
                    // it comes out of this call carrying the nested path, such as one starting
                    // with $._embedded.
                    embedded = tVthekEmbeddedAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("embedded", "_embedded", reader)
                }

                14 -> {
                    durationSeconds = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("durationSeconds", "duration_seconds", reader)
                }

                15 -> {
                    // episodes_reference is stored as the raw string from the JSON; nothing here
                    // resolves or checks it.
                    episodesReference = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("episodesReference", "episodes_reference", reader)
                }

                16 -> {
                    hasSubtitle = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasSubtitle", "has_subtitle", reader)
                }

                17 -> {
                    statisticsType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("statisticsType", "statistics_type", reader)
                }

                18 -> {
                    statisticsSource = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("statisticsSource", "statistics_source", reader)
                }

                19 -> {
                    shareSubject = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shareSubject", "share_subject", reader)
                }

                20 -> {
                    // countdown is read as text and show_countdown as a flag. Both are required,
                    // and neither is checked against the other.
                    countdown = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("countdown", "countdown", reader)
                }

                21 -> {
                    showCountdown = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("showCountdown", "show_countdown", reader)
                }

                22 -> {
                    // First optional key: there is no null check, so a JSON null (if the
                    // LocalDateTime adapter allows it) and a missing livedate both leave the local
                    // null, and the episode receives null.
                    livedate = nullableLocalDateTimeAdapter.fromJson(reader)
                }

                23 -> {
                    // livedate_extern, killdate and killdate_extern below follow the same optional
                    // pattern; no ordering between these dates is checked.
                    livedateExtern = nullableLocalDateTimeAdapter.fromJson(reader)
                }

                24 -> {
                    killdate = nullableLocalDateTimeAdapter.fromJson(reader)
                }

                25 -> {
                    killdateExtern = nullableLocalDateTimeAdapter.fromJson(reader)
                }

                26 -> {
                    // is_gapless and is_gapless_austria are independent required flags, each with
                    // its own error key.
                    isGapless = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isGapless", "is_gapless", reader)
                }

                27 -> {
                    isGaplessAustria = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isGaplessAustria", "is_gapless_austria", reader)
                }

                28 -> {
                    // Optional string: the built-in String adapter reads JSON null as null, so
                    // profile_title may be a string, null or absent.
                    profileTitle = nullableStringAdapter.fromJson(reader)
                }

                29 -> {
                    isArchive = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isArchive", "is_archive", reader)
                }

                30 -> {
                    // The four related_* keys are all optional and read separately, so a title can
                    // arrive without its image URL or the other way round.
                    relatedAudiodescriptionEpisodeTitle = nullableStringAdapter.fromJson(reader)
                }

                31 -> {
                    relatedAudiodescriptionEpisodeImageUrl = nullableStringAdapter.fromJson(reader)
                }

                32 -> {
                    relatedOegsEpisodeTitle = nullableStringAdapter.fromJson(reader)
                }

                33 -> {
                    relatedOegsEpisodeImageUrl = nullableStringAdapter.fromJson(reader)
                }

                34 -> {
                    // The JSON key here is genreId, not genre_id. A genre_id key would fall into
                    // the -1 branch and be skipped, leaving genreId null.
                    genreId = nullableIntAdapter.fromJson(reader)
                }

                35 -> {
                    // genre_title is required although genreId is optional, so an episode with a
                    // genre title but no genre id parses, while one missing genre_title fails.
                    genreTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("genreTitle", "genre_title", reader)
                }

                36 -> {
                    // website is optional and kept as the raw string; it is not parsed as a URL.
                    website = nullableStringAdapter.fromJson(reader)
                }

                37 -> {
                    headline = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("headline", "headline", reader)
                }

                38 -> {
                    // encrypted_id is required and is stored exactly as read; nothing here decodes
                    // it.
                    encryptedId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("encryptedId", "encrypted_id", reader)
                }

                39 -> {
                    // Goes through the same delegate as sources, so a shape error in either key
                    // fails in the same adapter, but under a different JSON path.
                    gaplessSourcesAustria = tVthekSourcesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gaplessSourcesAustria", "gapless_sources_austria", reader)
                }

                40 -> {
                    uhd = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uhd", "uhd", reader)
                }

                41 -> {
                    // delete_date is the only date outside the live and kill dates that is
                    // optional; updated_at is required.
                    deleteDate = nullableLocalDateTimeAdapter.fromJson(reader)
                }

                42 -> {
                    twoChannelAudio = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("twoChannelAudio", "two_channel_audio", reader)
                }

                43 -> {
                    // Read as primitive int, so a fractional or out-of-range number such as 1.5 or
                    // 3000000000 fails inside the delegate before the null check.
                    closingCreditsDurationSeconds = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("closingCreditsDurationSeconds", "closing_credits_duration_seconds", reader)
                }

                44 -> {
                    // right is optional; with the built-in String adapter, an explicit JSON null
                    // and an absent key both give null.
                    right = nullableStringAdapter.fromJson(reader)
                }

                45 -> {
                    shareBody = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shareBody", "share_body", reader)
                }

                46 -> {
                    aditionAdvertisingQueryString = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("aditionAdvertisingQueryString", "adition_advertising_query_string", reader)
                }

                47 -> {
                    // advertising_mapping is a required nested object; an empty object {} passes
                    // this check as long as its own delegate accepts it.
                    advertisingMapping = tVthekAdvertisingMappingAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("advertisingMapping", "advertising_mapping", reader)
                }

                48 -> {
                    // sources is required, so an episode without it fails at the final check even
                    // when gapless_sources_austria is present.
                    sources = tVthekSourcesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sources", "sources", reader)
                }

                49 -> {
                    // Nothing here ties drm_token to is_drm_protected: a protected episode with
                    // null tokens still parses.
                    drmToken = nullableStringAdapter.fromJson(reader)
                }

                50 -> {
                    drmTokenMultikey = nullableStringAdapter.fromJson(reader)
                }

                51 -> {
                    // is_drm_protected is required, while both token keys before it are optional.
                    isDrmProtected = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isDrmProtected", "is_drm_protected", reader)
                }

                52 -> {
                    // description, teaser_text and teaser_title are each optional and independent,
                    // so any mix of them may be null.
                    description = nullableStringAdapter.fromJson(reader)
                }

                53 -> {
                    teaserText = nullableStringAdapter.fromJson(reader)
                }

                54 -> {
                    teaserTitle = nullableStringAdapter.fromJson(reader)
                }

                55 -> {
                    // show_display_ads and show_instream_ads are separate required flags, each
                    // reported under its own JSON key.
                    showDisplayAds = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("showDisplayAds", "show_display_ads", reader)
                }

                56 -> {
                    showInstreamAds = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("showInstreamAds", "show_instream_ads", reader)
                }

                57 -> {
                    ageClassification = nullableStringAdapter.fromJson(reader)
                }

                58 -> {
                    fieldDescriptor = nullableStringAdapter.fromJson(reader)
                }

                59 -> {
                    // video_type is required, while the production country and year around it are
                    // optional apart from production_country_is_europe.
                    videoType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("videoType", "video_type", reader)
                }

                60 -> {
                    productionCountry = nullableStringAdapter.fromJson(reader)
                }

                61 -> {
                    // Required even when production_country is null, since the two are read
                    // independently.
                    productionCountryIsEurope = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productionCountryIsEurope", "production_country_is_europe", reader)
                }

                62 -> {
                    // Uses the boxed Integer delegate, so a missing or null production_year gives
                    // null, not 0.
                    productionYear = nullableIntAdapter.fromJson(reader)
                }

                63 -> {
                    // updated_at is the second required timestamp after date, unlike the optional
                    // dates that use the nullable delegate.
                    updatedAt = localDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updatedAt", "updated_at", reader)
                }

                64 -> {
                    orfLabel = nullableStringAdapter.fromJson(reader)
                }

                65 -> {
                    // Optional nested object; any error inside it still propagates, only null and
                    // absence are accepted.
                    spriteSources = nullableTVthekSpriteSourcesAdapter.fromJson(reader)
                }

                66 -> {
                    // Last required flag; an object lacking ai_subtitles fails at the final check
                    // even if every other key is present.
                    aiSubtitles = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("aiSubtitles", "ai_subtitles", reader)
                }

                67 -> {
                    // _links is the last name in options. A key appended to that table needs
                    // branch 68 here and a matching write in toJson.
                    links = nullableTVthekLinksAdapter.fromJson(reader)
                }

                -1 -> {
                    // skipName consumes the unmatched name and skipValue discards its value,
                    // including any nested object or array, so unknown keys are ignored. If the
                    // reader was set to fail on unknown names, skipValue throws instead. Both
                    // calls are needed because selectName left the name unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace so the reader is left just past this object for any enclosing
        // adapter; it must come after the loop has drained every key.
        reader.endObject()

        // Kotlin evaluates these arguments in the order written, so the first null required value
        // throws missingProperty and later ones are never checked. For input {"id":5}, id passes
        // and the error names title, not any later key. Optional values are passed on as read.
        return TVthekEpisode(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            isOegs = isOegs ?: throw Util.missingProperty("isOegs", "is_oegs", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            hideLatestEpisodes = hideLatestEpisodes ?: throw Util.missingProperty("hideLatestEpisodes", "hide_latest_episodes", reader),
            segmentsComplete = segmentsComplete ?: throw Util.missingProperty("segmentsComplete", "segments_complete", reader),
            growing = growing ?: throw Util.missingProperty("growing", "growing", reader),
            growingType = growingType ?: throw Util.missingProperty("growingType", "growing_type", reader),
            hideInNewSection = hideInNewSection ?: throw Util.missingProperty("hideInNewSection", "hide_in_new_section", reader),
            hideInScheduleSection = hideInScheduleSection ?: throw Util.missingProperty("hideInScheduleSection", "hide_in_schedule_section", reader),
            audioDescriptionServiceAvailable = audioDescriptionServiceAvailable ?: throw Util.missingProperty("audioDescriptionServiceAvailable", "audio_description_service_available", reader),
            exactDuration = exactDuration ?: throw Util.missingProperty("exactDuration", "exact_duration", reader),
            embedded = embedded ?: throw Util.missingProperty("embedded", "_embedded", reader),
            durationSeconds = durationSeconds ?: throw Util.missingProperty("durationSeconds", "duration_seconds", reader),
            episodesReference = episodesReference ?: throw Util.missingProperty("episodesReference", "episodes_reference", reader),
            hasSubtitle = hasSubtitle ?: throw Util.missingProperty("hasSubtitle", "has_subtitle", reader),
            statisticsType = statisticsType ?: throw Util.missingProperty("statisticsType", "statistics_type", reader),
            statisticsSource = statisticsSource ?: throw Util.missingProperty("statisticsSource", "statistics_source", reader),
            shareSubject = shareSubject ?: throw Util.missingProperty("shareSubject", "share_subject", reader),
            countdown = countdown ?: throw Util.missingProperty("countdown", "countdown", reader),
            showCountdown = showCountdown ?: throw Util.missingProperty("showCountdown", "show_countdown", reader),
            livedate = livedate,
            livedateExtern = livedateExtern,
            killdate = killdate,
            killdateExtern = killdateExtern,
            isGapless = isGapless ?: throw Util.missingProperty("isGapless", "is_gapless", reader),
            isGaplessAustria = isGaplessAustria ?: throw Util.missingProperty("isGaplessAustria", "is_gapless_austria", reader),
            profileTitle = profileTitle,
            isArchive = isArchive ?: throw Util.missingProperty("isArchive", "is_archive", reader),
            relatedAudiodescriptionEpisodeTitle = relatedAudiodescriptionEpisodeTitle,
            relatedAudiodescriptionEpisodeImageUrl = relatedAudiodescriptionEpisodeImageUrl,
            relatedOegsEpisodeTitle = relatedOegsEpisodeTitle,
            relatedOegsEpisodeImageUrl = relatedOegsEpisodeImageUrl,
            genreId = genreId,
            genreTitle = genreTitle ?: throw Util.missingProperty("genreTitle", "genre_title", reader),
            website = website,
            headline = headline ?: throw Util.missingProperty("headline", "headline", reader),
            encryptedId = encryptedId ?: throw Util.missingProperty("encryptedId", "encrypted_id", reader),
            gaplessSourcesAustria = gaplessSourcesAustria ?: throw Util.missingProperty("gaplessSourcesAustria", "gapless_sources_austria", reader),
            uhd = uhd ?: throw Util.missingProperty("uhd", "uhd", reader),
            deleteDate = deleteDate,
            twoChannelAudio = twoChannelAudio ?: throw Util.missingProperty("twoChannelAudio", "two_channel_audio", reader),
            closingCreditsDurationSeconds = closingCreditsDurationSeconds ?: throw Util.missingProperty("closingCreditsDurationSeconds", "closing_credits_duration_seconds", reader),
            right = right,
            shareBody = shareBody ?: throw Util.missingProperty("shareBody", "share_body", reader),
            aditionAdvertisingQueryString = aditionAdvertisingQueryString ?: throw Util.missingProperty("aditionAdvertisingQueryString", "adition_advertising_query_string", reader),
            advertisingMapping = advertisingMapping ?: throw Util.missingProperty("advertisingMapping", "advertising_mapping", reader),
            sources = sources ?: throw Util.missingProperty("sources", "sources", reader),
            drmToken = drmToken,
            drmTokenMultikey = drmTokenMultikey,
            isDrmProtected = isDrmProtected ?: throw Util.missingProperty("isDrmProtected", "is_drm_protected", reader),
            description = description,
            teaserText = teaserText,
            teaserTitle = teaserTitle,
            showDisplayAds = showDisplayAds ?: throw Util.missingProperty("showDisplayAds", "show_display_ads", reader),
            showInstreamAds = showInstreamAds ?: throw Util.missingProperty("showInstreamAds", "show_instream_ads", reader),
            ageClassification = ageClassification,
            fieldDescriptor = fieldDescriptor,
            videoType = videoType ?: throw Util.missingProperty("videoType", "video_type", reader),
            productionCountry = productionCountry,
            productionCountryIsEurope = productionCountryIsEurope ?: throw Util.missingProperty("productionCountryIsEurope", "production_country_is_europe", reader),
            productionYear = productionYear,
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
            orfLabel = orfLabel,
            spriteSources = spriteSources,
            aiSubtitles = aiSubtitles ?: throw Util.missingProperty("aiSubtitles", "ai_subtitles", reader),
            links = links,
        )
    }

    /**
     * Writes every key in the order of the options table, so output has a stable key order
     * whatever order the input had.
     */
    override fun toJson(writer: JsonWriter, value_: TVthekEpisode?) {
        // A null episode is rejected. To write a nullable episode, callers wrap this adapter with
        // nullSafe(), which writes null itself and never calls in here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each writer.name must be followed by exactly one value. A skipped value makes the next
        // name call throw because the object is left in an invalid state.
        writer.beginObject()
        writer.name("id")
        // Required fields are handed straight to their delegates with no null check here, since
        // fromJson only ever builds an episode with them set.
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("date")
        localDateTimeAdapter.toJson(writer, value_.date)
        writer.name("is_oegs")
        // Written under the JSON key is_oegs, matching the second argument used in the fromJson
        // errors, so reading back gives the same field.
        booleanAdapter.toJson(writer, value_.isOegs)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("hide_latest_episodes")
        booleanAdapter.toJson(writer, value_.hideLatestEpisodes)
        writer.name("segments_complete")
        booleanAdapter.toJson(writer, value_.segmentsComplete)
        writer.name("growing")
        booleanAdapter.toJson(writer, value_.growing)
        writer.name("growing_type")
        stringAdapter.toJson(writer, value_.growingType)
        writer.name("hide_in_new_section")
        booleanAdapter.toJson(writer, value_.hideInNewSection)
        writer.name("hide_in_schedule_section")
        booleanAdapter.toJson(writer, value_.hideInScheduleSection)
        writer.name("audio_description_service_available")
        booleanAdapter.toJson(writer, value_.audioDescriptionServiceAvailable)
        writer.name("exact_duration")
        intAdapter.toJson(writer, value_.exactDuration)
        writer.name("_embedded")
        // The nested object is written in full by its delegate between this name and the next.
        tVthekEmbeddedAdapter.toJson(writer, value_.embedded)
        writer.name("duration_seconds")
        intAdapter.toJson(writer, value_.durationSeconds)
        writer.name("episodes_reference")
        stringAdapter.toJson(writer, value_.episodesReference)
        writer.name("has_subtitle")
        booleanAdapter.toJson(writer, value_.hasSubtitle)
        writer.name("statistics_type")
        stringAdapter.toJson(writer, value_.statisticsType)
        writer.name("statistics_source")
        stringAdapter.toJson(writer, value_.statisticsSource)
        writer.name("share_subject")
        stringAdapter.toJson(writer, value_.shareSubject)
        writer.name("countdown")
        stringAdapter.toJson(writer, value_.countdown)
        writer.name("show_countdown")
        booleanAdapter.toJson(writer, value_.showCountdown)
        writer.name("livedate")
        // For optional fields holding null, the delegate decides what is written. Where it writes
        // a JSON null, JsonWriter drops the value together with its name unless serializeNulls is
        // enabled, so absent and null read back the same way.
        nullableLocalDateTimeAdapter.toJson(writer, value_.livedate)
        writer.name("livedate_extern")
        nullableLocalDateTimeAdapter.toJson(writer, value_.livedateExtern)
        writer.name("killdate")
        nullableLocalDateTimeAdapter.toJson(writer, value_.killdate)
        writer.name("killdate_extern")
        nullableLocalDateTimeAdapter.toJson(writer, value_.killdateExtern)
        writer.name("is_gapless")
        booleanAdapter.toJson(writer, value_.isGapless)
        writer.name("is_gapless_austria")
        booleanAdapter.toJson(writer, value_.isGaplessAustria)
        writer.name("profile_title")
        // profile_title and the other optional strings below follow the same null rule.
        nullableStringAdapter.toJson(writer, value_.profileTitle)
        writer.name("is_archive")
        booleanAdapter.toJson(writer, value_.isArchive)
        writer.name("related_audiodescription_episode_title")
        nullableStringAdapter.toJson(writer, value_.relatedAudiodescriptionEpisodeTitle)
        writer.name("related_audiodescription_episode_image_url")
        nullableStringAdapter.toJson(writer, value_.relatedAudiodescriptionEpisodeImageUrl)
        writer.name("related_oegs_episode_title")
        nullableStringAdapter.toJson(writer, value_.relatedOegsEpisodeTitle)
        writer.name("related_oegs_episode_image_url")
        nullableStringAdapter.toJson(writer, value_.relatedOegsEpisodeImageUrl)
        writer.name("genreId")
        // Written under genreId with its camel case, the same spelling fromJson matches, so the
        // value survives a read and write.
        nullableIntAdapter.toJson(writer, value_.genreId)
        writer.name("genre_title")
        stringAdapter.toJson(writer, value_.genreTitle)
        writer.name("website")
        nullableStringAdapter.toJson(writer, value_.website)
        writer.name("headline")
        stringAdapter.toJson(writer, value_.headline)
        writer.name("encrypted_id")
        stringAdapter.toJson(writer, value_.encryptedId)
        writer.name("gapless_sources_austria")
        // Written through the same delegate as sources further down, matching how both keys are
        // read.
        tVthekSourcesAdapter.toJson(writer, value_.gaplessSourcesAustria)
        writer.name("uhd")
        booleanAdapter.toJson(writer, value_.uhd)
        writer.name("delete_date")
        // delete_date follows the null rule for optional dates; a set value goes through the
        // registered LocalDateTime adapter.
        nullableLocalDateTimeAdapter.toJson(writer, value_.deleteDate)
        writer.name("two_channel_audio")
        booleanAdapter.toJson(writer, value_.twoChannelAudio)
        writer.name("closing_credits_duration_seconds")
        intAdapter.toJson(writer, value_.closingCreditsDurationSeconds)
        writer.name("right")
        nullableStringAdapter.toJson(writer, value_.right)
        writer.name("share_body")
        stringAdapter.toJson(writer, value_.shareBody)
        writer.name("adition_advertising_query_string")
        stringAdapter.toJson(writer, value_.aditionAdvertisingQueryString)
        writer.name("advertising_mapping")
        tVthekAdvertisingMappingAdapter.toJson(writer, value_.advertisingMapping)
        writer.name("sources")
        tVthekSourcesAdapter.toJson(writer, value_.sources)
        writer.name("drm_token")
        // drm_token and drm_token_multikey are written only if present, or as null with
        // serializeNulls, regardless of is_drm_protected.
        nullableStringAdapter.toJson(writer, value_.drmToken)
        writer.name("drm_token_multikey")
        nullableStringAdapter.toJson(writer, value_.drmTokenMultikey)
        writer.name("is_drm_protected")
        booleanAdapter.toJson(writer, value_.isDrmProtected)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("teaser_text")
        nullableStringAdapter.toJson(writer, value_.teaserText)
        writer.name("teaser_title")
        nullableStringAdapter.toJson(writer, value_.teaserTitle)
        writer.name("show_display_ads")
        booleanAdapter.toJson(writer, value_.showDisplayAds)
        writer.name("show_instream_ads")
        booleanAdapter.toJson(writer, value_.showInstreamAds)
        writer.name("age_classification")
        nullableStringAdapter.toJson(writer, value_.ageClassification)
        writer.name("field_descriptor")
        nullableStringAdapter.toJson(writer, value_.fieldDescriptor)
        writer.name("video_type")
        stringAdapter.toJson(writer, value_.videoType)
        writer.name("production_country")
        nullableStringAdapter.toJson(writer, value_.productionCountry)
        writer.name("production_country_is_europe")
        booleanAdapter.toJson(writer, value_.productionCountryIsEurope)
        writer.name("production_year")
        // The boxed Integer delegate writes a number, or a null that JsonWriter may drop as above.
        nullableIntAdapter.toJson(writer, value_.productionYear)
        writer.name("updated_at")
        // Required timestamp, always written through the non-null LocalDateTime delegate.
        localDateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.name("orf_label")
        nullableStringAdapter.toJson(writer, value_.orfLabel)
        writer.name("sprite_sources")
        // Optional nested object; null follows the same rule as the other optional fields.
        nullableTVthekSpriteSourcesAdapter.toJson(writer, value_.spriteSources)
        writer.name("ai_subtitles")
        booleanAdapter.toJson(writer, value_.aiSubtitles)
        writer.name("_links")
        // _links is written last, matching its last place in the options table.
        nullableTVthekLinksAdapter.toJson(writer, value_.links)
        // Closes the object after the last value; without it the enclosing document would stay
        // open.
        writer.endObject()
    }

    /**
     * Returns the fixed text GeneratedJsonAdapter(TVthekEpisode), which is 20 + 1 + 13 + 1 = 35
     * characters, so the builder is sized 35 and needs no growth.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TVthekEpisode").append(')')
    }
}

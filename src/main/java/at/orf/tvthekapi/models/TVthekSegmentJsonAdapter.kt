/*
 * Converts between JSON objects and TVthekSegment values with Moshi, and hands each field's value
 * to an adapter for that field's type, looked up once from the Moshi instance at construction.
 * Reading walks the object's keys in arrival order and matches each against a fixed key table,
 * which picks the local slot to fill; unknown keys are skipped. Only after the closing brace does
 * it check that every non-nullable property was seen, and then it calls the constructor. Writing
 * emits the keys in that same table order, each through its matching adapter. The table's index
 * order and the numbered branches in fromJson must stay in step, because a branch is chosen by
 * position alone.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlinx.datetime.LocalDateTime

/**
 * Adapter for TVthekSegment covering exactly the keys listed in options. Nested objects such as
 * _embedded, sources, advertising_mapping and _links are read and written by the Moshi adapters
 * for their own types, so this class only places them.
 */
@Suppress("unused")
class TVthekSegmentJsonAdapter(moshi: Moshi) : JsonAdapter<TVthekSegment>() {
    /**
     * Key table matched by exact, case-sensitive string. selectName returns a key's zero-based
     * position, so "id" gives 0, "jump_mark" gives 5 and "_links" gives 52. A key not in the list,
     * such as "ssa" in lower case, gives -1. Inserting or reordering a key shifts every later
     * index and needs the same change in fromJson's branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "position", 
        "enabled", "state", "jump_mark", "voez", "voez_ads_allowed", "episode_id", "episode_date", 
        "date_as_string", "duration_seconds", "exact_duration", "_embedded", "duration_as_string", 
        "encrypted_id", "share_subject", "livedate", "livedate_extern", "killdate_extern", 
        "killdate", "is_archive", "headline", "sub_headline", "show_countdown", "right", 
        "show_display_ads", "show_instream_ads", "episodes_reference", 
        "disable_display_ads_orf_platforms", "disable_instream_ads_orf_platforms", "genre_id", 
        "genre_title", "profile_title", "share_body", "adition_advertising_query_string", 
        "sources", "drm_token", "drm_token_multikey", "is_drm_protected", "description", 
        "teaser_text", "teaser_title", "video_stream_url", "video_file_name", "video_type", 
        "updated_at", "sprite_sources", "advertising_mapping", "videobumper", "SSA", 
        "ai_subtitles", "_links")

    /**
     * Int adapter requested as the primitive type, shared by id, duration_seconds and
     * exact_duration. In each of these lookups the trailing string is a property name that Moshi
     * uses to label errors raised while resolving the adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, 
        emptySet(), "id")
    
    /**
     * Shared by every required string property, from title to video_type. A JSON null read through
     * it is rejected in fromJson rather than stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, 
        emptySet(), "title")
    
    /**
     * Requests the boxed Integer type, so a JSON null comes back as Kotlin null. Used for
     * position, episode_id and genre_id, which a segment may lack.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, 
        emptySet(), "position")
    
    /**
     * Shared by every required flag, such as enabled, voez, is_drm_protected and ai_subtitles.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, 
        emptySet(), "enabled")
    
    /**
     * Same LocalDateTime lookup as localDateTimeAdapter; the two fields differ only in declared
     * nullability. Used for episode_date and the four live and kill dates, whose nulls pass
     * through unchanged. The text format comes from whatever LocalDateTime adapter the supplied
     * Moshi instance has registered.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> = 
        moshi.adapter(LocalDateTime::class.java, emptySet(), "episodeDate")
    
    /**
     * Reads the required _embedded object, and a null result for it is rejected in fromJson.
     */
    private val tVthekEmbeddedAdapter: JsonAdapter<TVthekEmbedded> = 
        moshi.adapter(TVthekEmbedded::class.java, emptySet(), "embedded")
    
    /**
     * Serves right, profile_title, both DRM token strings and the descriptive texts, all of which
     * accept null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, 
        emptySet(), "right")
    
    /**
     * Reads the required sources object; a JSON null for it fails in fromJson.
     */
    private val tVthekSourcesAdapter: JsonAdapter<TVthekSources> = 
        moshi.adapter(TVthekSources::class.java, emptySet(), "sources")
    
    /**
     * Used only for updated_at, which must be present and non-null, unlike the other date fields.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = 
        moshi.adapter(LocalDateTime::class.java, emptySet(), "updatedAt")
    
    /**
     * Optional nested object; a JSON null or an absent sprite_sources key leaves the property
     * null.
     */
    private val nullableTVthekSpriteSourcesAdapter: JsonAdapter<TVthekSpriteSources?> = 
        moshi.adapter(TVthekSpriteSources::class.java, emptySet(), "spriteSources")
    
    /**
     * advertising_mapping is required, although the optional nested objects on either side of it
     * accept null.
     */
    private val tVthekAdvertisingMappingAdapter: JsonAdapter<TVthekAdvertisingMapping> = 
        moshi.adapter(TVthekAdvertisingMapping::class.java, emptySet(), "advertisingMapping")
    
    private val nullableTVthekVideoBumperAdapter: JsonAdapter<TVthekVideoBumper?> = 
        moshi.adapter(TVthekVideoBumper::class.java, emptySet(), "videoBumper")
    
    /**
     * Serves the upper-case wire key "SSA"; a null value is kept as null.
     */
    private val nullableSSAAdapter: JsonAdapter<SSA?> = moshi.adapter(SSA::class.java, 
        emptySet(), "ssa")
    
    private val nullableTVthekLinksAdapter: JsonAdapter<TVthekLinks?> = 
        moshi.adapter(TVthekLinks::class.java, emptySet(), "links")

    /**
     * Returns a fixed label that names the target type, which is what shows when the adapter
     * itself is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(TVthekSegment)"
    }

    /**
     * Reads one JSON object in two phases. First it consumes keys in any order and keeps each
     * value in a nullable local. Then, after endObject, it fills the constructor and throws for
     * required properties it never saw. A key that appears twice keeps its last value, because
     * each branch simply reassigns. Example: {"id":7,"title":null} stops inside the loop at title
     * with unexpectedNull, while an object lacking "title" altogether gets through the loop and
     * fails at construction with missingProperty.
     */
    override fun fromJson(reader: JsonReader): TVthekSegment {
        // Fails unless the next token opens an object, so a JSON null or an array at this position
        // is not accepted by this adapter.
        reader.beginObject()
        
        // Every slot starts as null, meaning "not seen yet". Required branches never store null,
        // so a null required slot at construction can only mean its key was absent.
        var id: Int? = null
        var title: String? = null
        var position: Int? = null
        var enabled: Boolean? = null
        var state: String? = null
        var jumpMark: Boolean? = null
        var voez: Boolean? = null
        var voezAdsAllowed: Boolean? = null
        var episodeId: Int? = null
        var episodeDate: LocalDateTime? = null
        var dateAsString: String? = null
        var durationSeconds: Int? = null
        var exactDuration: Int? = null
        var embedded: TVthekEmbedded? = null
        var durationAsString: String? = null
        var encryptedId: String? = null
        var shareSubject: String? = null
        var livedate: LocalDateTime? = null
        var livedateExtern: LocalDateTime? = null
        var killdateExtern: LocalDateTime? = null
        var killdate: LocalDateTime? = null
        var isArchive: Boolean? = null
        var headline: String? = null
        var subHeadline: String? = null
        var showCountdown: Boolean? = null
        var right: String? = null
        var showDisplayAds: Boolean? = null
        var showInstreamAds: Boolean? = null
        var episodesReference: String? = null
        var disableDisplayAdsOrfPlatforms: Boolean? = null
        var disableInstreamAdsOrfPlatforms: Boolean? = null
        var genreId: Int? = null
        var genreTitle: String? = null
        var profileTitle: String? = null
        var shareBody: String? = null
        var aditionAdvertisingQueryString: String? = null
        var sources: TVthekSources? = null
        var drmToken: String? = null
        var drmTokenMultikey: String? = null
        var isDrmProtected: Boolean? = null
        var description: String? = null
        var teaserText: String? = null
        var teaserTitle: String? = null
        var videoStreamUrl: String? = null
        var videoFileName: String? = null
        var videoType: String? = null
        var updatedAt: LocalDateTime? = null
        var spriteSources: TVthekSpriteSources? = null
        var advertisingMapping: TVthekAdvertisingMapping? = null
        var videoBumper: TVthekVideoBumper? = null
        var ssa: SSA? = null
        var aiSubtitles: Boolean? = null
        var links: TVthekLinks? = null

        // hasNext turns false at this object's closing brace. Nested values are consumed whole by
        // the delegate adapters, so their inner keys never reach this loop.
        while (reader.hasNext()) {
            // selectName consumes the name only when it matches. On -1 the name is still pending,
            // which is why the fallback branch must call skipName before skipValue.
            when (reader.selectName(options)) {
                // Required branches share one pattern: read through the non-null adapter and turn
                // a null result into unexpectedNull. The exception from unexpectedNull reports the
                // Kotlin property name, the JSON key and the reader's path.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // Optional branches store whatever comes back, so an explicit JSON null and an
                // absent key end the same way: position is null in both cases.
                2 -> position = nullableIntAdapter.fromJson(reader)
                3 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                4 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                // The error arguments pair the Kotlin property name with the wire key, here
                // jumpMark and jump_mark, so a message can be traced on either side.
                5 -> jumpMark = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jumpMark", "jump_mark", reader)
                6 -> voez = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voez", "voez", reader)
                7 -> voezAdsAllowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voezAdsAllowed", "voez_ads_allowed", reader)
                8 -> episodeId = nullableIntAdapter.fromJson(reader)
                // episode_date may be null here, whereas updated_at at index 46 must not be,
                // although both hold LocalDateTime.
                9 -> episodeDate = nullableLocalDateTimeAdapter.fromJson(reader)
                10 -> dateAsString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateAsString", "date_as_string", reader)
                // Both durations must be JSON numbers readable as an Int; a fractional or
                // out-of-range value fails in the Int adapter before any null check.
                11 -> durationSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("durationSeconds", "duration_seconds", reader)
                12 -> exactDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exactDuration", "exact_duration", reader)
                // The wire key keeps its leading underscore. "_embedded" maps to the property
                // embedded, while a key spelled "embedded" would hit -1 and be skipped.
                13 -> embedded = tVthekEmbeddedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("embedded", "_embedded", reader)
                14 -> durationAsString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("durationAsString", "duration_as_string", reader)
                15 -> encryptedId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("encryptedId", "encrypted_id", reader)
                16 -> shareSubject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareSubject", "share_subject", reader)
                17 -> livedate = nullableLocalDateTimeAdapter.fromJson(reader)
                18 -> livedateExtern = nullableLocalDateTimeAdapter.fromJson(reader)
                19 -> killdateExtern = nullableLocalDateTimeAdapter.fromJson(reader)
                20 -> killdate = nullableLocalDateTimeAdapter.fromJson(reader)
                21 -> isArchive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isArchive", "is_archive", reader)
                22 -> headline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headline", "headline", reader)
                23 -> subHeadline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subHeadline", "sub_headline", reader)
                24 -> showCountdown = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showCountdown", "show_countdown", reader)
                // right is optional, unlike the flags on either side of it, so its null or absence
                // is kept.
                25 -> right = nullableStringAdapter.fromJson(reader)
                26 -> showDisplayAds = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showDisplayAds", "show_display_ads", reader)
                27 -> showInstreamAds = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showInstreamAds", "show_instream_ads", reader)
                28 -> episodesReference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episodesReference", "episodes_reference", reader)
                29 -> disableDisplayAdsOrfPlatforms = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disableDisplayAdsOrfPlatforms", "disable_display_ads_orf_platforms", reader)
                30 -> disableInstreamAdsOrfPlatforms = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disableInstreamAdsOrfPlatforms", "disable_instream_ads_orf_platforms", reader)
                31 -> genreId = nullableIntAdapter.fromJson(reader)
                32 -> genreTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genreTitle", "genre_title", reader)
                33 -> profileTitle = nullableStringAdapter.fromJson(reader)
                34 -> shareBody = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareBody", "share_body", reader)
                35 -> aditionAdvertisingQueryString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aditionAdvertisingQueryString", "adition_advertising_query_string", reader)
                // sources must be present and non-null; a segment object without it fails only
                // after the whole loop has run.
                36 -> sources = tVthekSourcesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sources", "sources", reader)
                // Both DRM token strings are optional, while is_drm_protected at index 39 is
                // required, so an object with the flag set and no token still parses.
                37 -> drmToken = nullableStringAdapter.fromJson(reader)
                38 -> drmTokenMultikey = nullableStringAdapter.fromJson(reader)
                39 -> isDrmProtected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDrmProtected", "is_drm_protected", reader)
                40 -> description = nullableStringAdapter.fromJson(reader)
                41 -> teaserText = nullableStringAdapter.fromJson(reader)
                42 -> teaserTitle = nullableStringAdapter.fromJson(reader)
                43 -> videoStreamUrl = nullableStringAdapter.fromJson(reader)
                44 -> videoFileName = nullableStringAdapter.fromJson(reader)
                45 -> videoType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoType", "video_type", reader)
                46 -> updatedAt = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updated_at", reader)
                47 -> spriteSources = nullableTVthekSpriteSourcesAdapter.fromJson(reader)
                48 -> advertisingMapping = tVthekAdvertisingMappingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("advertisingMapping", "advertising_mapping", reader)
                49 -> videoBumper = nullableTVthekVideoBumperAdapter.fromJson(reader)
                // Matched only by the upper-case key "SSA"; the property is ssa.
                50 -> ssa = nullableSSAAdapter.fromJson(reader)
                51 -> aiSubtitles = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aiSubtitles", "ai_subtitles", reader)
                52 -> links = nullableTVthekLinksAdapter.fromJson(reader)
                -1 -> {
                    // skipName discards the unmatched key, and skipValue discards its whole value,
                    // including any nested object or array. Unknown fields are therefore ignored,
                    // unless the reader was set to failOnUnknown, in which case skipValue throws.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before the required checks, so the reader has moved past this
        // object even if construction below fails.
        reader.endObject()
        
        // Required properties are checked in the order the named arguments are written. When
        // several are missing, the first one in this list is the one reported: an object lacking
        // both title and video_type fails on title.
        return TVthekSegment(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            position = position,
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
            jumpMark = jumpMark ?: throw Util.missingProperty("jumpMark", "jump_mark", reader),
            voez = voez ?: throw Util.missingProperty("voez", "voez", reader),
            voezAdsAllowed = voezAdsAllowed ?: throw Util.missingProperty("voezAdsAllowed", "voez_ads_allowed", reader),
            episodeId = episodeId,
            episodeDate = episodeDate,
            dateAsString = dateAsString ?: throw Util.missingProperty("dateAsString", "date_as_string", reader),
            durationSeconds = durationSeconds ?: throw Util.missingProperty("durationSeconds", "duration_seconds", reader),
            exactDuration = exactDuration ?: throw Util.missingProperty("exactDuration", "exact_duration", reader),
            embedded = embedded ?: throw Util.missingProperty("embedded", "_embedded", reader),
            durationAsString = durationAsString ?: throw Util.missingProperty("durationAsString", "duration_as_string", reader),
            encryptedId = encryptedId ?: throw Util.missingProperty("encryptedId", "encrypted_id", reader),
            shareSubject = shareSubject ?: throw Util.missingProperty("shareSubject", "share_subject", reader),
            livedate = livedate,
            livedateExtern = livedateExtern,
            killdateExtern = killdateExtern,
            killdate = killdate,
            isArchive = isArchive ?: throw Util.missingProperty("isArchive", "is_archive", reader),
            headline = headline ?: throw Util.missingProperty("headline", "headline", reader),
            subHeadline = subHeadline ?: throw Util.missingProperty("subHeadline", "sub_headline", reader),
            showCountdown = showCountdown ?: throw Util.missingProperty("showCountdown", "show_countdown", reader),
            right = right,
            showDisplayAds = showDisplayAds ?: throw Util.missingProperty("showDisplayAds", "show_display_ads", reader),
            showInstreamAds = showInstreamAds ?: throw Util.missingProperty("showInstreamAds", "show_instream_ads", reader),
            episodesReference = episodesReference ?: throw Util.missingProperty("episodesReference", "episodes_reference", reader),
            disableDisplayAdsOrfPlatforms = disableDisplayAdsOrfPlatforms ?: throw Util.missingProperty("disableDisplayAdsOrfPlatforms", "disable_display_ads_orf_platforms", reader),
            disableInstreamAdsOrfPlatforms = disableInstreamAdsOrfPlatforms ?: throw Util.missingProperty("disableInstreamAdsOrfPlatforms", "disable_instream_ads_orf_platforms", reader),
            genreId = genreId,
            genreTitle = genreTitle ?: throw Util.missingProperty("genreTitle", "genre_title", reader),
            profileTitle = profileTitle,
            shareBody = shareBody ?: throw Util.missingProperty("shareBody", "share_body", reader),
            aditionAdvertisingQueryString = aditionAdvertisingQueryString ?: throw Util.missingProperty("aditionAdvertisingQueryString", "adition_advertising_query_string", reader),
            sources = sources ?: throw Util.missingProperty("sources", "sources", reader),
            drmToken = drmToken,
            drmTokenMultikey = drmTokenMultikey,
            isDrmProtected = isDrmProtected ?: throw Util.missingProperty("isDrmProtected", "is_drm_protected", reader),
            description = description,
            teaserText = teaserText,
            teaserTitle = teaserTitle,
            videoStreamUrl = videoStreamUrl,
            videoFileName = videoFileName,
            videoType = videoType ?: throw Util.missingProperty("videoType", "video_type", reader),
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
            spriteSources = spriteSources,
            advertisingMapping = advertisingMapping ?: throw Util.missingProperty("advertisingMapping", "advertising_mapping", reader),
            videoBumper = videoBumper,
            ssa = ssa,
            aiSubtitles = aiSubtitles ?: throw Util.missingProperty("aiSubtitles", "ai_subtitles", reader),
            links = links
        )
    }

    /**
     * Writes every property of value as one JSON object, in the same key order as options. The
     * names therefore round-trip through fromJson, including the casing of "SSA" and
     * "videobumper". Null optional properties go to their nullable adapters, and whether such a
     * key then appears with null or is dropped follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: TVthekSegment?) {
        // A null segment is refused outright; callers that want a JSON null here must wrap the
        // adapter with nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property is written as one name followed by one value, with no conditions, so every
        // required key appears in the output.
        writer.beginObject()
        
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        
        // position goes through the nullable Int adapter, so a null value produces a JSON null
        // rather than an exception.
        writer.name("position")
        nullableIntAdapter.toJson(writer, value.position)
        
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        
        writer.name("jump_mark")
        booleanAdapter.toJson(writer, value.jumpMark)
        
        writer.name("voez")
        booleanAdapter.toJson(writer, value.voez)
        
        writer.name("voez_ads_allowed")
        booleanAdapter.toJson(writer, value.voezAdsAllowed)
        
        writer.name("episode_id")
        nullableIntAdapter.toJson(writer, value.episodeId)
        
        writer.name("episode_date")
        nullableLocalDateTimeAdapter.toJson(writer, value.episodeDate)
        
        writer.name("date_as_string")
        stringAdapter.toJson(writer, value.dateAsString)
        
        writer.name("duration_seconds")
        intAdapter.toJson(writer, value.durationSeconds)
        
        writer.name("exact_duration")
        intAdapter.toJson(writer, value.exactDuration)
        
        // Written under the underscore key "_embedded" that fromJson expects, not under the
        // property name.
        writer.name("_embedded")
        tVthekEmbeddedAdapter.toJson(writer, value.embedded)
        
        writer.name("duration_as_string")
        stringAdapter.toJson(writer, value.durationAsString)
        
        writer.name("encrypted_id")
        stringAdapter.toJson(writer, value.encryptedId)
        
        writer.name("share_subject")
        stringAdapter.toJson(writer, value.shareSubject)
        
        writer.name("livedate")
        nullableLocalDateTimeAdapter.toJson(writer, value.livedate)
        
        writer.name("livedate_extern")
        nullableLocalDateTimeAdapter.toJson(writer, value.livedateExtern)
        
        writer.name("killdate_extern")
        nullableLocalDateTimeAdapter.toJson(writer, value.killdateExtern)
        
        writer.name("killdate")
        nullableLocalDateTimeAdapter.toJson(writer, value.killdate)
        
        writer.name("is_archive")
        booleanAdapter.toJson(writer, value.isArchive)
        
        writer.name("headline")
        stringAdapter.toJson(writer, value.headline)
        
        writer.name("sub_headline")
        stringAdapter.toJson(writer, value.subHeadline)
        
        writer.name("show_countdown")
        booleanAdapter.toJson(writer, value.showCountdown)
        
        writer.name("right")
        nullableStringAdapter.toJson(writer, value.right)
        
        writer.name("show_display_ads")
        booleanAdapter.toJson(writer, value.showDisplayAds)
        
        writer.name("show_instream_ads")
        booleanAdapter.toJson(writer, value.showInstreamAds)
        
        writer.name("episodes_reference")
        stringAdapter.toJson(writer, value.episodesReference)
        
        writer.name("disable_display_ads_orf_platforms")
        booleanAdapter.toJson(writer, value.disableDisplayAdsOrfPlatforms)
        
        writer.name("disable_instream_ads_orf_platforms")
        booleanAdapter.toJson(writer, value.disableInstreamAdsOrfPlatforms)
        
        writer.name("genre_id")
        nullableIntAdapter.toJson(writer, value.genreId)
        
        writer.name("genre_title")
        stringAdapter.toJson(writer, value.genreTitle)
        
        writer.name("profile_title")
        nullableStringAdapter.toJson(writer, value.profileTitle)
        
        writer.name("share_body")
        stringAdapter.toJson(writer, value.shareBody)
        
        writer.name("adition_advertising_query_string")
        stringAdapter.toJson(writer, value.aditionAdvertisingQueryString)
        
        writer.name("sources")
        tVthekSourcesAdapter.toJson(writer, value.sources)
        
        writer.name("drm_token")
        nullableStringAdapter.toJson(writer, value.drmToken)
        
        writer.name("drm_token_multikey")
        nullableStringAdapter.toJson(writer, value.drmTokenMultikey)
        
        writer.name("is_drm_protected")
        booleanAdapter.toJson(writer, value.isDrmProtected)
        
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        
        writer.name("teaser_text")
        nullableStringAdapter.toJson(writer, value.teaserText)
        
        writer.name("teaser_title")
        nullableStringAdapter.toJson(writer, value.teaserTitle)
        
        writer.name("video_stream_url")
        nullableStringAdapter.toJson(writer, value.videoStreamUrl)
        
        writer.name("video_file_name")
        nullableStringAdapter.toJson(writer, value.videoFileName)
        
        writer.name("video_type")
        stringAdapter.toJson(writer, value.videoType)
        
        // updated_at uses the non-null adapter, matching the read side, where this key is
        // required.
        writer.name("updated_at")
        localDateTimeAdapter.toJson(writer, value.updatedAt)
        
        writer.name("sprite_sources")
        nullableTVthekSpriteSourcesAdapter.toJson(writer, value.spriteSources)
        
        writer.name("advertising_mapping")
        tVthekAdvertisingMappingAdapter.toJson(writer, value.advertisingMapping)
        
        // The lower-case key "videobumper" matches the entry in options, so the value is read back
        // into videoBumper.
        writer.name("videobumper")
        nullableTVthekVideoBumperAdapter.toJson(writer, value.videoBumper)
        
        // The upper-case key "SSA" must match options exactly for the written JSON to be read back
        // into ssa.
        writer.name("SSA")
        nullableSSAAdapter.toJson(writer, value.ssa)
        
        writer.name("ai_subtitles")
        booleanAdapter.toJson(writer, value.aiSubtitles)
        
        // _links is the last key, matching index 52 in options.
        writer.name("_links")
        nullableTVthekLinksAdapter.toJson(writer, value.links)
        
        // Closes the object. An exception from a delegate adapter earlier in this method leaves
        // the writer inside an unfinished object.
        writer.endObject()
    }
}

/*
 * Converts TVthekLivestream objects to and from their JSON form using Moshi. When the adapter is
 * constructed, it looks up one delegate adapter per distinct property type from the supplied
 * Moshi. fromJson and toJson then route every property through those shared delegates. fromJson
 * streams the object's keys and matches each against a fixed name table by index. It keeps the
 * values in local variables and builds the model only after the closing brace is read, rejecting
 * required properties that are null or absent. toJson writes the same sixty keys in table order,
 * each through the delegate for its declared type.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlinx.datetime.LocalDateTime

/**
 * Needs a Moshi that can supply adapters for SSA, LocalDateTime and the TVthek nested types. All
 * lookups happen in the property initializers below, so a type that Moshi cannot handle makes
 * construction itself throw rather than the first parse.
 */
class TVthekLivestreamJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TVthekLivestream>() {
  /**
   * The capacity 38 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 16 for "TVthekLivestream" and 1 for the closing parenthesis, so the builder never has to grow.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TVthekLivestream").append(')')
    }

  /**
   * A name's position in this list is what selectName returns, and the when in fromJson maps
   * indexes 0 to 59 to properties by position. Inserting, removing or reordering a name here
   * therefore shifts every later branch unless the when is changed to match. Matching is exact and
   * case-sensitive, which is why "SSA" must stay upper case and "videobumper" lower case.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "is_oegs", "is_rerun",
      "text_headline", "text", "restart_enabled", "extra_headline", "ad_block_title",
      "show_ad_block", "ad_block_duration", "regular_available_livestream",
      "timeshift_available_livestream", "title", "profile_title", "exact_duration", "encrypted_id",
      "subtitle_active", "SSA", "start", "end", "restart", "restart_is_drm_protected",
      "share_subject", "special", "genre_id", "genre_title", "related_episode_growing",
      "related_episode_segments_count", "uhd", "sub_headline", "headline", "oewa_base_path",
      "channel_restart_url_ios", "audio_description_service_available", "two_channel_audio", "right",
      "share_body", "adition_advertising_query_string", "advertising_mapping", "sources",
      "drm_token", "drm_token_multikey", "is_drm_protected", "description", "teaser_text",
      "teaser_title", "show_display_ads", "show_instream_ads", "age_classification",
      "field_descriptor", "video_type", "production_country", "production_country_is_europe",
      "production_year", "updated_at", "orf_label", "_embedded", "ai_subtitles", "videobumper",
      "_links")

  /**
   * Every property of a given type shares one delegate, so intAdapter also reads ad_block_duration
   * and exact_duration. The last argument only names the first property that uses it, for Moshi's
   * error messages. Int::class.java is the primitive int, used here for required numbers.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * javaObjectType asks for the boxed Boolean, whose standard Moshi adapter returns null for a
   * JSON null instead of failing, which is what the optional flags need.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isOegs")

  /**
   * Nullable and non-null strings use the same String type. The only difference is that callers of
   * stringAdapter reject a null result, while callers of this one keep it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "textHeadline")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adBlockTitle")

  /**
   * Primitive Boolean, used only for required flags such as show_ad_block and ai_subtitles.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "showAdBlock")

  private val sSAAdapter: JsonAdapter<SSA> = moshi.adapter(SSA::class.java, emptySet(), "ssa")

  /**
   * Boxed Int for the optional numbers: genre_id, related_episode_segments_count and
   * production_year.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "genreId")

  private val tVthekAdvertisingMappingAdapter: JsonAdapter<TVthekAdvertisingMapping> =
      moshi.adapter(TVthekAdvertisingMapping::class.java, emptySet(), "advertisingMapping")

  private val nullableTVthekSourcesAdapter: JsonAdapter<TVthekSources?> =
      moshi.adapter(TVthekSources::class.java, emptySet(), "sources")

  /**
   * The accepted date-time text format is decided by whichever LocalDateTime adapter the supplied
   * Moshi provides, not by this class.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "updatedAt")

  /**
   * Non-null type, because _embedded, like advertising_mapping, is required. By contrast, sources,
   * videobumper and _links use nullable adapters and may be null.
   */
  private val tVthekEmbeddedAdapter: JsonAdapter<TVthekEmbedded> =
      moshi.adapter(TVthekEmbedded::class.java, emptySet(), "embedded")

  private val nullableTVthekVideoBumperAdapter: JsonAdapter<TVthekVideoBumper?> =
      moshi.adapter(TVthekVideoBumper::class.java, emptySet(), "videoBumper")

  private val nullableTVthekLinksAdapter: JsonAdapter<TVthekLinks?> =
      moshi.adapter(TVthekLinks::class.java, emptySet(), "links")

  /**
   * Reads one JSON object, with the reader positioned at its opening brace. It tells absent keys
   * apart from null ones: a required key sent as null fails at once with unexpectedNull, while a
   * required key never sent fails only after the whole object is read, with missingProperty.
   * Unknown keys are ignored. If a key occurs twice, the later value wins, because each branch
   * simply reassigns its local.
   */
  public override fun fromJson(reader: JsonReader): TVthekLivestream {
    // Every local starts as null, including those for required primitives. After the loop, a null
    // therefore means the key never arrived, which is how the constructor call below detects a
    // missing property.
    var id: Int? = null
    var isOegs: Boolean? = null
    var isRerun: Boolean? = null
    var textHeadline: String? = null
    var text: String? = null
    var restartEnabled: Boolean? = null
    var extraHeadline: String? = null
    var adBlockTitle: String? = null
    var showAdBlock: Boolean? = null
    var adBlockDuration: Int? = null
    var regularAvailableLivestream: Boolean? = null
    var timeshiftAvailableLivestream: Boolean? = null
    var title: String? = null
    var profileTitle: String? = null
    var exactDuration: Int? = null
    var encryptedId: String? = null
    var subtitleActive: Boolean? = null
    var ssa: SSA? = null
    var start: String? = null
    var end: String? = null
    var restart: Boolean? = null
    var restartIsDrmProtected: Boolean? = null
    var shareSubject: String? = null
    var special: Boolean? = null
    var genreId: Int? = null
    var genreTitle: String? = null
    var relatedEpisodeGrowing: Boolean? = null
    var relatedEpisodeSegmentsCount: Int? = null
    var uhd: Boolean? = null
    var subHeadline: String? = null
    var headline: String? = null
    var oewaBasePath: String? = null
    var channelRestartUrlIos: String? = null
    var audioDescriptionServiceAvailable: Boolean? = null
    var twoChannelAudio: Boolean? = null
    var `right`: String? = null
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
    var embedded: TVthekEmbedded? = null
    var aiSubtitles: Boolean? = null
    var videoBumper: TVthekVideoBumper? = null
    var links: TVthekLinks? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName compares the next key with the prepared table and returns its index. If the key
      // is not in the table, it returns -1 without consuming the name.
      when (reader.selectName(options)) {
        0 -> {
              // Required fields are read through a non-null delegate and throw unexpectedNull if
              // it yields null, naming both the Kotlin property and the JSON key. For example,
              // {"id": null} fails here before any later key is read.
              id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            }

        // Optional fields store whatever the delegate returns. An explicit null is accepted, and
        // it also overwrites any earlier value read for the same key.
        1 -> isOegs = nullableBooleanAdapter.fromJson(reader)

        2 -> isRerun = nullableBooleanAdapter.fromJson(reader)

        3 -> textHeadline = nullableStringAdapter.fromJson(reader)

        4 -> text = nullableStringAdapter.fromJson(reader)

        5 -> restartEnabled = nullableBooleanAdapter.fromJson(reader)

        6 -> extraHeadline = nullableStringAdapter.fromJson(reader)

        7 -> {
              adBlockTitle = stringAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("adBlockTitle", "ad_block_title", reader)
            }

        8 -> {
              showAdBlock = booleanAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("showAdBlock", "show_ad_block", reader)
            }

        9 -> {
              adBlockDuration = intAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("adBlockDuration", "ad_block_duration", reader)
            }

        10 -> {
              regularAvailableLivestream = booleanAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("regularAvailableLivestream",
                  "regular_available_livestream", reader)
            }

        11 -> {
              timeshiftAvailableLivestream = booleanAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("timeshiftAvailableLivestream",
                  "timeshift_available_livestream", reader)
            }

        12 -> {
              title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                  reader)
            }

        13 -> profileTitle = nullableStringAdapter.fromJson(reader)

        14 -> {
              exactDuration = intAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("exactDuration", "exact_duration", reader)
            }

        15 -> {
              encryptedId = stringAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("encryptedId", "encrypted_id", reader)
            }

        16 -> {
              subtitleActive = booleanAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("subtitleActive", "subtitle_active", reader)
            }

        17 -> {
              // The JSON key is "SSA" while the property is ssa, so the error message carries both
              // spellings.
              ssa = sSAAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssa", "SSA", reader)
            }

        18 -> {
              start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start",
                  reader)
            }

        19 -> {
              end = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end",
                  reader)
            }

        20 -> restart = nullableBooleanAdapter.fromJson(reader)

        21 -> restartIsDrmProtected = nullableBooleanAdapter.fromJson(reader)

        22 -> shareSubject = nullableStringAdapter.fromJson(reader)

        23 -> special = nullableBooleanAdapter.fromJson(reader)

        // genre_id is optional but genre_title in the next branch is required. A payload with a
        // genre title and no id is accepted, while one with an id and no title fails.
        24 -> genreId = nullableIntAdapter.fromJson(reader)

        25 -> {
              genreTitle = stringAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("genreTitle", "genre_title", reader)
            }

        26 -> relatedEpisodeGrowing = nullableBooleanAdapter.fromJson(reader)

        27 -> relatedEpisodeSegmentsCount = nullableIntAdapter.fromJson(reader)

        28 -> uhd = nullableBooleanAdapter.fromJson(reader)

        29 -> subHeadline = nullableStringAdapter.fromJson(reader)

        30 -> headline = nullableStringAdapter.fromJson(reader)

        31 -> oewaBasePath = nullableStringAdapter.fromJson(reader)

        32 -> channelRestartUrlIos = nullableStringAdapter.fromJson(reader)

        33 -> {
              audioDescriptionServiceAvailable = booleanAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("audioDescriptionServiceAvailable",
                  "audio_description_service_available", reader)
            }

        34 -> {
              twoChannelAudio = booleanAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("twoChannelAudio", "two_channel_audio", reader)
            }

        // The property name needs backticks here and in the constructor call, while the JSON key
        // is plain "right".
        35 -> `right` = nullableStringAdapter.fromJson(reader)

        36 -> shareBody = nullableStringAdapter.fromJson(reader)

        37 -> {
              aditionAdvertisingQueryString = stringAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("aditionAdvertisingQueryString",
                  "adition_advertising_query_string", reader)
            }

        38 -> {
              advertisingMapping = tVthekAdvertisingMappingAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("advertisingMapping", "advertising_mapping", reader)
            }

        39 -> sources = nullableTVthekSourcesAdapter.fromJson(reader)

        40 -> drmToken = nullableStringAdapter.fromJson(reader)

        41 -> drmTokenMultikey = nullableStringAdapter.fromJson(reader)

        42 -> isDrmProtected = nullableBooleanAdapter.fromJson(reader)

        43 -> description = nullableStringAdapter.fromJson(reader)

        44 -> teaserText = nullableStringAdapter.fromJson(reader)

        45 -> teaserTitle = nullableStringAdapter.fromJson(reader)

        46 -> {
              showDisplayAds = booleanAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("showDisplayAds", "show_display_ads", reader)
            }

        47 -> {
              showInstreamAds = booleanAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("showInstreamAds", "show_instream_ads", reader)
            }

        48 -> ageClassification = nullableStringAdapter.fromJson(reader)

        49 -> fieldDescriptor = nullableStringAdapter.fromJson(reader)

        50 -> videoType = nullableStringAdapter.fromJson(reader)

        51 -> productionCountry = nullableStringAdapter.fromJson(reader)

        52 -> productionCountryIsEurope = nullableBooleanAdapter.fromJson(reader)

        53 -> productionYear = nullableIntAdapter.fromJson(reader)

        54 -> updatedAt = nullableLocalDateTimeAdapter.fromJson(reader)

        55 -> orfLabel = nullableStringAdapter.fromJson(reader)

        // A null _embedded fails here, whereas a null videobumper or _links in the branches below
        // is accepted.
        56 -> {
              embedded = tVthekEmbeddedAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("embedded", "_embedded", reader)
            }

        57 -> {
              aiSubtitles = booleanAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("aiSubtitles", "ai_subtitles", reader)
            }

        58 -> videoBumper = nullableTVthekVideoBumperAdapter.fromJson(reader)

        59 -> links = nullableTVthekLinksAdapter.fromJson(reader)

        -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // skipValue discards the entire value, including any nested objects or arrays. The
              // loop then resumes at the next key of this object rather than inside the skipped
              // value.
              reader.skipValue()
            }
      }
    }
    // Consumes the closing brace, so a caller reading this object inside an array or a parent
    // object finds the reader at the following token.
    reader.endObject()
    // Required properties are checked in argument order, so only the first absent one is reported.
    // For example, with {"id": 5} the id check passes and adBlockTitle is the one named by
    // missingProperty, even though title, start, end and others are absent too. Optional
    // properties pass through as null.
    return TVthekLivestream(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isOegs = isOegs,
        isRerun = isRerun,
        textHeadline = textHeadline,
        text = text,
        restartEnabled = restartEnabled,
        extraHeadline = extraHeadline,
        adBlockTitle = adBlockTitle ?: throw Util.missingProperty("adBlockTitle", "ad_block_title",
            reader),
        showAdBlock = showAdBlock ?: throw Util.missingProperty("showAdBlock", "show_ad_block",
            reader),
        adBlockDuration = adBlockDuration ?: throw Util.missingProperty("adBlockDuration",
            "ad_block_duration", reader),
        regularAvailableLivestream = regularAvailableLivestream
            ?: throw Util.missingProperty("regularAvailableLivestream",
            "regular_available_livestream", reader),
        timeshiftAvailableLivestream = timeshiftAvailableLivestream
            ?: throw Util.missingProperty("timeshiftAvailableLivestream",
            "timeshift_available_livestream", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        profileTitle = profileTitle,
        exactDuration = exactDuration ?: throw Util.missingProperty("exactDuration",
            "exact_duration", reader),
        encryptedId = encryptedId ?: throw Util.missingProperty("encryptedId", "encrypted_id",
            reader),
        subtitleActive = subtitleActive ?: throw Util.missingProperty("subtitleActive",
            "subtitle_active", reader),
        ssa = ssa ?: throw Util.missingProperty("ssa", "SSA", reader),
        start = start ?: throw Util.missingProperty("start", "start", reader),
        end = end ?: throw Util.missingProperty("end", "end", reader),
        restart = restart,
        restartIsDrmProtected = restartIsDrmProtected,
        shareSubject = shareSubject,
        special = special,
        genreId = genreId,
        genreTitle = genreTitle ?: throw Util.missingProperty("genreTitle", "genre_title", reader),
        relatedEpisodeGrowing = relatedEpisodeGrowing,
        relatedEpisodeSegmentsCount = relatedEpisodeSegmentsCount,
        uhd = uhd,
        subHeadline = subHeadline,
        headline = headline,
        oewaBasePath = oewaBasePath,
        channelRestartUrlIos = channelRestartUrlIos,
        audioDescriptionServiceAvailable = audioDescriptionServiceAvailable
            ?: throw Util.missingProperty("audioDescriptionServiceAvailable",
            "audio_description_service_available", reader),
        twoChannelAudio = twoChannelAudio ?: throw Util.missingProperty("twoChannelAudio",
            "two_channel_audio", reader),
        `right` = `right`,
        shareBody = shareBody,
        aditionAdvertisingQueryString = aditionAdvertisingQueryString
            ?: throw Util.missingProperty("aditionAdvertisingQueryString",
            "adition_advertising_query_string", reader),
        advertisingMapping = advertisingMapping ?: throw
            Util.missingProperty("advertisingMapping", "advertising_mapping", reader),
        sources = sources,
        drmToken = drmToken,
        drmTokenMultikey = drmTokenMultikey,
        isDrmProtected = isDrmProtected,
        description = description,
        teaserText = teaserText,
        teaserTitle = teaserTitle,
        showDisplayAds = showDisplayAds ?: throw Util.missingProperty("showDisplayAds",
            "show_display_ads", reader),
        showInstreamAds = showInstreamAds ?: throw Util.missingProperty("showInstreamAds",
            "show_instream_ads", reader),
        ageClassification = ageClassification,
        fieldDescriptor = fieldDescriptor,
        videoType = videoType,
        productionCountry = productionCountry,
        productionCountryIsEurope = productionCountryIsEurope,
        productionYear = productionYear,
        updatedAt = updatedAt,
        orfLabel = orfLabel,
        embedded = embedded ?: throw Util.missingProperty("embedded", "_embedded", reader),
        aiSubtitles = aiSubtitles ?: throw Util.missingProperty("aiSubtitles", "ai_subtitles",
            reader),
        videoBumper = videoBumper,
        links = links,
    )
  }

  /**
   * Writes value_ as one object containing all sixty keys, in the same order as the options table,
   * each through the delegate for its declared type. A value produced by fromJson is therefore
   * written back under the same key names it was read from.
   */
  public override fun toJson(writer: JsonWriter, value_: TVthekLivestream?) {
    // This adapter handles only non-null models. A caller that may hold null must use nullSafe(),
    // which writes JSON null instead of reaching this point.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // For the nullable properties below, a null value is passed to the delegate as it is. Whether
    // the name and a JSON null actually appear in the output depends on the writer's
    // serializeNulls setting, not on this method.
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("is_oegs")
    nullableBooleanAdapter.toJson(writer, value_.isOegs)
    writer.name("is_rerun")
    nullableBooleanAdapter.toJson(writer, value_.isRerun)
    writer.name("text_headline")
    nullableStringAdapter.toJson(writer, value_.textHeadline)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("restart_enabled")
    nullableBooleanAdapter.toJson(writer, value_.restartEnabled)
    writer.name("extra_headline")
    nullableStringAdapter.toJson(writer, value_.extraHeadline)
    writer.name("ad_block_title")
    stringAdapter.toJson(writer, value_.adBlockTitle)
    writer.name("show_ad_block")
    booleanAdapter.toJson(writer, value_.showAdBlock)
    writer.name("ad_block_duration")
    intAdapter.toJson(writer, value_.adBlockDuration)
    writer.name("regular_available_livestream")
    booleanAdapter.toJson(writer, value_.regularAvailableLivestream)
    writer.name("timeshift_available_livestream")
    booleanAdapter.toJson(writer, value_.timeshiftAvailableLivestream)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("profile_title")
    nullableStringAdapter.toJson(writer, value_.profileTitle)
    writer.name("exact_duration")
    intAdapter.toJson(writer, value_.exactDuration)
    writer.name("encrypted_id")
    stringAdapter.toJson(writer, value_.encryptedId)
    writer.name("subtitle_active")
    booleanAdapter.toJson(writer, value_.subtitleActive)
    // The key's casing must match the options table, with "SSA" in upper case, or the written JSON
    // would not read back into ssa.
    writer.name("SSA")
    sSAAdapter.toJson(writer, value_.ssa)
    writer.name("start")
    stringAdapter.toJson(writer, value_.start)
    writer.name("end")
    stringAdapter.toJson(writer, value_.end)
    writer.name("restart")
    nullableBooleanAdapter.toJson(writer, value_.restart)
    writer.name("restart_is_drm_protected")
    nullableBooleanAdapter.toJson(writer, value_.restartIsDrmProtected)
    writer.name("share_subject")
    nullableStringAdapter.toJson(writer, value_.shareSubject)
    writer.name("special")
    nullableBooleanAdapter.toJson(writer, value_.special)
    writer.name("genre_id")
    nullableIntAdapter.toJson(writer, value_.genreId)
    writer.name("genre_title")
    stringAdapter.toJson(writer, value_.genreTitle)
    writer.name("related_episode_growing")
    nullableBooleanAdapter.toJson(writer, value_.relatedEpisodeGrowing)
    writer.name("related_episode_segments_count")
    nullableIntAdapter.toJson(writer, value_.relatedEpisodeSegmentsCount)
    writer.name("uhd")
    nullableBooleanAdapter.toJson(writer, value_.uhd)
    writer.name("sub_headline")
    nullableStringAdapter.toJson(writer, value_.subHeadline)
    writer.name("headline")
    nullableStringAdapter.toJson(writer, value_.headline)
    writer.name("oewa_base_path")
    nullableStringAdapter.toJson(writer, value_.oewaBasePath)
    writer.name("channel_restart_url_ios")
    nullableStringAdapter.toJson(writer, value_.channelRestartUrlIos)
    writer.name("audio_description_service_available")
    booleanAdapter.toJson(writer, value_.audioDescriptionServiceAvailable)
    writer.name("two_channel_audio")
    booleanAdapter.toJson(writer, value_.twoChannelAudio)
    writer.name("right")
    nullableStringAdapter.toJson(writer, value_.right)
    writer.name("share_body")
    nullableStringAdapter.toJson(writer, value_.shareBody)
    writer.name("adition_advertising_query_string")
    stringAdapter.toJson(writer, value_.aditionAdvertisingQueryString)
    writer.name("advertising_mapping")
    tVthekAdvertisingMappingAdapter.toJson(writer, value_.advertisingMapping)
    writer.name("sources")
    nullableTVthekSourcesAdapter.toJson(writer, value_.sources)
    writer.name("drm_token")
    nullableStringAdapter.toJson(writer, value_.drmToken)
    writer.name("drm_token_multikey")
    nullableStringAdapter.toJson(writer, value_.drmTokenMultikey)
    writer.name("is_drm_protected")
    nullableBooleanAdapter.toJson(writer, value_.isDrmProtected)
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
    nullableStringAdapter.toJson(writer, value_.videoType)
    writer.name("production_country")
    nullableStringAdapter.toJson(writer, value_.productionCountry)
    writer.name("production_country_is_europe")
    nullableBooleanAdapter.toJson(writer, value_.productionCountryIsEurope)
    writer.name("production_year")
    nullableIntAdapter.toJson(writer, value_.productionYear)
    writer.name("updated_at")
    // The text written here comes from the LocalDateTime delegate, so reading it back works only
    // if that delegate's output and input formats agree.
    nullableLocalDateTimeAdapter.toJson(writer, value_.updatedAt)
    writer.name("orf_label")
    nullableStringAdapter.toJson(writer, value_.orfLabel)
    writer.name("_embedded")
    tVthekEmbeddedAdapter.toJson(writer, value_.embedded)
    writer.name("ai_subtitles")
    booleanAdapter.toJson(writer, value_.aiSubtitles)
    writer.name("videobumper")
    nullableTVthekVideoBumperAdapter.toJson(writer, value_.videoBumper)
    writer.name("_links")
    nullableTVthekLinksAdapter.toJson(writer, value_.links)
    // Closes the object opened above, leaving the writer in the enclosing scope for whatever the
    // caller writes next.
    writer.endObject()
  }
}

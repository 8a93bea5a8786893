/*
 * Converts between JSON objects and TVthekRelatedEpisode values using Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed table of snake_case names and sends the value
 * to a per-type delegate adapter held in a field. The episode is only built after the whole object
 * is read, so keys may appear in any order. toJson writes the same keys back in the same order as
 * that table. The delegate adapters are resolved once, when this adapter is constructed from the
 * given Moshi instance, and both directions share them.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlinx.datetime.LocalDateTime

/**
 * Generated JSON adapter for [TVthekRelatedEpisode] from the moshi annotation.
 */
class TVthekRelatedEpisodeJsonAdapter(moshi: Moshi) :
    JsonAdapter<TVthekRelatedEpisode>() {
  /**
   * Each property starts as null so that, once the object ends, an absent key can be told apart
   * from one that was read. Keys reach these locals through the index that selectName returns, not
   * through their names.
   */
  public override fun fromJson(reader: JsonReader): TVthekRelatedEpisode {
    var id: Int? = null
    var isOegs: Boolean? = null
    var durationSeconds: Int? = null
    var title: String? = null
    var date: LocalDateTime? = null
    var hasSubtitle: Boolean? = null
    var hasActiveYouthProtection: Boolean? = null
    var focus: Boolean? = null
    var countdown: String? = null
    var livedate: LocalDateTime? = null
    var killdate: LocalDateTime? = null
    var isArchive: Boolean? = null
    var genreId: Int? = null
    var genreTitle: String? = null
    var headline: String? = null
    var mainChannelId: Int? = null
    var timeSection: String? = null
    var vodRessort: String? = null
    var twoChannelAudio: Boolean? = null
    var right: String? = null
    var subHeadline: String? = null
    var description: String? = null
    var teaserText: String? = null
    var ageClassification: String? = null
    var videoType: String? = null
    var youthProtectionType: String? = null
    var hasYouthProtection: Boolean? = null
    var productionCountry: String? = null
    var productionYear: Int? = null
    var links: Map<String, Any>? = null
    var embedded: TVthekEmbedded? = null
    var shareBody: String? = null
    // The reader must be positioned at a JSON object; beginObject fails on any other token.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, for example 13 for "genre_title", so
      // each branch number must match that list's order. Reordering options without the branches
      // would store values in the wrong property. If a key repeats, the later value replaces the
      // earlier one.
      when (reader.selectName(options)) {
        // A required property throws as soon as its key holds an explicit JSON null, naming both
        // the Kotlin property and the JSON key. A key that is simply absent is caught later, when
        // the episode is built.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> date = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
        3 -> isOegs = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOegs", "is_oegs", reader)
        4 -> durationSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("durationSeconds",
            "duration_seconds", reader)
        5 -> hasSubtitle = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasSubtitle", "has_subtitle",
            reader)
        // Optional properties accept null, and a later null for the same key overwrites an earlier
        // non-null value.
        6 -> hasActiveYouthProtection = nullableBooleanAdapter.fromJson(reader)
        7 -> focus = nullableBooleanAdapter.fromJson(reader)
        8 -> countdown = nullableStringAdapter.fromJson(reader)
        9 -> livedate = nullableLocalDateTimeAdapter.fromJson(reader)
        10 -> killdate = nullableLocalDateTimeAdapter.fromJson(reader)
        11 -> isArchive = nullableBooleanAdapter.fromJson(reader)
        12 -> genreId = nullableIntAdapter.fromJson(reader)
        // genre_title and headline are required even though they sit among optional keys; the
        // adapter and null check in each branch decide this, not the position.
        13 -> genreTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genreTitle", "genre_title",
            reader)
        14 -> headline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headline", "headline", reader)
        15 -> mainChannelId = nullableIntAdapter.fromJson(reader)
        16 -> timeSection = nullableStringAdapter.fromJson(reader)
        17 -> vodRessort = nullableStringAdapter.fromJson(reader)
        18 -> twoChannelAudio = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("twoChannelAudio",
            "two_channel_audio", reader)
        19 -> right = nullableStringAdapter.fromJson(reader)
        20 -> subHeadline = nullableStringAdapter.fromJson(reader)
        21 -> description = nullableStringAdapter.fromJson(reader)
        22 -> teaserText = nullableStringAdapter.fromJson(reader)
        23 -> ageClassification = nullableStringAdapter.fromJson(reader)
        24 -> videoType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoType", "video_type", reader)
        25 -> youthProtectionType = nullableStringAdapter.fromJson(reader)
        26 -> hasYouthProtection = nullableBooleanAdapter.fromJson(reader)
        27 -> productionCountry = nullableStringAdapter.fromJson(reader)
        28 -> productionYear = nullableIntAdapter.fromJson(reader)
        // _links is kept as a loose map filled by Moshi's generic object handling, so nested
        // objects become maps and numbers become Double: a 5 reads back as 5.0.
        29 -> links = nullableMapOfStringAnyAdapter.fromJson(reader)
        // _embedded is parsed by the TVthekEmbedded adapter and must be present and non-null.
        30 -> embedded = tVthekEmbeddedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("embedded", "_embedded",
            reader)
        31 -> shareBody = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareBody", "share_body", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must come first because selectName leaves an unmatched name unconsumed.
          // skipValue then drops the value, including any nested object or array, so unknown keys
          // do not break the parse.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace and leaves the caller's reader just after this object.
    reader.endObject()
    // A required local that is still null here was never present in the object, so missingProperty
    // reports it; optional locals pass through as null.
    return TVthekRelatedEpisode(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        isOegs = isOegs ?: throw Util.missingProperty("isOegs", "is_oegs", reader),
        durationSeconds = durationSeconds ?: throw Util.missingProperty("durationSeconds", "duration_seconds",
            reader),
        hasSubtitle = hasSubtitle ?: throw Util.missingProperty("hasSubtitle", "has_subtitle", reader),
        hasActiveYouthProtection = hasActiveYouthProtection,
        focus = focus,
        countdown = countdown,
        livedate = livedate,
        killdate = killdate,
        isArchive = isArchive,
        genreId = genreId,
        genreTitle = genreTitle ?: throw Util.missingProperty("genreTitle", "genre_title", reader),
        headline = headline ?: throw Util.missingProperty("headline", "headline", reader),
        mainChannelId = mainChannelId,
        timeSection = timeSection,
        vodRessort = vodRessort,
        twoChannelAudio = twoChannelAudio ?: throw Util.missingProperty("twoChannelAudio", "two_channel_audio",
            reader),
        right = right,
        subHeadline = subHeadline,
        description = description,
        teaserText = teaserText,
        ageClassification = ageClassification,
        videoType = videoType ?: throw Util.missingProperty("videoType", "video_type", reader),
        youthProtectionType = youthProtectionType,
        hasYouthProtection = hasYouthProtection,
        productionCountry = productionCountry,
        productionYear = productionYear,
        links = links,
        embedded = embedded ?: throw Util.missingProperty("embedded", "_embedded", reader),
        shareBody = shareBody ?: throw Util.missingProperty("shareBody", "share_body", reader)
    )
  }

  /**
   * Writes every property, in the same order as the options table, so key order survives a round
   * trip. Nullable properties are handed to their adapters even when null; whether that gives a
   * JSON null or drops the key depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: TVthekRelatedEpisode?) {
    if (value == null) {
      // A null value is refused here; callers that need to write null must use the nullSafe()
      // wrapper named in the message.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("date")
    localDateTimeAdapter.toJson(writer, value.date)
    writer.name("is_oegs")
    booleanAdapter.toJson(writer, value.isOegs)
    writer.name("duration_seconds")
    intAdapter.toJson(writer, value.durationSeconds)
    writer.name("has_subtitle")
    booleanAdapter.toJson(writer, value.hasSubtitle)
    writer.name("has_active_youth_protection")
    nullableBooleanAdapter.toJson(writer, value.hasActiveYouthProtection)
    writer.name("focus")
    nullableBooleanAdapter.toJson(writer, value.focus)
    writer.name("countdown")
    nullableStringAdapter.toJson(writer, value.countdown)
    writer.name("livedate")
    nullableLocalDateTimeAdapter.toJson(writer, value.livedate)
    writer.name("killdate")
    nullableLocalDateTimeAdapter.toJson(writer, value.killdate)
    writer.name("is_archive")
    nullableBooleanAdapter.toJson(writer, value.isArchive)
    writer.name("genre_id")
    nullableIntAdapter.toJson(writer, value.genreId)
    writer.name("genre_title")
    stringAdapter.toJson(writer, value.genreTitle)
    writer.name("headline")
    stringAdapter.toJson(writer, value.headline)
    writer.name("main_channel_id")
    nullableIntAdapter.toJson(writer, value.mainChannelId)
    writer.name("time_section")
    nullableStringAdapter.toJson(writer, value.timeSection)
    writer.name("vod_ressort")
    nullableStringAdapter.toJson(writer, value.vodRessort)
    writer.name("two_channel_audio")
    booleanAdapter.toJson(writer, value.twoChannelAudio)
    writer.name("right")
    nullableStringAdapter.toJson(writer, value.right)
    writer.name("sub_headline")
    nullableStringAdapter.toJson(writer, value.subHeadline)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("teaser_text")
    nullableStringAdapter.toJson(writer, value.teaserText)
    writer.name("age_classification")
    nullableStringAdapter.toJson(writer, value.ageClassification)
    writer.name("video_type")
    stringAdapter.toJson(writer, value.videoType)
    writer.name("youth_protection_type")
    nullableStringAdapter.toJson(writer, value.youthProtectionType)
    writer.name("has_youth_protection")
    nullableBooleanAdapter.toJson(writer, value.hasYouthProtection)
    writer.name("production_country")
    nullableStringAdapter.toJson(writer, value.productionCountry)
    writer.name("production_year")
    nullableIntAdapter.toJson(writer, value.productionYear)
    // _links and _embedded keep their leading underscore, matching the names fromJson accepts.
    writer.name("_links")
    nullableMapOfStringAnyAdapter.toJson(writer, value.links)
    writer.name("_embedded")
    tVthekEmbeddedAdapter.toJson(writer, value.embedded)
    writer.name("share_body")
    stringAdapter.toJson(writer, value.shareBody)
    writer.endObject()
  }

  public override fun toString(): String {
    // The capacity 42 is the exact length of the result: 21 characters for the prefix, 20 for the
    // class name and 1 for the closing parenthesis.
    return buildString(42) {
      append("GeneratedJsonAdapter(").append("TVthekRelatedEpisode").append(')')
    }
  }

  /**
   * The keys are listed in the order that fromJson's branch numbers rely on. JsonReader.Options
   * prepares them once so that names can be matched without building a string for every key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "date", "is_oegs",
      "duration_seconds", "has_subtitle", "has_active_youth_protection", "focus", "countdown", "livedate", "killdate",
      "is_archive", "genre_id", "genre_title", "headline", "main_channel_id", "time_section", "vod_ressort",
      "two_channel_audio", "right", "sub_headline", "description", "teaser_text", "age_classification", "video_type",
      "youth_protection_type", "has_youth_protection", "production_country", "production_year", "_links", "_embedded",
      "share_body")

  /**
   * Each adapter is looked up from the Moshi instance during construction, and the last argument
   * only names the property in error messages. One adapter serves every property of its type, so
   * intAdapter also reads duration_seconds.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * The date format is whatever adapter the supplied Moshi instance provides for LocalDateTime;
   * the nullable variant below asks for the same class.
   */
  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java, emptySet(),
      "date")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isOegs")

  /**
   * The boxed class from javaObjectType is requested so that optional flags can come back as null,
   * unlike booleanAdapter, which uses the primitive class.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "hasActiveYouthProtection")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "countdown")

  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(LocalDateTime::class.java,
      emptySet(), "livedate")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "genreId")

  /**
   * Types.newParameterizedType builds the Map<String, Any> type at runtime, because a generic type
   * cannot be given as a single class literal.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(
      Map::class.java, String::class.java, Any::class.java), emptySet(), "links")

  private val tVthekEmbeddedAdapter: JsonAdapter<TVthekEmbedded> = moshi.adapter(TVthekEmbedded::class.java,
      emptySet(), "embedded")
}

/*
 * Turns a JSON object keyed by host-name strings into one nullable VideoType per key, and looks up
 * the entry for a given key string. Moshi's generated adapter fills each VideoAdMapper property
 * from the key named in its @Json annotation. getVideoTypeFromId then matches a key against the
 * constants declared here and returns the matching property. The @Json names are written as
 * literals, not as references to the constants, so the two must stay identical character for
 * character.
 */
package unnamed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

public const val BEIJING2022_ID = "beijing2022.orf.at"
public const val BURGENLAND_ID = "burgenland.orf.at"
public const val DANCINGSTARS_ID = "dancingstars.orf.at"
public const val DREI_ID = "drei.orf.at"
public const val EXTRA_ID = "extra.orf.at"
public const val FESTSPIELHIGHLIGHTS_ID = "festspielhighlights.orf.at"
public const val FM4_ID = "fm4.orf.at"
public const val FUSSBALL_ID = "fussball.orf.at"
public const val KAERNTEN_ID = "kaernten.orf.at"
public const val NEWSROOM_ID = "newsroom.orf.at"
public const val NEWS_ID = "news.orf.at"
public const val NOE_ID = "noe.orf.at"
public const val OE3_ID = "oe3.orf.at"
public const val OESTERREICH_ID = "oesterreich.orf.at"
public const val OOE_ID = "ooe.orf.at"
public const val PARIS2024_ID = "paris2024.orf.at"
public const val SALZBURG_ID = "salzburg.orf.at"
public const val SCIENCE_ID = "science.orf.at"
public const val SKIALPIN_ID = "skialpin.orf.at"
public const val SPORTNEWSROOM_ID = "sportnewsroom.orf.at"
public const val SPORT_ID = "sport.orf.at"
public const val STEIERMARK_ID = "steiermark.orf.at"
public const val TIROL_ID = "tirol.orf.at"
public const val TOKYO2020_ID = "tokyo2020.orf.at"
public const val TOPOS_ID = "topos.orf.at"
public const val TV_ID = "tv.orf.at"
public const val VORARLBERG_ID = "vorarlberg.orf.at"
public const val WETTER_ID = "wetter.orf.at"
public const val WIEN_ID = "wien.orf.at"

/**
 * With generateAdapter = true, Moshi's code generator emits the adapter for this class at build
 * time. Every property defaults to null, so a key missing from the JSON leaves its property null
 * instead of failing the parse. By default the generated adapter skips keys that are not listed
 * here.
 */
@JsonClass(generateAdapter = true)
data class VideoAdMapper(
    @Json(name = "news.orf.at")
    val news: VideoType? = null,

    @Json(name = "newsroom.orf.at")
    val newsRoom: VideoType? = null,

    @Json(name = "sport.orf.at")
    val sport: VideoType? = null,

    @Json(name = "fussball.orf.at")
    val fussball: VideoType? = null,

    @Json(name = "skialpin.orf.at")
    val skiAlpin: VideoType? = null,

    @Json(name = "oesterreich.orf.at")
    val oesterreich: VideoType? = null,

    @Json(name = "burgenland.orf.at")
    val burgenland: VideoType? = null,

    @Json(name = "kaernten.orf.at")
    val kaernten: VideoType? = null,

    @Json(name = "noe.orf.at")
    val noe: VideoType? = null,

    @Json(name = "ooe.orf.at")
    val ooe: VideoType? = null,

    @Json(name = "salzburg.orf.at")
    val salzburg: VideoType? = null,

    @Json(name = "steiermark.orf.at")
    val steiermark: VideoType? = null,

    @Json(name = "tirol.orf.at")
    val tirol: VideoType? = null,

    @Json(name = "vorarlberg.orf.at")
    val vorarlberg: VideoType? = null,

    @Json(name = "wien.orf.at")
    val wien: VideoType? = null,

    @Json(name = "drei.orf.at")
    val drei: VideoType? = null,

    @Json(name = "fm4.orf.at")
    val fm4: VideoType? = null,

    @Json(name = "dancingstars.orf.at")
    val dancingStars: VideoType? = null,

    @Json(name = "oe3.orf.at")
    val oe3: VideoType? = null,

    @Json(name = "extra.orf.at")
    val extra: VideoType? = null,

    @Json(name = "science.orf.at")
    val science: VideoType? = null,

    @Json(name = "tv.orf.at")
    val tv: VideoType? = null,

    @Json(name = "wetter.orf.at")
    val wetter: VideoType? = null,

    @Json(name = "festspielhighlights.orf.at")
    val festspielHighlights: VideoType? = null,

    @Json(name = "tokyo2020.orf.at")
    val tokyo2020: VideoType? = null,

    @Json(name = "beijing2022.orf.at")
    val beijing2022: VideoType? = null,

    @Json(name = "paris2024.orf.at")
    val paris2024: VideoType? = null,

    @Json(name = "sportnewsroom.orf.at")
    val sportNewsRoom: VideoType? = null,

    @Json(name = "topos.orf.at")
    val topos: VideoType? = null
)

/**
 * Matching is exact, case-sensitive string equality, so an id with different casing, a scheme or a
 * trailing slash falls to else and yields null. Null is also returned when the id matches but the
 * parsed JSON lacked that key, and callers cannot tell these two cases apart. For example,
 * getVideoTypeFromId(NOE_ID) returns the noe property.
 */
public fun VideoAdMapper.getVideoTypeFromId(id: String): VideoType? = when (id) {
  NOE_ID -> noe
  VORARLBERG_ID -> vorarlberg
  OESTERREICH_ID -> oesterreich
  TIROL_ID -> tirol
  STEIERMARK_ID -> steiermark
  KAERNTEN_ID -> kaernten
  WIEN_ID -> wien
  PARIS2024_ID -> paris2024
  FM4_ID -> fm4
  FUSSBALL_ID -> fussball
  SPORT_ID -> sport
  SKIALPIN_ID -> skiAlpin
  SALZBURG_ID -> salzburg
  FESTSPIELHIGHLIGHTS_ID -> festspielHighlights
  DANCINGSTARS_ID -> dancingStars
  NEWSROOM_ID -> newsRoom
  WETTER_ID -> wetter
  TOPOS_ID -> topos
  SCIENCE_ID -> science
  EXTRA_ID -> extra
  BURGENLAND_ID -> burgenland
  NEWS_ID -> news
  TOKYO2020_ID -> tokyo2020
  DREI_ID -> drei
  TV_ID -> tv
  OE3_ID -> oe3
  BEIJING2022_ID -> beijing2022
  SPORTNEWSROOM_ID -> sportNewsRoom
  OOE_ID -> ooe
  else -> null
}

package unnamed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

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

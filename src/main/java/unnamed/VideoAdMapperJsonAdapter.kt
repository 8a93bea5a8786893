/*
 * Converts between a JSON object keyed by 29 host names and a VideoAdMapper whose 29 properties
 * each hold a nullable VideoType. Reading matches each key against a fixed option table and
 * decodes its value with one shared VideoType adapter. It also clears one bit of an int mask for
 * each key it sees. When every key was present the public constructor is called directly;
 * otherwise a cached defaults constructor receives the mask, so absent properties take their
 * declared defaults. Writing emits all 29 keys in option-table order, and the option order, the
 * bit numbers and the constructor argument order must stay aligned.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class VideoAdMapperJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VideoAdMapper>() {
  /**
   * The position of a name in this table is both the selectName result and the mask bit for that
   * property, so inserting or reordering a name shifts every later bit; for example "noe.orf.at"
   * is index 8 and clears bit 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("news.orf.at",
      "newsroom.orf.at", "sport.orf.at", "fussball.orf.at", "skialpin.orf.at",
      "oesterreich.orf.at", "burgenland.orf.at", "kaernten.orf.at", "noe.orf.at", "ooe.orf.at",
      "salzburg.orf.at", "steiermark.orf.at", "tirol.orf.at", "vorarlberg.orf.at", "wien.orf.at",
      "drei.orf.at", "fm4.orf.at", "dancingstars.orf.at", "oe3.orf.at", "extra.orf.at",
      "science.orf.at", "tv.orf.at", "wetter.orf.at", "festspielhighlights.orf.at",
      "tokyo2020.orf.at", "beijing2022.orf.at", "paris2024.orf.at", "sportnewsroom.orf.at",
      "topos.orf.at")

  /**
   * One adapter serves all 29 properties because they share the type; the name argument only
   * labels the lookup in error messages.
   */
  private val nullableVideoTypeAdapter: JsonAdapter<VideoType?> = moshi.adapter(VideoType::class.java,
      emptySet(), "news")

  @Volatile
  private var constructorRef: Constructor<VideoAdMapper>? = null

  /**
   * Capacity 35 is exactly the length of the result "GeneratedJsonAdapter(VideoAdMapper)": 21 + 13
   * + 1 characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("VideoAdMapper").append(')') }

  /**
   * Expects the reader to be at the start of an object; a JSON null for a known key is stored as
   * null and still counts as present, so it overrides that property's default instead of falling
   * back to it.
   */
  override fun fromJson(reader: JsonReader): VideoAdMapper {
    var news: VideoType? = null
    var newsRoom: VideoType? = null
    var sport: VideoType? = null
    var fussball: VideoType? = null
    var skiAlpin: VideoType? = null
    var oesterreich: VideoType? = null
    var burgenland: VideoType? = null
    var kaernten: VideoType? = null
    var noe: VideoType? = null
    var ooe: VideoType? = null
    var salzburg: VideoType? = null
    var steiermark: VideoType? = null
    var tirol: VideoType? = null
    var vorarlberg: VideoType? = null
    var wien: VideoType? = null
    var drei: VideoType? = null
    var fm4: VideoType? = null
    var dancingStars: VideoType? = null
    var oe3: VideoType? = null
    var extra: VideoType? = null
    var science: VideoType? = null
    var tv: VideoType? = null
    var wetter: VideoType? = null
    var festspielHighlights: VideoType? = null
    var tokyo2020: VideoType? = null
    var beijing2022: VideoType? = null
    var paris2024: VideoType? = null
    var sportNewsRoom: VideoType? = null
    var topos: VideoType? = null
    // Starts with all 32 bits set, and bit i is cleared when option i is read; only bits 0 to 28
    // are used, so bits 29 to 31 stay set, which is why a complete object leaves 0xe0000000.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is decoded again and overwrites the earlier value; its bit is already
      // clear, so the mask does not change.
      when (reader.selectName(options)) {
        0 -> {
          news = nullableVideoTypeAdapter.fromJson(reader)
          // Example: an object with only "news.orf.at" and "topos.orf.at" clears bits 0 and 28,
          // which leaves the mask unequal to 0xe0000000, so the reflective path below fills the
          // other 27 properties from their defaults.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          newsRoom = nullableVideoTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          sport = nullableVideoTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          fussball = nullableVideoTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          skiAlpin = nullableVideoTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          oesterreich = nullableVideoTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          burgenland = nullableVideoTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          kaernten = nullableVideoTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          noe = nullableVideoTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          ooe = nullableVideoTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          salzburg = nullableVideoTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          steiermark = nullableVideoTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          tirol = nullableVideoTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          vorarlberg = nullableVideoTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          wien = nullableVideoTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          drei = nullableVideoTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          fm4 = nullableVideoTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          dancingStars = nullableVideoTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          oe3 = nullableVideoTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          extra = nullableVideoTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          science = nullableVideoTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          tv = nullableVideoTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          wetter = nullableVideoTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          festspielHighlights = nullableVideoTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          tokyo2020 = nullableVideoTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          beijing2022 = nullableVideoTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          paris2024 = nullableVideoTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          sportNewsRoom = nullableVideoTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
          topos = nullableVideoTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 28).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader sits after this object for any enclosing value
    // still being read.
    reader.endObject()
    // All 29 bits cleared means every property was present, so no defaults are needed.
    if (mask0 == 0xe0000000.toInt()) {
      return VideoAdMapper(
        news = news,
        newsRoom = newsRoom,
        sport = sport,
        fussball = fussball,
        skiAlpin = skiAlpin,
        oesterreich = oesterreich,
        burgenland = burgenland,
        kaernten = kaernten,
        noe = noe,
        ooe = ooe,
        salzburg = salzburg,
        steiermark = steiermark,
        tirol = tirol,
        vorarlberg = vorarlberg,
        wien = wien,
        drei = drei,
        fm4 = fm4,
        dancingStars = dancingStars,
        oe3 = oe3,
        extra = extra,
        science = science,
        tv = tv,
        wetter = wetter,
        festspielHighlights = festspielHighlights,
        tokyo2020 = tokyo2020,
        beijing2022 = beijing2022,
        paris2024 = paris2024,
        sportNewsRoom = sportNewsRoom,
        topos = topos
      )
    } else {
      // The parameter list is the 29 VideoType slots followed by the int mask and the marker type,
      // the shape Kotlin gives the constructor that fills in default arguments; a set bit in the
      // mask makes it use the default for that position.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          VideoAdMapper::class.java.getDeclaredConstructor(VideoType::class.java,
          VideoType::class.java, VideoType::class.java, VideoType::class.java,
          VideoType::class.java, VideoType::class.java, VideoType::class.java,
          VideoType::class.java, VideoType::class.java, VideoType::class.java,
          VideoType::class.java, VideoType::class.java, VideoType::class.java,
          VideoType::class.java, VideoType::class.java, VideoType::class.java,
          VideoType::class.java, VideoType::class.java, VideoType::class.java,
          VideoType::class.java, VideoType::class.java, VideoType::class.java,
          VideoType::class.java, VideoType::class.java, VideoType::class.java,
          VideoType::class.java, VideoType::class.java, VideoType::class.java,
          VideoType::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments must follow the declaration order of the properties, because the constructor
      // matches them by position and bit i of the mask refers to argument i; the marker slot is
      // passed as null.
      return localConstructor.newInstance(
          news,
          newsRoom,
          sport,
          fussball,
          skiAlpin,
          oesterreich,
          burgenland,
          kaernten,
          noe,
          ooe,
          salzburg,
          steiermark,
          tirol,
          vorarlberg,
          wien,
          drei,
          fm4,
          dancingStars,
          oe3,
          extra,
          science,
          tv,
          wetter,
          festspielHighlights,
          tokyo2020,
          beijing2022,
          paris2024,
          sportNewsRoom,
          topos,
          mask0,
          null // DefaultConstructorMarker
      )
    }
  }

  /**
   * Emits the keys in option-table order, and each value, null or not, goes through the shared
   * VideoType adapter; whether a null value keeps its key is left to the writer's null settings.
   */
  override fun toJson(writer: JsonWriter, value_: VideoAdMapper?) {
    // The null check comes before beginObject, so a rejected call leaves nothing half-written on
    // the writer.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("news.orf.at")
    nullableVideoTypeAdapter.toJson(writer, value_.news)
    writer.name("newsroom.orf.at")
    nullableVideoTypeAdapter.toJson(writer, value_.newsRoom)
    writer.name("sport.orf.at")
    nullableVideoTypeAdapter.toJson(writer, value_.sport)
    writer.name("fussball.orf.at")
    nullableVideoTypeAdapter.toJson(writer, value_.fussball)
    writer.name("skialpin.orf.at")
    nullableVideoTypeAdapter.toJson(writer, value_.skiAlpin)
    writer.name("oesterreich.orf.at")
    nullableVideoTypeAdapter.toJson(writer, value_.oesterreich)
    writer.name("burgenland.orf.at")
    nullableVideoTypeAdapter.toJson(writer, value_.burgenland)
    writer.name("kaernten.orf.at")
    nullableVideoTypeAdapter.toJson(writer, value_.kaernten)
    writer.name("noe.orf.at")
    nullableVideoTypeAdapter.toJson(writer, value_.noe)
    writer.name("ooe.orf.at")
    nullableVideoTypeAdapter.toJson(writer, value_.ooe)
    writer.name("salzburg.orf.at")
    nullableVideoTypeAdapter.toJson(writer, value_.salzburg)
    writer.name("steiermark.orf.at")
    nullableVideoTypeAdapter.toJson(writer, value_.steiermark)
    writer.name("tirol.orf.at")
    nullableVideoTypeAdapter.toJson(writer, value_.tirol)
    writer.name("vorarlberg.orf.at")
    nullableVideoTypeAdapter.toJson(writer, value_.vorarlberg)
    writer.name("wien.orf.at")
    nullableVideoTypeAdapter.toJson(writer, value_.wien)
    writer.name("drei.orf.at")
    nullableVideoTypeAdapter.toJson(writer, value_.drei)
    writer.name("fm4.orf.at")
    nullableVideoTypeAdapter.toJson(writer, value_.fm4)
    writer.name("dancingstars.orf.at")
    nullableVideoTypeAdapter.toJson(writer, value_.dancingStars)
    writer.name("oe3.orf.at")
    nullableVideoTypeAdapter.toJson(writer, value_.oe3)
    writer.name("extra.orf.at")
    nullableVideoTypeAdapter.toJson(writer, value_.extra)
    writer.name("science.orf.at")
    nullableVideoTypeAdapter.toJson(writer, value_.science)
    writer.name("tv.orf.at")
    nullableVideoTypeAdapter.toJson(writer, value_.tv)
    writer.name("wetter.orf.at")
    nullableVideoTypeAdapter.toJson(writer, value_.wetter)
    writer.name("festspielhighlights.orf.at")
    nullableVideoTypeAdapter.toJson(writer, value_.festspielHighlights)
    writer.name("tokyo2020.orf.at")
    nullableVideoTypeAdapter.toJson(writer, value_.tokyo2020)
    writer.name("beijing2022.orf.at")
    nullableVideoTypeAdapter.toJson(writer, value_.beijing2022)
    writer.name("paris2024.orf.at")
    nullableVideoTypeAdapter.toJson(writer, value_.paris2024)
    writer.name("sportnewsroom.orf.at")
    nullableVideoTypeAdapter.toJson(writer, value_.sportNewsRoom)
    // This is the last key; a new property needs a name here, an entry in the options table, a
    // mask bit and a slot in both constructor calls.
    writer.name("topos.orf.at")
    nullableVideoTypeAdapter.toJson(writer, value_.topos)
    writer.endObject()
  }
}

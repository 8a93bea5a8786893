/*
 * Reads the geocheck XML with a pull parser, taking the isallowed attribute of the xml element and
 * the countrycode element's text, and falls back to allowed when no xml element appears.
 */
package at.orf.videoplayer.geoprotection

import android.util.Xml

import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.w

import java.io.StringReader

import org.xmlpull.v1.XmlPullParser

internal class GeoProtectionResponseParser(private val logger: ORFVideoPlayerLogger) {
    fun parseXml(xml: String): GeoProtectionResponse {
        val parser = Xml.newPullParser()
        parser.setInput(StringReader(xml))
        var isAllowed: Boolean? = null
        var countryCode: String? = null
        var eventType = parser.eventType
        while (
            eventType != XmlPullParser.END_DOCUMENT
        ) {
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    when (parser.name) {
                        "xml" -> {
                            // The attribute text is compared to "true" ignoring case, so
                            // isallowed="TRUE" gives true, while a missing or other value gives
                            // false.
                            isAllowed = parser.getAttributeValue(null, "isallowed")?.toBoolean() ?: false
                        }
                        "countrycode" -> {
                            // nextText reads the element's text and leaves the parser on its end
                            // tag, where the loop's next() continues.
                            countryCode = parser.nextText()
                        }
                    }
                }
            }
            eventType = parser.next()
        }

        if (isAllowed == null) {
            logger.w("No valid geoprotection found, fallback to isAllowed=true")
            isAllowed = true
        }
        return GeoProtectionResponse(
            isAllowed = isAllowed,
            countryCode = countryCode
        )
    }
}

/*
 * Builds Bitmovin ad items whose tag is an ad-server banner URL. The URL carries a site id, a Unix
 * timestamp in seconds, GDPR consent parameters and a caller-supplied ad path. createAdItem goes
 * through getXMLPath to makeUrl, so every item gets a fresh timestamp.
 */
package at.orf.videoplayer.advertisement

import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSource
import com.bitmovin.player.api.advertising.AdSourceType

object AdItemFactory {

    private const val AD_BASE_URL = "https://ad13.adfarm1.adition.com/banner?wpt=X"

    /**
     * The ad path is placed as is, without encoding, inside the p[ctype:12,...] bracket. For
     * example, sId 42 at ts 100 gives ...&sid=42&ts=100&gdpr=1&shb=1&gdpr_consent=....
     */
    private fun makeUrl(gdprConsent: String, sId: Long, adPath: String): String {
        val ts = System.currentTimeMillis() / 1000
        val gdprParameters = "gdpr=1&shb=1&gdpr_consent=$gdprConsent"
        return "$AD_BASE_URL&sid=$sId&ts=$ts&$gdprParameters&p[ctype:12,$adPath]"
    }

    fun createAdItem(gdprConsent: String, position: String, sId: Long, aditionQueryString: String): AdItem {
        return AdItem(
            position,
            sources = arrayOf(
                AdSource(
                    type = AdSourceType.Bitmovin,
                    tag = getXMLPath(gdprConsent, sId, aditionQueryString)
                )
            ),
        )
    }

    private fun getXMLPath(gdprConsent: String, sId: Long, aditionAdvertisingQueryString: String) =
        makeUrl(
            gdprConsent = gdprConsent,
            sId = sId,
            adPath = aditionAdvertisingQueryString
        )
}

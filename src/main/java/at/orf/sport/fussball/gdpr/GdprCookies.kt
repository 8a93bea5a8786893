/*
 * Writes the app's consent choices as cookies into the process-wide WebView CookieManager, so
 * orf.at web content can read them. Construction removes session cookies and enables cookie
 * acceptance. Each setter builds a cookie string, stores it, and then flushes to persistent
 * storage. Permanent cookies expire 18 months from now, with the date formatted in GMT.
 */
package at.orf.sport.fussball.gdpr

import android.content.Context
import android.webkit.CookieManager
import android.webkit.CookieSyncManager

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.Locale

class GdprCookies(context: Context?) {

    private var cookieSyncManager: CookieSyncManager? = null
    private var cookieManager: CookieManager? = CookieManager.getInstance()

    init {
        // A null callback means the result is not reported; session cookies, including an earlier
        // "oon-sm-activation=session", are dropped.
        cookieManager?.removeSessionCookies(null)
        cookieManager?.setAcceptCookie(true)
    }

    fun setMarketingEnabledCookie(enabled: Boolean) {
        // The expiry is recomputed on every call, so each save pushes it 18 months past the
        // current moment.
        val expiresAt = DateTime.now().plusMonths(18)
        val expiresString = cookieExpiresTimeFormat(expiresAt)
        cookieManager?.setCookie("orf.at", "oon-ds-ads=$enabled; expires=$expiresString; domain=orf.at; path=/")
        propagate()
    }

    fun setHideBannerCookie() {
        val expiresAt = DateTime.now().plusMonths(18)
        val expiresString = cookieExpiresTimeFormat(expiresAt)
        cookieManager?.setCookie("orf.at", "oon-ds-banner-c=closed; expires=$expiresString; domain=orf.at; path=/")
        propagate()
    }

    private fun propagate() {
        cookieManager?.flush()
    }

    /**
     * A value other than the three constants writes no cookie but still flushes.
     */
    fun setSocialMediaCookie(setting: Int) {
        if (setting == GdprSettings.SOCIAL_ACTIVATED) {
            val expiresAt = DateTime.now().plusMonths(18)
            val expiresString = cookieExpiresTimeFormat(expiresAt)
            cookieManager?.setCookie("https://afeeds.orf.at/", "oon-sm-activation=permanent; expires=$expiresString; domain=orf.at; path=/")
        } else if (setting == GdprSettings.SOCIAL_ONLY_ONCE) {
            // Without an expires attribute this is a session cookie, gone when session cookies are
            // next cleared.
            cookieManager?.setCookie("https://afeeds.orf.at/", "oon-sm-activation=session; domain=orf.at; path=/")
        } else if (setting == GdprSettings.SOCIAL_DEACTIVATED) {
            // An empty value replaces any earlier permanent or session activation value.
            cookieManager?.setCookie("https://afeeds.orf.at/", "oon-sm-activation=; domain=orf.at; path=/")
        }
        propagate()
    }

    /**
     * Locale.US keeps the day and month names in English whatever the device language is, in the
     * "EEE, dd MMM yyyy HH:mm:ss zzz" shape used by cookie expires attributes.
     */
    private fun cookieExpiresTimeFormat(dateTime: DateTime) = dateTime
        .withZone(DateTimeZone.forID("GMT"))
        .toString("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)

}

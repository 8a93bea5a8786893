/*
 * Gathers ad-request key/value pairs for the AdParameter contract. Construction fills
 * device-dependent properties once: marketing-cookie consent from stored GDPR settings, tablet or
 * phone viewport, orientation, HTTP user agent and an MD5 hex string. Callers may then set the
 * public story and match properties. Each build() call starts a fresh map, copies every non-null
 * property under its request key, appends Didomi's enabled consent purposes when that SDK is
 * ready, and returns the map. Values from init are not refreshed later, so an orientation change
 * after construction shows up only if screenOrientation is reassigned.
 */
package at.orf.sport.fussball.ad

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.preference.PreferenceManager
import at.orf.orfads.AdParameter
import at.orf.sport.fussball.gdpr.GdprSettings
import at.orf.sport.fussball.gdpr.GdprStore
import io.didomi.sdk.Didomi
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.HashMap
import java.util.Locale

class OrfAdParameter(private val context: Context) : AdParameter {
    var subCategory: String? = "fussball"
    var osVersion: String? = Build.VERSION.RELEASE
    var gdprCookiesEnabled: Boolean? = null
    var platform: String? = "android"
    var viewport: String? = null
    var screenOrientation: String? = null
    var md5udid: String? = null
    var userAgent: String? = null
    var test: Boolean? = false
    var appid: String? = "at.orf.sport.fussball"
    var appVersion: String? = "2.8.5"
    var appCode: Int? = 1612274
    var devMake: String? = Build.MANUFACTURER
    var devModel: String? = Build.MODEL
    var storyId: Int? = null
    var storyTitle: String? = null
    var advertisingTags: String? = null
    var competition: String? = null
    var status: String? = null
    var homeTeam: String? = null
    var awayTeam: String? = null
    var aaid: String? = null
    var gender: String? = null
    var limitadtrackingenabled: Boolean? = null
    /**
     * Replaced with a new HashMap at the start of every build(). The public addDidomiPurposes
     * writes into whichever map is current, so calling it after build() changes the map that
     * build() last returned.
     */
    private var params: MutableMap<String, String> = mutableMapOf();

    init {
        // Property initializers and init blocks run in declaration order, so params and the fixed
        // defaults already exist when the set* methods run.
        setDefaultParameters();
    }

    private fun setDefaultParameters() {
        setGdprCookies()
        setViewport()
        setUserAgent()
        setDeviceOrientation()
        setMd5PackageName()
    }

    /**
     * Every add* method follows this pattern: a null property means its key is left out, not sent
     * empty. Boolean and Int values go in as "true"/"false" or decimal text.
     */
    private fun addOsVersion() {
        if (osVersion != null) {
            params.put("osversion", osVersion!!)
        }
    }

    private fun setGdprCookies() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val gdprStore = GdprStore(context)
        // If the stored value does not parse to settings, gdprCookiesEnabled stays null and
        // build() leaves out "oon-ds-ads".
        val settings = gdprStore.gson.fromJson<GdprSettings>(
            prefs.getString(GdprStore.SETTINGS_STORE, ""), GdprSettings::class.java
        )
        if (settings != null) {
            gdprCookiesEnabled = settings.marketingCookies
        }
    }

    private fun addGdprCookies() {
        if (gdprCookiesEnabled != null) {
            params.put("oon-ds-ads", gdprCookiesEnabled!!.toString())
        }
    }

    private fun addSubCategory() {
        if (subCategory != null) {
            params.put("subcategory", subCategory!!)
        }
    }

    private fun addPlatform() {
        if (platform != null) {
            params.put("platform", platform!!)
        }
    }

    private fun setViewport() {
        if (isTablet(context)) {
            viewport = "tablet"
        } else {
            viewport = "phone"
        }
    }

    private fun addViewport() {
        if (viewport != null) {
            params.put("viewport", viewport!!)
        }
    }

    private fun setDeviceOrientation() {
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenOrientation = "landscape"
        } else {
            screenOrientation = "portrait"
        }
    }

    private fun addDeviceOrientation() {
        if (screenOrientation != null) {
            params.put("orientation", screenOrientation!!)
        }
    }

    private fun isTablet(context: Context): Boolean {
        // Kotlin's infix `and` binds tighter than `>=`, so the size bits are masked first. LARGE
        // (3) or XLARGE (4) counts as a tablet, while NORMAL (2) counts as a phone.
        return context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    private fun setUserAgent() {
        try {
            // The property can be absent and yield null, in which case no "user-agent" key is
            // added.
            userAgent = System.getProperty("http.agent")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addUserAgent() {
        if (userAgent != null) {
            params.put("user-agent", userAgent!!)
        }
    }

    private fun addTest() {
        if (test != null) {
            params.put("test", test!!.toString())
        }
    }

    private fun addPackageName() {
        if (appid != null) {
            params.put("appid", appid!!)
        }
    }

    private fun setMd5PackageName() {
        // Hashes the fixed literal rather than the appid property, so reassigning appid does not
        // change md5udid.
        md5udid = md5("at.orf.sport.fussball")
    }

    private fun addMd5PackageName() {
        if (md5udid != null) {
            params.put("md5udid", md5udid!!)
        }
    }

    private fun md5(s: String): String {
        try {
            val digest: MessageDigest = MessageDigest.getInstance("MD5")
            digest.update(s.toByteArray())
            val messageDigest = digest.digest()

            // Create Hex String
            val hexString = StringBuffer()
            for (aMessageDigest in messageDigest) {
                // Masking with 0xFF turns a signed byte into 0..255, so byte -1 becomes "ff"
                // instead of a sign-extended value.
                hexString.append(Integer.toHexString(0xFF and aMessageDigest.toInt()))
            }
            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return ""
    }

    private fun addAppVersionName() {
        if (appVersion != null) {
            params.put("appversion", appVersion!!)
        }
    }

    private fun addAppVersionCode() {
        if (appCode != null) {
            params.put("appcode", appCode!!.toString())
        }
    }

    private fun addManufacturer() {
        if (devMake != null) {
            params.put("devmake", devMake!!)
        }
    }

    private fun addDeviceModel() {
        if (devModel != null) {
            params.put("devmodel", devModel!!)
        }
    }

    private fun addStoryId() {
        if (storyId != null) {
            params.put("storyid", storyId!!.toString())
        }
    }

    private fun addStoryTitle() {
        if (storyTitle != null) {
            params.put("storytitel", storyTitle!!)
        }
    }

    private fun addAdvertisingTags() {
        if (advertisingTags != null) {
            params.put("advertisingtags", advertisingTags!!)
        }
    }

    private fun addCompetitionShort() {
        if (competition != null) {
            params.put("bewerb", competition!!)
        }
    }

    private fun addStatus() {
        if (status != null) {
            params.put("status", status!!)
        }
    }

    private fun addHomeTeam() {
        if (homeTeam != null) {
            params.put("hometeam", homeTeam!!)
        }
    }

    private fun addAwayTeam() {
        if (awayTeam != null) {
            params.put("awayteam", awayTeam!!)
        }
    }

    private fun addGender() {
        if (gender != null) {
            params.put("gender", gender!!)
        }
    }

    private fun addAaid() {
        if (aaid != null) {
            params.put("aaid", aaid!!)
        }
    }

    private fun addLimitadtrackingenabled() {
        if (limitadtrackingenabled != null) {
            params.put("limitadtrackingenabled", limitadtrackingenabled!!.toString())
        }
    }

    private fun resetMap() {
        params = HashMap()
    }

    override fun build(): Map<String, String> {
        // Without the reset, a property the caller has since set to null would keep its old key.
        // For example, clearing storyId would still send the previous "storyid".
        resetMap();

        addSubCategory()
        addGdprCookies()
        addOsVersion()
        addPlatform()
        addViewport()
        addDeviceOrientation()
        addUserAgent()
        addTest()
        addPackageName()
        addMd5PackageName()
        addAppVersionName()
        addAppVersionCode()
        addManufacturer()
        addDeviceModel()
        addStoryId()
        addStoryTitle()
        addAdvertisingTags()
        addCompetitionShort()
        addStatus()
        addHomeTeam()
        addAwayTeam()
        addGender()
        addAaid()
        addLimitadtrackingenabled()
        // Runs last, so it only adds "tcf-enabledpurposes" and cannot be overwritten by the keys
        // above.
        addDidomiPurposes()
        return params;
    }

    fun addDidomiPurposes() {
        // Before the SDK reports ready, the purposes key is simply omitted from this build.
        if (!Didomi.getInstance().isReady) return
        try {
            val enabledPurposes: Set<String> = Didomi.getInstance().getUserStatus().purposes.consent.enabled
            if (enabledPurposes.isNotEmpty()) {
                // Purpose IDs are joined with "-", then every ":" and "_" also becomes "-", and
                // the result is lowercased. For example, {"Select_Basic_Ads", "cookies"} becomes
                // "select-basic-ads-cookies", with the order following the set's iteration. An
                // empty set adds no key.
                params["tcf-enabledpurposes"] = TextUtils.join("-", enabledPurposes).replace(":".toRegex(), "-").replace("_".toRegex(), "-").lowercase(Locale.getDefault())
            }
        } catch (e: Exception) {
            // A Didomi failure is only logged, and the map still holds every key added earlier in
            // build().
            Log.e("App", "Error while add enabledPurposes from Didomi", e)
        }
    }
}

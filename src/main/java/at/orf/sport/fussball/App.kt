/*
 * Sets up process-wide libraries once when the application starts: logging, the video player and
 * its ads, font injection, Joda time data, the Didomi consent SDK, the ad base URL and analytics
 * tracking. Consent and analytics settings come from the default shared preferences under
 * AppConfig keys, and each falls back to a built-in default when absent, so values stored earlier
 * take effect at the next start. onCreate runs the steps in a fixed order and registers the
 * analytics binding last.
 */
package at.orf.sport.fussball

import android.app.Application
import androidx.preference.PreferenceManager
import at.orf.analytics.core.ORFAnalytics
import at.orf.analytics.core.ORFAnalyticsErrorHandler
import at.orf.analytics.core.ORFAnalyticsLogger
import at.orf.analytics.oewa.OewaAnalyticsClient
import at.orf.orfads.OrfAds
import at.orf.sport.fussball.models.AppConfig
import at.orf.sport.fussball.oewa.FussballAppTracker
import at.orf.sport.fussball.oewa.FussballOewaBinding
import at.orf.videoplayer.AdConfiguration
import at.orf.videoplayer.ORFVideoPlayer
import at.orf.videoplayer.ORFVideoPlayerLogger
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import net.danlew.android.joda.JodaTimeAndroid
import timber.log.Timber

class App : Application() {

    override fun onCreate() {
        super.onCreate()

        // Planting the debug tree first lets log calls in the later steps, such as the Didomi
        // error log, reach logcat.
        Timber.plant(Timber.DebugTree())

        ORFVideoPlayer.initialize(this, ORFVideoPlayerLogger.logcat())
        // Runs after initialize, so the player object is already set up when ads are enabled with
        // a fixed mapper id.
        ORFVideoPlayer.adConfiguration.configure(AdConfiguration.Configuration.EnabledAdConfiguration(tvThekadMapperId = "sportapp.example"))
        initCalligraphy()
        initJodaTime()
        initDidomi()
        initOrfAds()
        initOewa()
    }

    private fun initOrfAds() {
        OrfAds.baseUrl("https://ad13.adfarm1.adition.com/banner?wpt=H").build()
    }

    private fun initJodaTime() {
        // Passes the application context so Joda can load its time zone data for date handling
        // across the app.
        JodaTimeAndroid.init(this)
    }

    private fun initCalligraphy() {
        // Installs a global interceptor so inflated text views get the default font from assets
        // unless a view sets its own path through the fontPath attribute.
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/orf_universal_tx_a_rg.ttf")
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                )
                .build()
        )
    }

    /**
     * Any exception thrown while reading preferences or initializing the SDK is caught and logged,
     * so a consent setup failure does not stop app start-up.
     */
    private fun initDidomi() {
        try {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
            val shouldInitialize = sharedPreferences.getBoolean(AppConfig.KEY_DIDOMI_ENABLED, true)
            val apiKey = sharedPreferences.getString(AppConfig.KEY_DIDOMI_API_KEY, "YOUR_DIDOMI_API_KEY")!!
            // The enabled flag defaults to true, so the SDK starts unless false has been stored.
            if (shouldInitialize) {
                Didomi.getInstance().initialize(
                    this,
                    DidomiInitializeParameters(apiKey, null, null, null, false, "de", null, null, false)
                )
            }
        } catch (e: Exception) {
            Timber.e(e, "Error while initializing the Didomi SDK")
        }
    }

    /**
     * Unlike initDidomi, this method catches nothing, so an exception here propagates out of
     * onCreate.
     */
    private fun initOewa() {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        val basecontentPath = sharedPreferences.getString(AppConfig.KEY_OEWA_BASECONTENT_PATH, "RedCont/Sport/Fussball/ta2fussball")!!
        val offerId = sharedPreferences.getString(AppConfig.KEY_OEWA_OFFERID, "YOUR_OEWA_OFFER_ID")!!
        val forceCustomConsent = sharedPreferences.getBoolean(AppConfig.KEY_OEWA_FORCE_CUSTOM_CONSENT, true)
        val iomBBaseUrl = sharedPreferences.getString(AppConfig.KEY_OEWA_IOMB_BASEURL, "https://data-YOUR_IOMB_SITE_ID.apps.iocnt.de")!!
        // The same flag drives both the real tracking and the initial Didomi tracking
        val isOewaEnabled = sharedPreferences.getBoolean(AppConfig.KEY_OEWA_ENABLED, true)
        // The error handler is built on this same no-op logger.
        val logger = ORFAnalyticsLogger.noOp
        val oewaClient = OewaAnalyticsClient.Default(
            applicationContext,
            offerId,
            basecontentPath,
            forceCustomConsent,
            iomBBaseUrl,
            isOewaEnabled,
            isOewaEnabled,
            false,
            logger,
            ORFAnalyticsErrorHandler.logErrors(logger)
        )
        val orfAnalyticsBinding = FussballOewaBinding(oewaClient, basecontentPath)
        // The binding is registered against the FussballAppTracker class, with the same
        // basecontentPath as the client.
        ORFAnalytics.getInstance().registerBinding(orfAnalyticsBinding, FussballAppTracker::class.java)
    }
}

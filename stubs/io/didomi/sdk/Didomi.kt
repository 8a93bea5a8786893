// Stand-in for the Didomi consent SDK (io.didomi.sdk), which no registry serves here: called members only.
// It shows a plain consent notice, keeps the user's choice in the app's preferences and answers the
// consent that ads and web views read.
package io.didomi.sdk

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity

class DidomiInitializeParameters(
    val apiKey: String,
    val localConfigurationPath: String?,
    val remoteConfigurationUrl: String?,
    val providerId: String?,
    val disableRemoteConfig: Boolean,
    val languageCode: String?,
    val noticeId: String?,
    val tvNoticeId: String?,
    val androidTvEnabled: Boolean,
)

fun interface DidomiCallable {
    fun call()
}

class Ids(val enabled: Set<String>)

class Purposes(val consent: Ids)

class UserStatus(val purposes: Purposes, val consentString: String)

class Didomi private constructor() {

    private var application: Application? = null
    private val waiting = mutableListOf<DidomiCallable>()
    private var language = "de"

    var isReady = false
        private set

    fun initialize(application: Application, parameters: DidomiInitializeParameters) {
        this.application = application
        parameters.languageCode?.let { language = it }
        // Ready at once here; Didomi's own initialize loads its configuration in the background
        // and calls onReady later.
        isReady = true
        waiting.toList().forEach { it.call() }
        waiting.clear()
    }

    /** Runs the callback at once when the SDK is initialized, else when initialize is called. */
    fun onReady(callback: DidomiCallable) {
        if (isReady) callback.call() else waiting += callback
    }

    /** Shows the consent notice while the user has made no choice. */
    fun setupUI(activity: FragmentActivity) {
        if (!isReady || preferences().contains(KEY_CONSENT)) return
        AlertDialog.Builder(activity)
            .setTitle("Datenschutz")
            .setMessage("Wir und unsere Partner verwenden Cookies und ähnliche Technologien für Inhalte, Werbung und Reichweitenmessung.")
            .setPositiveButton("Zustimmen") { _, _ -> decide(true) }
            .setNegativeButton("Ablehnen") { _, _ -> decide(false) }
            .setCancelable(false)
            .show()
    }

    /** Shows the consent notice again, so the user can change the choice. */
    fun showPreferences(activity: FragmentActivity) {
        if (!isReady) return
        // Didomi opens its preferences screen over the stored choice; this stub deletes the choice
        // and shows the notice again.
        preferences().edit().remove(KEY_CONSENT).apply()
        setupUI(activity)
    }

    fun updateSelectedLanguage(languageCode: String) {
        language = languageCode
    }

    fun getUserStatus(): UserStatus {
        val enabled = if (preferences().getBoolean(KEY_CONSENT, false)) PURPOSES else emptySet()
        return UserStatus(Purposes(Ids(enabled)), consentString(enabled))
    }

    /** A script for a web view that hands the page the user's consent. */
    fun getJavaScriptForWebView(): String {
        val status = getUserStatus()
        val purposes = status.purposes.consent.enabled.joinToString(",") { "'$it'" }
        return "window.didomiConsent={consentString:'${status.consentString}',purposes:[$purposes],language:'$language'};"
    }

    private fun decide(accepted: Boolean) {
        preferences().edit().putBoolean(KEY_CONSENT, accepted).apply()
    }

    private fun consentString(enabled: Set<String>) =
        if (enabled.isEmpty()) "" else "consent." + enabled.sorted().joinToString(".")

    private fun preferences() = checkNotNull(application) { "Didomi is not initialized" }
        .getSharedPreferences("didomi", Context.MODE_PRIVATE)

    companion object {
        private const val KEY_CONSENT = "consent_given"
        private val PURPOSES = setOf("cookies", "select_basic_ads", "measure_content_performance")
        private val instance = Didomi()

        @JvmStatic
        fun getInstance() = instance
    }
}

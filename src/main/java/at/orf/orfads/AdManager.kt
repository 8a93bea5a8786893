package at.orf.orfads

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.ConfigurationCompat
import at.orf.toolbox.android.serverUrl
import java.util.Locale
import java.util.TimeZone

class AdManager(val context : Context){

    interface OnAddCallCallback{
        // Is called when an ad call was successful
        fun onAddCallSuccessful(adResponse: AdResponse)

        // Is called when an ad call failed, no ad was returned
        fun onAddCallFailed(adException: AdException)
    }

    /**
     * Each call fetches the advertising ID first; the WebView is created and loaded only after
     * that lookup finishes, on the main thread via onPostExecute.
     */
    fun call(sid : Int, callerId : String?, gdprConsent : String, adParameter: AdParameter, onAddCallCallback: OnAddCallCallback){
        // Check always for the Ad ID...
        AdvertisingIdTask(context, object : AdvertisingIdTask.OnAdvertisingIdFinished{
            override fun onAdvertisingIdFinished(advertisingInfo: AdvertisingInfo) {
                val webview = WebView(context)
                val parameters = adParameter.build().toMutableMap()
                val currentTimeStampInSeconds = System.currentTimeMillis() / 1000

                webview.settings.javaScriptEnabled = true
                webview.setBackgroundColor(Color.TRANSPARENT)

                webview.webViewClient = object : WebViewClient() {

                    // Intercept URLs made on the webview, and open the URL in an external browser instead.
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                        return true
                    }

                    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                        super.onReceivedError(view, request, error)
                        // This can fire for any failed resource, including subresources, so
                        // onAddCallFailed may be called more than once for one ad call.
                        onAddCallCallback.onAddCallFailed(AdException(Exception("Ad web view onReceivedError")))
                    }

                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)

                        Log.d("AdManager", "onPageFinished")

                        var adScaleHeight : Int?= null
                        var height: Int? = null
                        var adTitle : String? = null

                        // after the page has finished, check if there is an ad
                        view.evaluateJavascript("adscaleheight") {
                            adScaleHeight = parseIntJavascriptVariable(it)
                            Log.d("AdManager", "$adScaleHeight adscaleheight")
                            view.evaluateJavascript("adheight"){
                                // adheight is read only when adscaleheight parsed to a number, so
                                // a missing or non-numeric adscaleheight leaves height null and
                                // the call fails.
                                if(adScaleHeight != null) height = parseIntJavascriptVariable(it)
                                Log.d("AdManager", "$height adheight")

                                if(height == null) {
                                    onAddCallCallback.onAddCallFailed(AdException(Exception("Ad height is null")))
                                } else {
                                    // A height of 0 means the page hid the ad and is reported as a
                                    // failure, not a success.
                                    if(height!! > 0){
                                        view.evaluateJavascript("adTitle"){
                                            adTitle = parseStringJavascriptVariable(it)

                                            // successful e.g. has ad
                                            onAddCallCallback.onAddCallSuccessful(AdResponse(sid, callerId, currentTimeStampInSeconds, adTitle!!, height!!, view))
                                        }
                                    } else {

                                        // is hidden
                                        onAddCallCallback.onAddCallFailed(AdException(Exception("Ad height is 0")))
                                    }
                                }
                            }
                        }
                    }
                }

                // set advert id
                var distributionId = ""

                if(advertisingInfo.advertId != null){
                    parameters["aaid"] = advertisingInfo.advertId!!
                    // The same advertising ID is sent in three query fields; without an ID this
                    // stays empty and nothing is appended.
                    distributionId = "&external_uid=" + advertisingInfo.advertId + "&userid[idfa]=" + advertisingInfo.advertId + "&uid_stable=1"
                }

                // set advert tracking
                if(advertisingInfo.isLimitAdTrackingEnabled != null){
                    parameters["limitadtrackingenabled"] = advertisingInfo.isLimitAdTrackingEnabled.toString()
                }

                parameters["z1"] = isUserInAustria().toString()

                // Parameters go inside p[...] as key:value pairs, e.g. {"aaid":"x","z1":"true"}
                // gives p[aaid:x,z1:true].
                // The server setting is read at each call, as the OEWA client does, since the
                // application sets the ad URL before a stand-in server may be named.
                val adCallUrl = serverUrl(OrfAds.url) + "&sid=" + sid + "&ts=" + currentTimeStampInSeconds +
                        "&gdpr=1&gdpr_consent=" + gdprConsent +
                        "&p[" + parametersToString(parameters) + "]" + distributionId

                Log.d("AdManager", adCallUrl)

                // load the ad page
                webview.loadUrl(adCallUrl)
            }
        }).execute()
    }

    // checks if the user is in Austria

    private fun isUserInAustria() : Boolean {
        val timeZone = TimeZone.getDefault()
        val primaryLocale = Locale.getDefault().toString()
        val systemLocale = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0].toString()

        // Any one signal is enough: the Vienna time zone, or a de_AT app locale or system locale.
        return timeZone.id == "Europe/Vienna" || primaryLocale.lowercase(Locale.getDefault()).startsWith("de_at") || systemLocale.lowercase(Locale.getDefault()).startsWith("de_at")
    }

    // parses an int javascript variable

    internal fun parseIntJavascriptVariable(string: String?): Int? {
        // Null, empty and blank input all give null; quotes are stripped so "\"250\"" gives 250,
        // while a minus sign or decimal point also gives null.
        return if(string?.isEmpty() == null || string?.isBlank() == true || string == null){
            null
        } else {
            val int = string.replace("\"", "")
            if(int.isNotEmpty() && TextUtils.isDigitsOnly(int)){
                int.toInt()
            } else {
                null
            }
        }
    }

    // parses a string javascript variable

    internal fun parseStringJavascriptVariable(string: String?): String? {
        // Null, empty or blank input falls back to "Werbung"; otherwise surrounding quotes are
        // removed.
        return if(string?.isEmpty() == null || string?.isBlank() == true || string == null){
            "Werbung"
        } else {
            string.replace("\"", "")
        }
    }

    // generates the necessary ad parameters string to add to the ad call url
    // replaces umlauts and ß, and turns any other character except letters, digits and dashes into dashes

    fun parametersToString(parameters: Map<String, String>?): String {
        val stringBuilder = SpannableStringBuilder()

        parameters?.forEach {
            // Keys are left as they are; values are lowercased, umlauts and ß transliterated, then
            // other characters become dashes and runs of dashes collapse, e.g. "Straße 1/2" gives
            // "strasse-1-2".
            stringBuilder.append(it.key + ":" + it.value.lowercase().replace("ä", "ae").replace("ö", "oe").replace("ü", "ue").replace("ß", "ss").replace("[^a-zA-Z0-9-]".toRegex(), "-").replace("[-]-+".toRegex(), "-") + ",")
        }

        // Drops the trailing comma; a null or empty map gives an empty string.
        return stringBuilder.toString().removeSuffix(",")
    }

    /**
     * Generates the ad parameters as quoted 'key':'value' pairs
     * @param parameters AdParameter in Map
     */
    fun parametersToStringTypeString(parameters : MutableMap<String,String>?) : String {
        val stringBuilder = SpannableStringBuilder()

        parameters?.forEach {
            // Same value normalisation as parametersToString, but each key and value is wrapped in
            // single quotes, e.g. 'z1':'true'.
            stringBuilder.append("'"+it.key + "':'" + it.value.lowercase().replace("ä", "ae").replace("ö", "oe").replace("ü", "ue").replace("ß", "ss").replace("[^a-zA-Z0-9-]".toRegex(), "-").replace("[-]-+".toRegex(), "-") + "',")
        }

        return stringBuilder.toString().removeSuffix(",")
    }
}

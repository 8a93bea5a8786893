/*
 * Looks up the advertising ID and limit-ad-tracking flag on a background thread, then hands them
 * to the callback on the UI thread through onPostExecute. Any exception during the lookup is
 * printed and swallowed, so the callback still runs.
 */
package at.orf.orfads

import android.content.Context
import android.os.AsyncTask
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesRepairableException

class AdvertisingIdTask(val context: Context, val onAdvertisingIdFinished: OnAdvertisingIdFinished) : AsyncTask<Void, Void, AdvertisingInfo>(){

    // Callback

    interface OnAdvertisingIdFinished{
        fun onAdvertisingIdFinished(advertisingInfo: AdvertisingInfo)
    }

    override fun doInBackground(vararg params: Void?): AdvertisingInfo {
        var adInfo : AdvertisingIdClient.Info? = null

        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // If the lookup threw, adInfo stays null, so both fields of the result are null.
        return AdvertisingInfo(adInfo?.id, adInfo?.isLimitAdTrackingEnabled)
    }

    override fun onPostExecute(advertisingInfo: AdvertisingInfo) {
        onAdvertisingIdFinished.onAdvertisingIdFinished(advertisingInfo)
    }
}

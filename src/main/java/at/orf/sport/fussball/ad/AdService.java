/*
 * Requests ads from the AdManager with the user's consent string read from the Didomi SDK. Each
 * successful response is republished as an OnAdLoadedEvent on the shared Otto bus, so any
 * registered subscriber can place the ad. Failed calls produce no event.
 */
package at.orf.sport.fussball.ad;

import android.util.Log;

import at.orf.orfads.AdException;
import at.orf.orfads.AdManager;
import at.orf.orfads.AdParameter;
import at.orf.orfads.AdResponse;
import at.orf.sport.fussball.utils.OttoBus;

import com.squareup.otto.Bus;

import io.didomi.sdk.Didomi;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AdService {

    private AdManager adManager;
    private Bus bus = OttoBus.get();

    @Inject
    public AdService(AdManager adManager) {
        this.adManager = adManager;
    }

    /**
     * Same as the three-argument overload, but sends null for the JSON targeting.
     */
    public void loadAd(int sid, AdParameter parameter) {
        adManager.call(sid, null, getGdprConsent(), parameter, new AdCallback());
    }

    public void loadAd(int sid, String jsonTargets, AdParameter parameter) {
        adManager.call(sid, jsonTargets, getGdprConsent(), parameter, new AdCallback());
    }

    /**
     * Consent is read fresh on every ad call. If the SDK throws, the error is logged and an empty
     * string is sent in place of a consent string.
     */
    private String getGdprConsent() {
        try {
            return Didomi.getInstance().getUserStatus().getConsentString();
        } catch (Exception e) {
            Log.e("App", "Error while initializing the Didomi SDK", e);
        }

        return "";
    }

    private class AdCallback implements AdManager.OnAddCallCallback {

        @Override
        public void onAddCallSuccessful(AdResponse adResponse) {
            bus.post(new OnAdLoadedEvent(adResponse));
        }

        @Override
        public void onAddCallFailed(AdException exception) {
            // failures are ignored
        }

    }

}

/*
 * Bus event that AdService posts with each successful AdResponse, for subscribers to display.
 */
package at.orf.sport.fussball.ad;

import at.orf.orfads.AdResponse;

public class OnAdLoadedEvent {

    private AdResponse adResponse;

    public OnAdLoadedEvent(AdResponse adResponse) {
        this.adResponse = adResponse;
    }

    public AdResponse getAdResponse() {
        return adResponse;
    }
}

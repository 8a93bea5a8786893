/*
 * Carries a loaded best-list detail response together with the request id it answers. Receivers
 * can use that id to tell results for their own request apart from results for other requests.
 */
package at.orf.sport.fussball.events;

import at.orf.sport.fussball.bestlistdetail.moedels.BestListDetailResponse;

public class BestListLoadedEvent {

    private String requestId;

    private BestListDetailResponse bestListDetailResponse;

    public BestListLoadedEvent(BestListDetailResponse bestListDetailResponse, String requestId) {
        this.bestListDetailResponse = bestListDetailResponse;
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public BestListDetailResponse getBestListDetailResponse() {
        return bestListDetailResponse;
    }

}

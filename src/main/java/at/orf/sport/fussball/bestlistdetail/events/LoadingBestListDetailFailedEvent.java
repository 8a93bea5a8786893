/*
 * Carries the network error of a failed best-list detail load along with its request id, so each
 * subscriber can ignore failures that belong to other screens.
 */
package at.orf.sport.fussball.bestlistdetail.events;

import at.orf.sport.fussball.utils.NetworkError;

public class LoadingBestListDetailFailedEvent {

    NetworkError error;
    String requestId;

    public LoadingBestListDetailFailedEvent(NetworkError error, String requestId) {
        this.error = error;
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public NetworkError getError() {
        return error;
    }

}

/*
 * Reports a failed live-now load with its network error and the string request id, so receivers
 * can ignore failures of requests they did not send.
 */
package at.orf.sport.fussball.events;

import at.orf.sport.fussball.utils.NetworkError;

public class LoadingLiveNowFailedEvent {

    NetworkError error;
    String requestId;

    public LoadingLiveNowFailedEvent(String requestId, NetworkError error) {
        this.requestId = requestId;
        this.error = error;
    }

    public String getRequestId() {
        return requestId;
    }

    public NetworkError getError() {
        return error;
    }
}

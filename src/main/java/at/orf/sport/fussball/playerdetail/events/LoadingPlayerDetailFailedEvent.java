/*
 * Carries a failed player-detail load over the event bus: the network error plus the request id
 * that subscribers compare with their own before acting.
 */
package at.orf.sport.fussball.playerdetail.events;

import at.orf.sport.fussball.utils.NetworkError;

public class LoadingPlayerDetailFailedEvent {
    NetworkError error;
    String requestId;

    public LoadingPlayerDetailFailedEvent(NetworkError error, String requestId) {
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

/*
 * Reports a failed season-competitions load with its network error and a string request id,
 * letting receivers discard failures belonging to other requests.
 */
package at.orf.sport.fussball.events;

import at.orf.sport.fussball.utils.NetworkError;

public class LoadingSeasonCompetitionsFailedEvent {

    NetworkError error;
    String requestId;

    public LoadingSeasonCompetitionsFailedEvent(NetworkError error, String requestId) {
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

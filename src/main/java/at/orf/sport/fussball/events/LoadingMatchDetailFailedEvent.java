/*
 * Reports a failed match-detail load with its network error and an int request id, the same id
 * type MatchDetailLoadedEvent carries.
 */
package at.orf.sport.fussball.events;

import at.orf.sport.fussball.utils.NetworkError;

public class LoadingMatchDetailFailedEvent {

    NetworkError error;
    int requestId;

    public LoadingMatchDetailFailedEvent(NetworkError error, int requestId) {
        this.error = error;
        this.requestId = requestId;
    }

    public int getRequestId() {
        return requestId;
    }

    public NetworkError getError() {
        return error;
    }
}

/*
 * Carries a failed team-detail load on the event bus: the network error, plus the request id that
 * lets each subscriber ignore failures of loads it did not start.
 */
package at.orf.sport.fussball.teamdetail.events;

import at.orf.sport.fussball.utils.NetworkError;

public class LoadingTeamDetailFailedEvent {
    NetworkError error;
    String requestId;

    public LoadingTeamDetailFailedEvent(NetworkError error, String requestId)
    {
        this.error = error;
        this.requestId = requestId;
    }

    public String getRequestId()
    {
        return requestId;
    }

    public NetworkError getError()
    {
        return error;
    }
}

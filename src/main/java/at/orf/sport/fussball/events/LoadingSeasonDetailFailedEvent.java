/*
 * Reports that loading season details failed, carrying the network error that describes the
 * failure.
 */
package at.orf.sport.fussball.events;

import at.orf.sport.fussball.utils.NetworkError;

public class LoadingSeasonDetailFailedEvent {

    NetworkError error;

    public LoadingSeasonDetailFailedEvent(NetworkError error) {
        this.error = error;
    }

    public NetworkError getError() {
        return error;
    }
}

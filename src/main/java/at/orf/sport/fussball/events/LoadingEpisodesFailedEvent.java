/*
 * Reports that loading episodes failed, carrying the network error that describes the failure.
 */
package at.orf.sport.fussball.events;

import at.orf.sport.fussball.utils.NetworkError;

public class LoadingEpisodesFailedEvent {

    NetworkError error;

    public LoadingEpisodesFailedEvent(NetworkError error) {
        this.error = error;
    }

    public NetworkError getError() {
        return error;
    }
}

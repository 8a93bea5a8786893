/*
 * Reports that loading the programme guide failed, carrying the network error behind the failure.
 */
package at.orf.sport.fussball.events;

import at.orf.sport.fussball.utils.NetworkError;

public class LoadingEpgFailedEvent {

    NetworkError error;

    public LoadingEpgFailedEvent(NetworkError error) {
        this.error = error;
    }

    public NetworkError getError() {
        return error;
    }
}

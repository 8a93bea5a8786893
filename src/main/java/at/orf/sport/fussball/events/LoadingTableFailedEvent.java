/*
 * Reports that loading a table failed, carrying the network error that describes the failure.
 */
package at.orf.sport.fussball.events;

import at.orf.sport.fussball.utils.NetworkError;

public class LoadingTableFailedEvent {

    NetworkError error;

    public LoadingTableFailedEvent(NetworkError error) {
        this.error = error;
    }

    public NetworkError getError() {
        return error;
    }
}

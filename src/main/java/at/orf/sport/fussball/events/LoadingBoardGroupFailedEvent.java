/*
 * Reports that loading board groups failed, carrying the network error that describes the failure.
 */
package at.orf.sport.fussball.events;

import at.orf.sport.fussball.utils.NetworkError;

public class LoadingBoardGroupFailedEvent {

    NetworkError error;

    public LoadingBoardGroupFailedEvent(NetworkError error) {
        this.error = error;
    }

    public NetworkError getError() {
        return error;
    }
}

/*
 * Reports that loading toolbar data failed, carrying the network error that describes the failure
 * here.
 */
package at.orf.sport.fussball.events;

import at.orf.sport.fussball.utils.NetworkError;

public class LoadingToolbarDataFailedEvent {

    NetworkError error;

    public LoadingToolbarDataFailedEvent(NetworkError error) {
        this.error = error;
    }

    public NetworkError getError() {
        return error;
    }
}

/*
 * Reports that loading stories failed, carrying the network error that describes the failure.
 */
package at.orf.sport.fussball.events;

import at.orf.sport.fussball.utils.NetworkError;

public class LoadingStoriesFailedEvent {

    NetworkError error;

    public LoadingStoriesFailedEvent(NetworkError error) {
        this.error = error;
    }

    public NetworkError getError() {
        return error;
    }
}

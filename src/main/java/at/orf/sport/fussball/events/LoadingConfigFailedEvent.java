/*
 * Reports that loading the configuration failed, carrying the network error behind the failure.
 */
package at.orf.sport.fussball.events;

import at.orf.sport.fussball.utils.NetworkError;

public class LoadingConfigFailedEvent {

    NetworkError error;

    public LoadingConfigFailedEvent(NetworkError error) {
        this.error = error;
    }

    public NetworkError getError() {
        return error;
    }
}

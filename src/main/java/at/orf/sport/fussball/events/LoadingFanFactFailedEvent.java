/*
 * Reports that loading fan facts failed, carrying the network error that describes the failure.
 */
package at.orf.sport.fussball.events;

import at.orf.sport.fussball.utils.NetworkError;

public class LoadingFanFactFailedEvent {

    NetworkError error;

    public LoadingFanFactFailedEvent(NetworkError error) {
        this.error = error;
    }

    public NetworkError getError() {
        return error;
    }
}

/*
 * Bus event carrying the NetworkError of a failed incremental update. On receiving it, the
 * fragment only re-checks the placeholder.
 */
package at.orf.sport.fussball.lifeticker.events;

import at.orf.sport.fussball.utils.NetworkError;

public class UpdatingTickerListFailedEvent {
    NetworkError error;

    public UpdatingTickerListFailedEvent(NetworkError error) {
        this.error = error;
    }

    public NetworkError getError() {
        return error;
    }
}

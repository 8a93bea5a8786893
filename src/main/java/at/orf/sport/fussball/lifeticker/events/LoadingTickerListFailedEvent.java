/*
 * Bus event carrying the NetworkError of a failed ticker page load. On receiving it, the fragment
 * clears its loading flag and refreshes the placeholder.
 */
package at.orf.sport.fussball.lifeticker.events;

import at.orf.sport.fussball.utils.NetworkError;

public class LoadingTickerListFailedEvent {
    NetworkError error;

    public LoadingTickerListFailedEvent(NetworkError error) {
        this.error = error;
    }

    public NetworkError getError() {
        return error;
    }
}

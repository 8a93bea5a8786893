package at.orf.sport.fussball.push.events;

import at.orf.sport.fussball.utils.NetworkError;

/**
 * Loading the push topics failed with this error.
 */
public class LoadingTopicsFailedEvent {

    /**
     * Stored unchecked, so subscribers get exactly the error that was passed in.
     */
    private final NetworkError error;

    public LoadingTopicsFailedEvent(NetworkError error) {
        this.error = error;
    }

    public NetworkError getError() {
        return error;
    }
}

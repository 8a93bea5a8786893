package at.orf.sport.fussball.push.events;

import at.orf.sport.fussball.utils.NetworkError;

/**
 * Loading the last push messages failed with this error.
 */
public class LoadingLastPushMessagesFailedEvent {

    /**
     * Stored unchecked, so subscribers get exactly the error that was passed in.
     */
    private final NetworkError error;

    public LoadingLastPushMessagesFailedEvent(NetworkError error) {
        this.error = error;
    }

    public NetworkError getError() {
        return error;
    }
}

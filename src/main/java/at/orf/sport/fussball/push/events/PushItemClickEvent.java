package at.orf.sport.fussball.push.events;

import at.orf.sport.skialpin.push.models.PushMessage;

/**
 * A row of the last push messages list was tapped.
 */
public class PushItemClickEvent {

    /**
     * Stored unchecked; the message is the one shown in the tapped row.
     */
    private final PushMessage pushMessage;

    public PushItemClickEvent(PushMessage pushMessage) {
        this.pushMessage = pushMessage;
    }

    public PushMessage getPushMessage() {
        return pushMessage;
    }
}

package at.orf.sport.fussball.push.events;

import at.orf.sport.skialpin.push.models.PushMessage;

import java.util.List;

/**
 * The push messages this device received last, as the server returns them.
 */
public class LastPushMessagesLoadedEvent {

    /**
     * The list is held as given, neither copied nor checked, so it may be null or empty.
     */
    private final List<PushMessage> messages;

    public LastPushMessagesLoadedEvent(List<PushMessage> messages) {
        this.messages = messages;
    }

    public List<PushMessage> getMessages() {
        return messages;
    }
}

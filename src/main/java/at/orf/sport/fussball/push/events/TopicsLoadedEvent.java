package at.orf.sport.fussball.push.events;

import at.orf.sport.skialpin.push.models.PushTopic;

import java.util.List;

/**
 * The push topics of the application, with this device's subscription state as the server reports
 * it.
 */
public class TopicsLoadedEvent {

    /**
     * The list is held as given, neither copied nor checked, so it may be null or empty.
     */
    private final List<PushTopic> topics;

    public TopicsLoadedEvent(List<PushTopic> topics) {
        this.topics = topics;
    }

    public List<PushTopic> getTopics() {
        return topics;
    }
}

package at.orf.sport.fussball.push.events;

import at.orf.sport.skialpin.push.models.PushTopic;

/**
 * A push topic group row was tapped; the event carries the group's topic.
 */
public class PushTopicClickedEvent {

    private final PushTopic pushTopic;

    public PushTopicClickedEvent(PushTopic pushTopic) {
        this.pushTopic = pushTopic;
    }

    public PushTopic getPushTopic() {
        return pushTopic;
    }
}

package at.orf.sport.fussball.push.events;

import at.orf.sport.skialpin.push.models.PushTopic;

/**
 * The switch of a push topic was toggled; isSubscribed is the state before the toggle.
 */
public class SubscribeTopicClickedEvent {

    private final PushTopic pushTopic;
    /**
     * Since this is the state before the toggle, true asks to unsubscribe and false asks to
     * subscribe.
     */
    private final boolean subscribed;

    public SubscribeTopicClickedEvent(PushTopic pushTopic, boolean subscribed) {
        this.pushTopic = pushTopic;
        this.subscribed = subscribed;
    }

    public PushTopic getPushTopic() {
        return pushTopic;
    }

    public boolean isSubscribed() {
        return subscribed;
    }
}

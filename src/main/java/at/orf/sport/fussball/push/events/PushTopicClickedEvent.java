package at.orf.sport.fussball.push.events;

/**
 * Marker event with no payload: a push topic group row was tapped.
 */
public class PushTopicClickedEvent {
}

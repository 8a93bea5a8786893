package at.orf.sport.fussball.push.events;

/**
 * Marker event with no payload: the last push messages row was tapped.
 */
public class LastPushMessagesClickedEvent {
}

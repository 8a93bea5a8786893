/*
 * Marker event with no fields; posting it signals a failed request without any details.
 */
package at.orf.sport.fussball.events;

public class NetworkRequestFailedEvent {
}

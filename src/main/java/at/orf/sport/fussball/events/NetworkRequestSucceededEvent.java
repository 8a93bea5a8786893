/*
 * Marker event with no fields; posting it signals a successful request without any details.
 */
package at.orf.sport.fussball.events;

public class NetworkRequestSucceededEvent {
}

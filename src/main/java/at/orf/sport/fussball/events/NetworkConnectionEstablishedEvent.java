/*
 * Marker event with no fields; receivers react to its type alone, with nothing to read.
 */
package at.orf.sport.fussball.events;

public class NetworkConnectionEstablishedEvent {
}

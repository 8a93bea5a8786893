/*
 * Marker event with no fields; posting it signals only that this kind of click occurred.
 */
package at.orf.sport.fussball.events;

public class OnImpressClickedEvent {
}

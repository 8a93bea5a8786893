/*
 * Marker event with no fields; posting an instance is the whole message.
 */
package at.orf.sport.fussball.lifeticker.events;

public class ReloadLiveTickerEvent {
}

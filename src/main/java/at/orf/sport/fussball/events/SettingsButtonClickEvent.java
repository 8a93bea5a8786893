/*
 * Event with no payload; its type alone signals a settings button click.
 */
package at.orf.sport.fussball.events;

public class SettingsButtonClickEvent {
}

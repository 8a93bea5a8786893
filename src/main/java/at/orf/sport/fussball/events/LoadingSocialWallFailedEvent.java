/*
 * Marks a failed social-wall load; it carries no data, so only its type matters to receivers.
 */
package at.orf.sport.fussball.events;

public class LoadingSocialWallFailedEvent {
}

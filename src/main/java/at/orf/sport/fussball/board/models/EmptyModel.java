/*
 * Placeholder item type for rows that bind no data, such as BestListTitleHolder and
 * JustBackgroundHolder.
 */
package at.orf.sport.fussball.board.models;

public class EmptyModel {
}

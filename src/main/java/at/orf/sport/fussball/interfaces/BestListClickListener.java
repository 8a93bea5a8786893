/*
 * Callback for a best-list click, passing item and service ids, category, link data and tab
 * visibility.
 */
package at.orf.sport.fussball.interfaces;

import at.orf.sport.fussball.board.models.TabVisibility;

public interface BestListClickListener {
    void onBestListItemClicked(int listItemId, int serviceId, String category, String link, String linkTitle, TabVisibility tabVisibility);
}

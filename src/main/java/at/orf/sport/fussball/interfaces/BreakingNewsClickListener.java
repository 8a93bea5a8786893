/*
 * Callback that receives the Story behind a clicked breaking-news item.
 */
package at.orf.sport.fussball.interfaces;

import at.orf.sport.fussball.models.Story;

public interface BreakingNewsClickListener {
    void onBreakingNewsClicked(Story breakingNewsItem);
}

/*
 * Callback that receives the Story behind a clicked story item.
 */
package at.orf.sport.fussball.interfaces;

import at.orf.sport.fussball.models.Story;

public interface StoryClickListener {
    void onStoryClicked(Story story);
}

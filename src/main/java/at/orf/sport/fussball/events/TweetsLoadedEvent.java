/*
 * Delivers loaded tweets; the list reference passed in is returned unchanged.
 */
package at.orf.sport.fussball.events;

import at.orf.sport.fussball.models.Tweet;

import java.util.List;

public class TweetsLoadedEvent {
    private final List<Tweet> tweets;

    public TweetsLoadedEvent(List<Tweet> tweets) {
        this.tweets = tweets;
    }

    public List<Tweet> getTweets() {
        return tweets;
    }
}

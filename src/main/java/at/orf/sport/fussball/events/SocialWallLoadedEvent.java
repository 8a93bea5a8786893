/*
 * Wraps the social items of a loaded social wall. The list is held by reference exactly as passed,
 * for subscribers to read.
 */
package at.orf.sport.fussball.events;

import at.orf.sport.fussball.models.flypsite.SocialItem;

import java.util.List;

public class SocialWallLoadedEvent {

    private final List<SocialItem> socialItems;

    public SocialWallLoadedEvent(List<SocialItem> socialItems) {
        this.socialItems = socialItems;
    }

    public List<SocialItem> getSocialItems() {
        return socialItems;
    }
}

/*
 * Carries one social item as the payload of a request to go to the social wall.
 */
package at.orf.sport.fussball.events;

import at.orf.sport.fussball.models.flypsite.SocialItem;

public class GoToSocialWallEvent {

    SocialItem socialItem;

    public GoToSocialWallEvent(SocialItem socialItem) {
        this.socialItem = socialItem;
    }

    public SocialItem getSocialItem() {
        return socialItem;
    }
}

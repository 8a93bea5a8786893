/*
 * Pairs an id string, defaulting to "", with one Message that stays null until set.
 */
package at.orf.sport.fussball.models.flypsite;

public class SocialItem {
    String id = "";
    Message message;

    public Message getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }
}

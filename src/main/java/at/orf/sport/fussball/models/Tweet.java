/*
 * Holds one short message with its author names, image addresses and time, built either empty or
 * through the full constructor and afterwards only read.
 */
package at.orf.sport.fussball.models;

import org.joda.time.DateTime;

public class Tweet {

    String id = "";
    String user = "";
    String username = "";
    String image = "";
    String profileImage = "";
    String message = "";
    /**
     * Defaults to the construction moment, so an empty Tweet reports when it was created.
     */
    DateTime timestamp = DateTime.now();

    public Tweet() {

    }

    public Tweet(String id, String user, String username, String image, String profileImage, String message, DateTime timestamp) {
        this.id = id;
        this.user = user;
        this.username = username;
        this.image = image;
        this.profileImage = profileImage;
        this.message = message;
        this.timestamp = timestamp;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the user field, not username; the two come from separate constructor arguments.
     */
    public String getUserId() {
        return user;
    }

    public String getUsername() {
        return username;
    }

    public String getMessage() {
        return message;
    }

    public String getImage() {
        return image;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public DateTime getTimestamp() {
        return timestamp;
    }
}

/*
 * Holds one post's text, author, time, optional media and link, plus a service name turned into an
 * enum on request.
 */
package at.orf.sport.fussball.models.flypsite;

import org.joda.time.DateTime;

/**
 * A message from the #fly.psite API
 */

public class Message {
    String text = "";
    String service = "";
    String srvlink = "";
    DateTime time;
    User user;
    MediaItem media;

    public Message() {
    }

    public DateTime getTime() {
        return time;
    }

    public User getUser() {
        return user;
    }

    public String getText() {
        return text;
    }

    /**
     * Upper-cases service and matches it to Service, so "instagram" gives INSTAGRAM; an unknown
     * name gives INVALID rather than an exception.
     */
    public Service getService() {
        try {
            return Service.valueOf(service.toUpperCase());
        } catch (IllegalArgumentException e) {
            return Service.INVALID;
        }
    }

    public String getMessageLink() {
        return srvlink;
    }

    public MediaItem getMedia() {
        return media;
    }

    public enum Service {
        TWITTER, FACEBOOK, INSTAGRAM, INVALID;
    }
}

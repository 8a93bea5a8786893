/*
 * Holds only a URL string, defaulting to "" when never set.
 */
package at.orf.sport.fussball.models.flypsite;

public class Video {

    String url = "";

    public String getUrl() {
        return url;
    }
}

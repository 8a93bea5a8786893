/*
 * Carries the path of a league logo to load, stored as a plain string.
 */
package at.orf.sport.fussball.events;

public class LoadLeagueLogoEvent {

    String path;

    public LoadLeagueLogoEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

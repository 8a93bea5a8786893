/*
 * Holds five boolean flags, named for match-detail tabs, that all start false and are returned
 * unchanged by their getters.
 */
package at.orf.sport.fussball.models;

public class MatchDetailTabConfig {

    boolean hasDetails;
    boolean hasStandings;
    boolean hasTicker;
    boolean hasStatistics;
    boolean hasTickerWebView;

    public boolean getHasDetails() {
        return hasDetails;
    }

    public boolean getHasStandings() {
        return hasStandings;
    }

    public boolean getHasTicker() {
        return hasTicker;
    }

    public boolean getHasStatistics() {
        return hasStatistics;
    }

    public boolean getHasTickerWebView() {
        return hasTickerWebView;
    }
}

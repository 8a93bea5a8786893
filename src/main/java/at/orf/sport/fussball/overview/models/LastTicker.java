/*
 * Model for a ticker entry tied to a match. Text fields default to empty strings, and the
 * has-checks treat an empty string or a match id of zero as absent. Match info is the only field
 * with a setter, so it can be attached after the other fields are filled.
 */
package at.orf.sport.fussball.overview.models;

import at.orf.sport.fussball.models.MatchInfo;

public class LastTicker {

    String headline = "";
    String text = "";
    String uhrzeit = "";
    String image = "";

    int matchId;
    MatchInfo matchInfo;

    public void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public String getHeadline() {
        return headline;
    }

    public String getText() {
        return text;
    }

    public String getTimeString() {
        return uhrzeit;
    }

    public String getImage() {
        return image;
    }

    public int getMatchId() {
        return matchId;
    }

    /**
     * Only the empty string counts as absent, so a null headline would be reported as present.
     */
    public boolean hasHeadline() {
        return !"".equals(headline);
    }

    public boolean hasText() {
        return !"".equals(text);
    }

    public boolean hasImage() {
        return !"".equals(image);
    }

    /**
     * Zero is the default value of an unset int, so it marks a missing id.
     */
    public boolean hasMatchId() {
        return matchId != 0;
    }

}

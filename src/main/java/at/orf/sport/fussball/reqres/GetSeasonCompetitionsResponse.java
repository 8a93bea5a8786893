/*
 * Holds the season competition list, plus availability flags and description texts for live, day
 * and yesterday matches. Only the competition getter guards against null and returns an empty list
 * in that case. The descriptions start as empty strings and the flags as false.
 */
package at.orf.sport.fussball.reqres;

import at.orf.sport.fussball.models.SeasonCompetition;

import java.util.Collections;
import java.util.List;

public class GetSeasonCompetitionsResponse {

    List<SeasonCompetition> seasonCompetitions;

    String liveMatchesDescription = "";

    boolean liveMatchesAvailable;

    boolean dayMatchesAvailable;

    String dayMatchesDescription = "";

    boolean yesterdayMatchesAvailable;

    /**
     * This field has no SerializedName, so renaming it, including changing its capital first
     * letter, can change which key fills it.
     */
    String YesterdayMatchesDescription = "";

    public List<SeasonCompetition> getSeasonCompetitions() {
        return seasonCompetitions == null ? Collections.EMPTY_LIST : seasonCompetitions;
    }

    public String getLiveMatchesDescription() {
        return liveMatchesDescription;
    }

    public boolean liveMatchesAvailable() {
        return liveMatchesAvailable;
    }

    public boolean dayMatchesAvailable() {
        return dayMatchesAvailable;
    }

    public boolean isYesterdayMatchesAvailable() {
        return yesterdayMatchesAvailable;
    }

    public String getYesterdayMatchesDescription() {
        return YesterdayMatchesDescription;
    }

    public String getDayMatchesDescription() {
        return dayMatchesDescription;
    }
}

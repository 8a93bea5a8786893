/*
 * Holds one player's statistics for a single competition: match, minute, goal and assist counts, a
 * Shots record, two further goal counts, a list of simple statistic items and a competition image
 * reference. Most values have getters only, and a few have setters too.
 */
package at.orf.sport.fussball.playerdetail.models;

import at.orf.sport.fussball.models.Shots;

import java.util.Collections;
import java.util.List;

public class CompetitionStatistics {

    /**
     * These four counts have getters but no setters in this class, so they stay 0 unless written
     * from within the package.
     */
    int playedMatches;
    int playedMinutes;
    int assists;
    int goals;
    Shots shots;
    int shotGoalsInCompetition;
    int gotGoalsInCompetition;

    /**
     * Starts as the immutable Collections.emptyList(), so callers must not try to add to the list
     * returned before a real list is set.
     */
    List<SimpleStatisticItem> simpleStatisticItems = Collections.emptyList();

    String competitionImage = "";

    public String getCompetitionImage() {
        return competitionImage;
    }

    public int getPlayedMatches() {
        return playedMatches;
    }

    public int getPlayedMinutes() {
        return playedMinutes;
    }

    public int getGoals() {
        return goals;
    }

    public int getAssists() {
        return assists;
    }

    public Shots getShots() {
        return shots;
    }

    public void setShots(Shots shots) {
        this.shots = shots;
    }

    /**
     * Returns an immutable empty list instead of null, for example after
     * setSimpleStatisticItems(null), so callers can iterate without checking for null.
     */
    public List<SimpleStatisticItem> getSimpleStatisticItems() {
        if (simpleStatisticItems == null) {
            return Collections.emptyList();
        }

        return simpleStatisticItems;
    }

    public void setSimpleStatisticItems(List<SimpleStatisticItem> simpleStatisticItems) {
        this.simpleStatisticItems = simpleStatisticItems;
    }

    public int getShotGoalsInCompetition() {
        return shotGoalsInCompetition;
    }

    public void setShotGoalsInCompetition(int shotGoalsInCompetition) {
        this.shotGoalsInCompetition = shotGoalsInCompetition;
    }

    public int getGotGoalsInCompetition() {
        return gotGoalsInCompetition;
    }

    public void setGotGoalsInCompetition(int gotGoalsInCompetition) {
        this.gotGoalsInCompetition = gotGoalsInCompetition;
    }
}

/*
 * Holds a match's shot counts, split into home and away and into on and off target; each count is
 * 0 until set.
 */
package at.orf.sport.fussball.models;

public class Shots {

    int homeTeamOnTarget;
    int homeTeamOffTarget;
    int awayTeamOnTarget;
    int awayTeamOffTarget;

    public int getHomeTeamOnTarget() {
        return homeTeamOnTarget;
    }

    public int getHomeTeamOffTarget() {
        return homeTeamOffTarget;
    }

    public int getAwayTeamOnTarget() {
        return awayTeamOnTarget;
    }

    public int getAwayTeamOffTarget() {
        return awayTeamOffTarget;
    }
}

/*
 * Groups shot counts and per-team statistics for a match; getTeamStats never returns null, but
 * getShots can.
 */
package at.orf.sport.fussball.models;

import java.util.Collections;
import java.util.List;

public class Statistics {

    Shots shots;
    List<TeamStats> teamStats = Collections.emptyList();

    public Shots getShots() {
        return shots;
    }

    public List<TeamStats> getTeamStats() {
        return teamStats == null ? Collections.emptyList() : teamStats;
    }
}

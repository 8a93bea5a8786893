/*
 * Three flags for which team tabs have content, all false by default. TeamInfo returns a fresh
 * instance of this when its own is null.
 */
package at.orf.sport.fussball.teamdetail.models;

public class TeamTabVisibility {

    boolean HasSquad = false, HasAchievements = false, HasStatistics = false;

    public boolean isHasSquad() {
        return HasSquad;
    }

    public boolean isHasAchievements() {
        return HasAchievements;
    }

    public boolean isHasStatistics() {
        return HasStatistics;
    }
}

/*
 * Three flags record whether a person has contracts-and-achievements data, last-game statistics
 * and competition statistics, each with a plain getter and setter.
 */
package at.orf.sport.fussball.playerdetail.models;

public class PersonTabVisibility {
    /**
     * Every flag starts false, so a section counts as absent until some caller explicitly sets its
     * flag to true.
     */
    boolean hasContractsAndAchievments = false;
    boolean hasLastGameStatistics = false;
    boolean hasCompetitionStatistics = false;

    public boolean isHasContractsAndAchievments() {
        return hasContractsAndAchievments;
    }

    public void setHasContractsAndAchievments(boolean hasContractsAndAchievments) {
        this.hasContractsAndAchievments = hasContractsAndAchievments;
    }

    public boolean isHasLastGameStatistics() {
        return hasLastGameStatistics;
    }

    public void setHasLastGameStatistics(boolean hasLastGameStatistics) {
        this.hasLastGameStatistics = hasLastGameStatistics;
    }

    public boolean isHasCompetitionStatistics() {
        return hasCompetitionStatistics;
    }

    public void setHasCompetitionStatistics(boolean hasCompetitionStatistics) {
        this.hasCompetitionStatistics = hasCompetitionStatistics;
    }
}

/*
 * Pairs two TeamFact values, and its getters substitute an empty TeamFact for a null one.
 */
package at.orf.sport.fussball.teamdetail.models;

public class TeamFactGroup {

    public TeamFactGroup(TeamFact teamFact1, TeamFact teamFact2) {
        this.teamFact1 = teamFact1;
        this.teamFact2 = teamFact2;
    }

    TeamFact teamFact1;
    TeamFact teamFact2;

    public TeamFact getTeamFact1() {
        // A new instance is built on each call, so new TeamFactGroup(fact, null).getTeamFact2()
        // gives a fact with empty title and text.
        return teamFact1 == null ? new TeamFact(): teamFact1;
    }

    public TeamFact getTeamFact2() {
        return teamFact2 == null ? new TeamFact() : teamFact2;
    }
}

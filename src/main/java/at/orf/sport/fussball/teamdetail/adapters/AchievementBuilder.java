/*
 * Turns a TeamInfo into the flat row list for the achievements screen. build starts a fresh list,
 * appends the achievements with divider rows between them, then appends one pager row holding the
 * team facts in pairs, and returns a copy. The codes 0 divider, 1 achievement and 2 pager must
 * match those AchievementHolderFactory switches on.
 */
package at.orf.sport.fussball.teamdetail.adapters;

import androidx.annotation.Nullable;

import at.orf.sport.fussball.board.models.EmptyModel;
import at.orf.sport.fussball.playerdetail.models.Achievement;
import at.orf.sport.fussball.teamdetail.models.AchievementListItem;
import at.orf.sport.fussball.teamdetail.models.TeamFact;
import at.orf.sport.fussball.teamdetail.models.TeamFactGroup;
import at.orf.sport.fussball.teamdetail.models.TeamInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AchievementBuilder {

    private TeamInfo teamInfo;
    private List<AchievementListItem> listItems;

    public AchievementBuilder(TeamInfo teamInfo) {
        this.teamInfo = teamInfo;
    }

    /**
     * Each call replaces the working list, so calling build twice gives two independent results
     * rather than doubled rows.
     */
    public List<AchievementListItem> build() {

        resetList();

        addAchievements();
        addTeamFacts();

        return new ArrayList<>(listItems);
    }

    private void addTeamFacts() {
        List<TeamFactGroup> teamFactGroups = buildTeamFactGroup(teamInfo.getTeamFacts());

        if (!teamFactGroups.isEmpty()) {
            addTeamFactsPager(teamFactGroups);
        }
    }

    /**
     * Pairs facts two by two; an odd count leaves the second slot of the last group null, e.g.
     * five facts give (f0,f1), (f2,f3), (f4,null), and an empty input gives no groups, so no pager
     * row is added.
     */
    public List<TeamFactGroup> buildTeamFactGroup(List<TeamFact> teamFacts) {

        List<TeamFactGroup> teamFactGroups = new ArrayList<>();

        for (int i = 0; i < teamFacts.size(); i=i+2) {
            TeamFact teamFact1 = getTeamFact(teamFacts, i);
            TeamFact teamFact2 = getTeamFact(teamFacts, i+1);

            TeamFactGroup teamFactGroup = new TeamFactGroup(teamFact1, teamFact2);

            teamFactGroups.add(teamFactGroup);
        }

        return teamFactGroups;
    }

    @Nullable
    public TeamFact getTeamFact(List<TeamFact> teamFacts, int pos) {
        if (pos < teamFacts.size()) {
            return teamFacts.get(pos);
        } else {
            return null;
        }
    }

    private void addAchievements() {
        if (teamInfo.hasAchievements()) {
            for (int i = 0; i < teamInfo.getAchievements().size(); i++) {
                addAchievement(teamInfo.getAchievements().get(i));
                // A divider goes only between achievements, never after the last: three
                // achievements become A, divider, A, divider, A.
                if (i + 1 != teamInfo.getAchievements().size()) {
                    addDivider();
                }
            }
        }
    }

    private void addTeamFactsPager(List<TeamFactGroup> teamFactGroups) {
        AchievementListItem teamFactsPagerListItem = new AchievementListItem(teamFactGroups, 2);

        listItems.add(teamFactsPagerListItem);
    }

    private void addDivider() {
        // Divider rows carry an EmptyModel because they have nothing of their own to bind.
        AchievementListItem divider = new AchievementListItem(new EmptyModel(), 0);
        listItems.add(divider);
    }

    private void addAchievement(Achievement achievement) {
        AchievementListItem achievementListItem = new AchievementListItem(achievement, 1);
        listItems.add(achievementListItem);
    }

    private void resetList() {
        listItems = new CopyOnWriteArrayList<>();
    }
}

/*
 * Carries the result of one team-detail load on the event bus: team info, the squad, achievement
 * and statistics lists, and a request id. Subscribers compare that id against their own so they
 * accept only their own load. TeamDetailFragment receives this event from the service and reposts
 * it once its tabs exist, so each tab fragment reads its list from the same object.
 */
package at.orf.sport.fussball.teamdetail.events;

import at.orf.sport.fussball.teamdetail.models.AchievementListItem;
import at.orf.sport.fussball.teamdetail.models.SquadListItem;
import at.orf.sport.fussball.teamdetail.models.StatisticsListItem;
import at.orf.sport.fussball.teamdetail.models.TeamInfo;

import java.util.List;

public class TeamDetailLoadedEvent {
    TeamInfo teamInfo;
    List<SquadListItem> squadListItems;
    List<AchievementListItem> achievementListItems;
    List<StatisticsListItem> statisticsListItems;
    String requestId;

    /**
     * The lists are kept by reference, so every subscriber shares the same list objects.
     */
    public TeamDetailLoadedEvent(TeamInfo teamInfo, List<SquadListItem> squadListItems, List<AchievementListItem> achievementListItems,
                                 List<StatisticsListItem> statisticsListItems, String requestId)
    {
        this.teamInfo = teamInfo;
        this.squadListItems = squadListItems;
        this.achievementListItems = achievementListItems;
        this.statisticsListItems = statisticsListItems;
        this.requestId = requestId;
    }

    public TeamInfo getTeamInfo() { return teamInfo; }

    public String getRequestId() { return requestId; }

    public List<SquadListItem> getSquadListItems() { return squadListItems; }

    public List<AchievementListItem> getAchievementListItems() { return achievementListItems; }

    public List<StatisticsListItem> getStatisticsListItems() { return statisticsListItems; }
}

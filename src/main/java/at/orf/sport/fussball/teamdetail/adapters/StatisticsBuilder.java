/*
 * Turns a TeamInfo into the flat row list for the team statistics screen. build fills a fresh list
 * in a fixed order: goal ratio, scorers, assists, one shared "Karten" headline, then red,
 * yellow-red and yellow cards, and last the competition statistics block. Row codes 0 headline, 1
 * big text, 2 person, 3 more button and 4 statistics block must match StatisticsHolderFactory.
 */
package at.orf.sport.fussball.teamdetail.adapters;

import at.orf.sport.fussball.playerdetail.models.CompetitionStatistics;
import at.orf.sport.fussball.teamdetail.models.PersonOfTeamStatistics;
import at.orf.sport.fussball.teamdetail.models.StatisticsListItem;
import at.orf.sport.fussball.teamdetail.models.TeamInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StatisticsBuilder {

    private TeamInfo teamInfo;
    /**
     * Read once in the constructor; when null, the goal ratio and the statistics block are left
     * out.
     */
    private CompetitionStatistics statistics;
    private List<StatisticsListItem> listItems = Collections.emptyList();

    public StatisticsBuilder(TeamInfo teamInfo) {
        this.teamInfo = teamInfo;
        if (teamInfo != null)
            this.statistics = teamInfo.getStatistics();
    }

    public List<StatisticsListItem> build() {
        resetList();

        addScoreRelation();
        addPersonOfTeamStatistics("Torschützen", StatisticType.SCORER, teamInfo.getScorer());
        addPersonOfTeamStatistics("Assists", StatisticType.ASSISTS, teamInfo.getAssists());
        // The shared card headline is added before the three card lists so it sits above them; it
        // appears when at least one of them is non-empty.
        addCardsTitle();
        addPersonOfTeamStatistics("Rote Karten", StatisticType.RED_CARDS, teamInfo.getRedCards());
        addPersonOfTeamStatistics("Gelb-Rote Karten", StatisticType.YELLOW_RED_CARDS, teamInfo.getYellowRedCards());
        addPersonOfTeamStatistics("Gelbe Karten", StatisticType.YELLOW_CARDS, teamInfo.getYellowCards());
        addSimpleStatistics();

        return new ArrayList<>(listItems);
    }

    private void addScoreRelation() {
        if (statistics != null) {
            listItems.add(new StatisticsListItem("Torverhältnis", 0));
            // The ratio is shot goals, a colon, then got goals, e.g. 12 and 7 give "12:7".
            listItems.add(new StatisticsListItem(statistics.getShotGoalsInCompetition() + ":" + statistics.getGotGoalsInCompetition(), 1));
        }
    }

    private void addCardsTitle() {
        if (!teamInfo.getRedCards().isEmpty() || !teamInfo.getYellowCards().isEmpty() || !teamInfo.getYellowRedCards().isEmpty()) {
            listItems.add(new StatisticsListItem("Karten", 0));
        }
    }

    private void addPersonOfTeamStatistics(String title, int statisticType, List<PersonOfTeamStatistics> personOfTeamStatisticsList) {
        if (!personOfTeamStatisticsList.isEmpty()) {
            // card statistics share the common "Karten" headline
            if (statisticType != StatisticType.RED_CARDS
                    && statisticType != StatisticType.YELLOW_RED_CARDS
                    && statisticType != StatisticType.YELLOW_CARDS) {
                listItems.add(new StatisticsListItem(title, 0));
            }
            // Every entry, not just the shown ones, is tagged with its type and title, since the
            // more row hands on the whole list.
            for (PersonOfTeamStatistics personOfTeamStatistics : personOfTeamStatisticsList) {
                personOfTeamStatistics.setStatisticType(statisticType);
                personOfTeamStatistics.setTitle(title);
            }
            int maxSize = 5;
            boolean containsMoreItems = false;
            // At most five person rows are shown; a longer list adds one more row carrying the
            // full list, e.g. seven scorers give a headline, five rows and a more row, while three
            // give a headline and three rows.
            if (personOfTeamStatisticsList.size() > 5) {
                containsMoreItems = true;
            } else {
                maxSize = personOfTeamStatisticsList.size();
            }
            for (int i = 0; i < maxSize; i++) {
                listItems.add(new StatisticsListItem(personOfTeamStatisticsList.get(i), 2));
            }
            if (containsMoreItems) {
                listItems.add(new StatisticsListItem(personOfTeamStatisticsList, 3));
            }
        }
    }

    private void addSimpleStatistics() {
        if (statistics != null) {
            listItems.add(new StatisticsListItem(statistics, 4));
        }
    }

    private void resetList() {
        listItems = new CopyOnWriteArrayList<>();
    }

    public class StatisticType {
        public static final int SCORER = 0;
        public static final int ASSISTS = 1;
        public static final int RED_CARDS = 2;
        public static final int YELLOW_RED_CARDS = 3;
        public static final int YELLOW_CARDS = 4;
    }
}

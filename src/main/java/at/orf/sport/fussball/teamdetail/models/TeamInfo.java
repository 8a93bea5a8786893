/*
 * Holds everything about one team: identity, competition, country, stadium, squad, officials,
 * statistic lists, achievements and facts. The fields are package-private and filled from outside.
 * Each list starts as an empty list, and its getter turns null into an empty list, so callers can
 * iterate without checking. The has* methods build on those getters or compare strings against "".
 */
package at.orf.sport.fussball.teamdetail.models;

import at.orf.sport.fussball.playerdetail.models.Achievement;
import at.orf.sport.fussball.playerdetail.models.CompetitionStatistics;

import java.util.Collections;
import java.util.List;

public class TeamInfo {

    /**
     * Starts as null; getTeamTabVisibility then returns a new instance with every flag false.
     */
    TeamTabVisibility teamTabVisibility;
    /**
     * Has no default, and getStatistics returns it as is, so it may be null.
     */
    CompetitionStatistics statistics;
    /**
     * Collections.emptyList() is immutable, so adding to a default list throws
     * UnsupportedOperationException; assign a new list instead.
     */
    List<Player> player = Collections.emptyList();
    List<PersonOfTeamStatistics> scorer = Collections.emptyList();
    List<PersonOfTeamStatistics> assists = Collections.emptyList();
    List<PersonOfTeamStatistics> yellowCards = Collections.emptyList();
    List<PersonOfTeamStatistics> yellowRedCards = Collections.emptyList();
    List<PersonOfTeamStatistics> redCards = Collections.emptyList();
    List<Achievement> achievements = Collections.emptyList();
    List<TeamFact> teamFacts = Collections.emptyList();
    List<TeamOfficial> teamOfficials = Collections.emptyList();
    int teamId, seasonId, competitionId, countryId, stadiumCapacity;
    /**
     * teamSquadImage is the only String here without an initializer, so it starts as null.
     */
    String teamName = "", teamCode = "", teamImage = "", competitionName = "", countryName = "", countryIso = "",
           city = "", stadiumName = "", teamSquadImage;

    public boolean hasTeamImage() {
        // Only the exact empty string gives false; a null teamImage reports true.
        return !"".equals(teamImage);
    }

    public TeamTabVisibility getTeamTabVisibility() {
        // The fallback is created on each call, so changes made to it are not kept.
        return teamTabVisibility == null ? new TeamTabVisibility() : teamTabVisibility;
    }

    public String getTeamSquadImage() {
        return teamSquadImage;
    }

    public List<Player> getPlayer() {
        return player == null ? Collections.<Player>emptyList() : player;
    }

    public CompetitionStatistics getStatistics() {
        return statistics;
    }

    public List<PersonOfTeamStatistics> getScorer() {
        return scorer == null ? Collections.<PersonOfTeamStatistics>emptyList() : scorer;
    }

    public List<PersonOfTeamStatistics> getAssists() {
        return assists == null ? Collections.<PersonOfTeamStatistics>emptyList() : assists;
    }

    public List<PersonOfTeamStatistics> getYellowCards() {
        return yellowCards == null ? Collections.<PersonOfTeamStatistics>emptyList() : yellowCards;
    }

    public List<PersonOfTeamStatistics> getYellowRedCards() {
        return yellowRedCards == null ? Collections.<PersonOfTeamStatistics>emptyList() : yellowRedCards;
    }

    public List<PersonOfTeamStatistics> getRedCards() {
        return redCards == null ? Collections.<PersonOfTeamStatistics>emptyList() : redCards;
    }

    public List<Achievement> getAchievements() {
        return achievements == null ? Collections.<Achievement>emptyList() : achievements;
    }

    public List<TeamFact> getTeamFacts() {
        return teamFacts == null ? Collections.<TeamFact>emptyList() : teamFacts;
    }

    public List<TeamOfficial> getTeamOfficials() {
        return teamOfficials == null ? Collections.<TeamOfficial>emptyList() : teamOfficials;
    }

    public boolean hasTeamOfficials() {
        // Uses the getter, so a null list gives false instead of throwing.
        return getTeamOfficials().size() > 0;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamCode() {
        return teamCode;
    }

    public String getTeamImage() {
        return teamImage;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public int getCompetitionId() {
        return competitionId;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryIso() {
        return countryIso;
    }

    public String getCity() {
        return city;
    }

    public String getStadiumName() {
        return stadiumName;
    }

    public int getStadiumCapacity() {
        return stadiumCapacity;
    }

    public boolean hasSquadImage() {
        // With teamSquadImage left at its default null this returns true, and getTeamSquadImage
        // then returns null.
        return !"".equals(teamSquadImage);
    }

    /**
     * This reads the list through getPlayer(), so a null list gives false here.
     */
    public boolean hasPlayer() {
        return getPlayer().size() > 0;
    }

    /**
     * This reads the list through getAchievements(), so a null list gives false here.
     */
    public boolean hasAchievements() {
        return getAchievements().size() > 0;
    }
}

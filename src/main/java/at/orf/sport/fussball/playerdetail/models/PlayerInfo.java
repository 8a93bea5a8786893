package at.orf.sport.fussball.playerdetail.models;

import at.orf.sport.fussball.models.MatchInfo;

import org.joda.time.DateTime;

import java.util.Collections;
import java.util.List;

/**
 * A player as returned by api/player for one competition and season: personal data, club, career
 * totals, competition statistics, the last matches and which tabs to show.
 */
public class PlayerInfo {

    /**
     * All counts default to 0 when absent; a personId of 0 is what the tab fragments treat as not
     * loaded.
     */
    int personId, shirtNumber, age, height, weight, countMatches, countGoals;
    String firstName = "";
    String lastName = "";
    /**
     * The default birth date is the epoch instant, not null, as in the team squad's Player.
     */
    DateTime birthDate = new DateTime(0L);
    String birthPlace = "";
    String position = "";
    String clubName = "";
    String clubImage = "";
    String personImage = "";
    String teamImage = "";
    /**
     * Defaults to false when absent.
     */
    boolean isCaptain;
    CompetitionStatistics competitionStatistics;
    PersonTabVisibility personTabVisibility;
    /**
     * The default is the immutable empty list, so callers must never add to it.
     */
    List<MatchInfo> lastMatches = Collections.emptyList();

    public int getPersonId() {
        return personId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public int getShirtNumber() {
        return shirtNumber;
    }

    public int getAge() {
        return age;
    }

    public DateTime getBirthDate() {
        return birthDate;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public String getPosition() {
        return position;
    }

    public String getClubName() {
        return clubName;
    }

    public String getClubImage() {
        return clubImage;
    }

    public String getPersonImage() {
        return personImage;
    }

    public String getTeamImage() {
        return teamImage;
    }

    public int getCountMatches() {
        return countMatches;
    }

    public int getCountGoals() {
        return countGoals;
    }

    public boolean isCaptain() {
        return isCaptain;
    }

    public CompetitionStatistics getCompetitionStatistics() {
        return competitionStatistics;
    }

    /**
     * A new all-false PersonTabVisibility stands in for a missing one, which hides all tabs.
     */
    public PersonTabVisibility getPersonTabVisibility() {
        return personTabVisibility == null ? new PersonTabVisibility() : personTabVisibility;
    }

    public List<MatchInfo> getLastMatches() {
        // Callers always get a list, never null, though it may be the shared immutable empty one.
        return lastMatches == null ? Collections.<MatchInfo>emptyList() : lastMatches;
    }

    /**
     * Only a non-empty path counts as an image; null and "" both mean none.
     */
    public boolean hasClubImage() {
        return clubImage != null && !"".equals(clubImage);
    }

    public boolean hasPersonImage() {
        return personImage != null && !"".equals(personImage);
    }

    public boolean hasTeamImage() {
        return teamImage != null && !"".equals(teamImage);
    }

    public boolean hasCompetitionStatistics() {
        // competitionStatistics has no default, unlike the other references, so check this before
        // reading it.
        return competitionStatistics != null;
    }
}

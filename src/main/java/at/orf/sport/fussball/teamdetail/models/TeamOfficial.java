/*
 * Holds one team staff member's details. Strings default to empty and the three dates default to
 * the epoch instant, so getters return no null on a fresh instance.
 */
package at.orf.sport.fussball.teamdetail.models;

import org.joda.time.DateTime;

public class TeamOfficial {

    int teamOfficialId;
    String officialType = "", firstName = "", lastName = "", country = "", birthPlace = "";
    DateTime birthDate = new DateTime(0L), joinDate = new DateTime(0L), leaveDate = new DateTime(0L);

    public int getTeamOfficialId() {
        return teamOfficialId;
    }

    public String getOfficialType() {
        return officialType;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCountry() {
        return country;
    }

    public DateTime getBirthDate() {
        return birthDate;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public DateTime getJoinDate() {
        return joinDate;
    }

    public DateTime getLeaveDate() {
        return leaveDate;
    }

    public boolean isCoach() {
        // The match is exact and case-sensitive, so "manager" or a null officialType gives false.
        return "Manager".equals(officialType);
    }
}

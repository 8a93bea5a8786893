/*
 * Holds one person's entry in a team statistic, with its rank, value, type and names, read through
 * getters. The @Parcel annotation lets PersonOfTeamStatistics$$Parcelable copy it, and that class
 * reads and writes these package-private fields directly, so a renamed field must be renamed there
 * too.
 */
package at.orf.sport.fussball.teamdetail.models;

import org.parceler.Parcel;

@Parcel
public class PersonOfTeamStatistics {

    int rank, personId, statisticType;

    public int getRank() {
        return rank;
    }
    public int getPersonId() {
        return personId;
    }
    public String getFirstName() {
        return firstName;
    }
    public String getLastName() {
        return lastName;
    }
    public int getValue() {
        return value;
    }
    public String getComments() {
        return comments;
    }

    /**
     * Strings default to empty so a fresh instance returns "" rather than null.
     */
    String firstName = "";
    String lastName = "";
    int value;
    String comments = "";

    public int getStatisticType() {
        return statisticType;
    }

    public void setStatisticType(int statisticType) {
        this.statisticType = statisticType;
    }

    String title = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

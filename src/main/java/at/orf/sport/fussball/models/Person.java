/*
 * Models a person linked to a match and a team, typed by PersonType, which Gson reads from
 * PascalCase keys. The rank, team name, team image and value fields serve ranked lists.
 * getAbbreviateName is shared with Penalty and PersonSpecificEvent to print an initial followed by
 * the last name.
 */
package at.orf.sport.fussball.models;

import com.google.gson.annotations.SerializedName;

public class Person {

    @SerializedName("PersonId")
    int PersonId;
    @SerializedName("MatchPersonId")
    int MatchPersonId;
    @SerializedName("TeamId")
    int TeamId;
    @SerializedName("MatchId")
    int MatchId;
    @SerializedName("PersonType")
    String PersonType = "";
    @SerializedName("PersonFN")
    String PersonFirstName = "";
    @SerializedName("PersonLN")
    String PersonLastName = "";
    @SerializedName("Position")
    String PositionName = "";
    /**
     * Kept as text, so the shirt number is not parsed as an integer.
     */
    @SerializedName("ShirtNumber")
    String ShirtNumber = "";
    @SerializedName("IsCaptain")
    boolean IsCaptain = false;
    @SerializedName("Status")
    String Status = "";
    @SerializedName("SubPosition")
    String SubPositionName = "";
    /**
     * These fields have no annotation, so their keys follow the naming policy, and their values
     * default to 0 or "".
     */
    int rank;
    String teamName = "";
    String teamImage = "";
    int value;

    /**
     * Takes the first character of the first name, adds ". ", then the last name, so
     * "Max","Muster" gives "M. Muster" and an empty first name gives just "Muster". personFN must
     * not be null.
     */
    public static String getAbbreviateName(final String personFN, final String personLN) {
        String name = (!personFN.isEmpty()) ? personFN.substring(0, 1) + ". " : "";
        name += personLN;
        return name;
    }

    public String getAbbreviateFirstAndLastName() {
        return getAbbreviateName(PersonFirstName, PersonLastName);
    }

    public int getRank() {
        return rank;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamImage() {
        return teamImage;
    }

    public int getValue() { return value; }

    public int getMatchPersonId() {
        return MatchPersonId;
    }

    public int getMatchId() {
        return MatchId;
    }

    public int getTeamId() {
        return TeamId;
    }

    public int getPersonId() {
        return PersonId;
    }

    public String getPersonType() {
        return PersonType;
    }

    public String getPersonFirstName() {
        return PersonFirstName;
    }

    public String getPersonLastName() {
        return PersonLastName;
    }

    public String getPositionName() {
        return PositionName;
    }

    public String getShirtNumber() {
        return ShirtNumber;
    }

    public boolean isCaptain() {
        return IsCaptain;
    }

    public String getStatus() {
        return Status;
    }

    public String getSubPositionName() {
        return SubPositionName;
    }
}

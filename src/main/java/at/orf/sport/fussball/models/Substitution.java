/*
 * Holds one player substitution from JSON: the team, the minute as display text, and for each of
 * the players going off and coming on a name, shirt number and id. The two abbreviation getters
 * pass the stored first and last names to Person.getAbbreviateName.
 */
package at.orf.sport.fussball.models;

import com.google.gson.annotations.SerializedName;

public class Substitution {


    /**
     * Passes the names of the player going off; the getter below does the same for the player
     * coming on.
     */
    public String getAbbreviateOffName() {
        return Person.getAbbreviateName(SubOffPersonFirstName, SubOffPersonLastName);
    }

    public String getAbbreviateOnName() {
        return Person.getAbbreviateName(SubOnPersonFirstName, SubOnPersonLastName);
    }

    /**
     * These ids have no SerializedName, so Gson fills them only from keys that match their field
     * names.
     */
    int subOffPersonId;
    int subOnPersonId;

    public int getSubOffPersonId() {
        return subOffPersonId;
    }

    public int getSubOnPersonId() {
        return subOnPersonId;
    }

    public String getSubOffPersonShirtNumber() {
        return SubOffPersonShirtNumber;
    }

    public String getSubOnPersonShirtNumber() {
        return SubOnPersonShirtNumber;
    }

    public int getTeamId() {
        return TeamId;
    }

    @SerializedName("TeamId")
    int TeamId;

    /**
     * Names and shirt numbers start as empty text, so a JSON object that leaves a key out keeps
     * "".
     */
    @SerializedName("SubOffPersonFN")
    String SubOffPersonFirstName = "";

    @SerializedName("SubOffPersonLN")
    String SubOffPersonLastName = "";

    @SerializedName("SubOffPersonSN")
    String SubOffPersonShirtNumber = "";

    @SerializedName("SubOnPersonFN")
    String SubOnPersonFirstName = "";

    @SerializedName("SubOnPersonLN")
    String SubOnPersonLastName = "";

    @SerializedName("SubOnPersonSN")
    String SubOnPersonShirtNumber = "";

    /**
     * Filled from the MinuteView key, so it holds the minute as a display string rather than a
     * number.
     */
    @SerializedName("MinuteView")
    String Minute = "";

    public String getSubOffPersonFirstName() {
        return SubOffPersonFirstName;
    }

    public String getSubOffPersonLastName() {
        return SubOffPersonLastName;
    }

    public String getSubOnPersonFirstName() {
        return SubOnPersonFirstName;
    }

    public String getSubOnPersonLastName() {
        return SubOnPersonLastName;
    }

    public String getMinute() {
        return Minute;
    }
}

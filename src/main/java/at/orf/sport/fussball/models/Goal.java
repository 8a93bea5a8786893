/*
 * Holds one goal from JSON: the team id, the scorer's names, the goal type and the minute text. It
 * also holds a personId and an assisting player's id and names, which carry no JSON key annotation
 * and default to 0 and empty strings.
 */
package at.orf.sport.fussball.models;

import com.google.gson.annotations.SerializedName;

public class Goal {

    @SerializedName("TeamId")
    int TeamId;

    @SerializedName("PersonFN")
    String PersonFirstName = "";

    @SerializedName("PersonLN")
    String PersonLastName = "";

    @SerializedName("GoalType")
    String GoalType = "";

    @SerializedName("MinuteView")
    String Minute = "";

    int personId;

    int assistPersonId;
    String assistPersonFN = "";
    String assistPersonLN = "";

    public String getAbbreviateFirstAndLastName() {
        return Person.getAbbreviateName(PersonFirstName, PersonLastName);
    }

    /**
     * Abbreviates like the scorer name, but with the assist names, which remain empty strings when
     * no assist was set.
     */
    public String getAbbreviateAssistName() {
        return Person.getAbbreviateName(assistPersonFN, assistPersonLN);
    }

    public String getGoalType() {
        return GoalType;
    }

    public int getTeamId() {
        return TeamId;
    }

    public String getPersonFirstName() {
        return PersonFirstName;
    }

    public String getPersonLastName() {
        return PersonLastName;
    }

    public String getMinute() {
        return Minute;
    }

    public int getPersonId() {
        return personId;
    }

    public int getAssistPersonId() {
        return assistPersonId;
    }

    public String getAssistPersonFirstName() {
        return assistPersonFN;
    }

    public String getAssistPersonLastName() {
        return assistPersonLN;
    }
}

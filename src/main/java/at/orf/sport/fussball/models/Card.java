/*
 * Holds one card entry from JSON: the team id, the first and last name, the minute as delivered
 * text and the card type. It also holds a personId that has no JSON key annotation and stays 0
 * unless set.
 */
package at.orf.sport.fussball.models;

import com.google.gson.annotations.SerializedName;

public class Card {

    @SerializedName("TeamId")
    int TeamId;

    @SerializedName("PersonFN")
    String PersonFirstName = "";

    @SerializedName("PersonLN")
    String PersonLastName = "";

    @SerializedName("MinuteView")
    String Minute = "";

    @SerializedName("CardType")
    String CardType = "";

    int personId;

    /**
     * Builds the short name by passing both name parts to Person.getAbbreviateName, so the result
     * depends wholly on that method.
     */
    public String getAbbreviateFirstAndLastName() {
        return Person.getAbbreviateName(PersonFirstName, PersonLastName);
    }

    public String getCardType() {
        return CardType;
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
}

/*
 * Holds one per-person match statistic: the attribute key, its translated label, a value and the
 * player, with the player's name shortened through Person.getAbbreviateName.
 */
package at.orf.sport.fussball.models;

public class PersonSpecificEvent {

    int matchId;
    String matchStatAttribute = "";
    String statTranslation = "";
    int value;
    int teamId;
    int personId;
    String personFN = "";
    String personLN = "";

    public String getAbbreviateFirstAndLastName() {
        return Person.getAbbreviateName(personFN, personLN);
    }

    public int getMatchId() {
        return matchId;
    }

    /**
     * getEvent returns the raw attribute key, and getTranslatedEvent returns the display text.
     */
    public String getEvent() {
        return matchStatAttribute;
    }

    public String getTranslatedEvent() {
        return statTranslation;
    }

    public int getValue() {
        return value;
    }

    public int getTeamId() {
        return teamId;
    }

    public int getPersonId() {
        return personId;
    }

    public String getPersonFirstName() {
        return personFN;
    }

    public String getPersonLastName() {
        return personLN;
    }
}

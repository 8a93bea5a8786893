/*
 * Describes one penalty entry: taker, team, minute, minute text and outcome, with the taker's name
 * shortened through Person.getAbbreviateName.
 */
package at.orf.sport.fussball.models;

public class Penalty {

    int teamId;
    String teamName = "";
    int personId;
    String personFN = "";
    String personLN = "";
    int minute;
    String minuteView = "";
    String outCome = "";

    public String getAbbreviateFirstAndLastName() {
        return Person.getAbbreviateName(personFN, personLN);
    }

    public int getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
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

    public int getMinute() {
        return minute;
    }

    public String getMinuteView() {
        return minuteView;
    }

    /**
     * Returns outCome under the name getType; nothing limits its values.
     */
    public String getType() {
        return outCome;
    }
}

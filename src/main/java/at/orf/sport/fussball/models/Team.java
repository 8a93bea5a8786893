package at.orf.sport.fussball.models;

/**
 * One team row of a best list: its place, the team and the value the list is ranked by. The
 * field names follow the best-list fields of Person.
 */
public class Team {

    int teamId;
    int rank;
    /**
     * The names start empty rather than null; rank, value and teamId stay 0 unless set.
     */
    String teamName = "";
    String teamImage = "";
    int value;

    public int getTeamId() {
        return teamId;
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

    public int getValue() {
        return value;
    }
}

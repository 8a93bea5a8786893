/*
 * Holds one record mapped from JSON by Gson, whose @SerializedName keys equal the field names;
 * fields are package-private and exposed only through getters, so outside this package an entry
 * cannot be changed after parsing. String fields start as "", so a key missing from the JSON
 * leaves an empty string rather than null, and a missing int key leaves 0.
 */
package at.orf.sport.fussball.models;

import com.google.gson.annotations.SerializedName;

public class TableEntry{

    @SerializedName("StandingId")
    int StandingId;
    @SerializedName("CompetitionId")
    int CompetitionId;
    @SerializedName("CompetitionName")
    String CompetitionName = "";
    @SerializedName("Position")
    int Position;
    @SerializedName("StartDayPosition")
    int StartDayPosition;
    @SerializedName("TeamId")
    int TeamId;
    @SerializedName("TeamName")
    String TeamName = "";

    @SerializedName("Played")
    int Played;
    @SerializedName("Won")
    int Won;
    @SerializedName("Drawn")
    int Drawn;
    @SerializedName("Lost")
    int Lost;

    /**
     * Stored exactly as received: nothing here derives a goal difference, checks Won, Drawn and
     * Lost against Played, or recomputes Points from results.
     */
    @SerializedName("ShotGoals")
    int ShotGoals;
    @SerializedName("GotGoals")
    int GotGoals;
    @SerializedName("Points")
    int Points;

    @SerializedName("TeamImage")
    String TeamImage = "";

    /**
     * Kat, gruppe, staffel etc.
     */

    @SerializedName("Group")
    String Group = "";

    /**
     * The Q-prefixed strings, QTypeTranslation and QTypeBGColor included, are returned as raw
     * text; nothing links a QType value to its translation or parses QTypeBGColor.
     */
    @SerializedName("QType")
    String QType = "";

    @SerializedName("QReason")
    String QReason = "";

    @SerializedName("QRound")
    String QRound = "";

    @SerializedName("QTypeTranslation")
    String QTypeTranslation = "";

    @SerializedName("QTypeBGColor")
    String QTypeBGColor = "";

    /**
     * Gson can build entries through this no-argument constructor, which lets the "" initializers
     * above take effect before keys are filled in.
     */
    public TableEntry() {

    }

    public String getQTypeTranslation() {
        return QTypeTranslation;
    }

    public String getQTypeBGColor() {
        return QTypeBGColor;
    }


    public int getStandingId() {
        return StandingId;
    }

    public int getCompetitionId() {
        return CompetitionId;
    }

    public String getCompetitionName() {
        return CompetitionName;
    }

    public int getPosition() {
        return Position;
    }

    public int getStartDayPosition() {
        return StartDayPosition;
    }

    public int getTeamId() {
        return TeamId;
    }

    public String getTeamName() {
        return TeamName;
    }

    public int getPlayed() {
        return Played;
    }

    public int getWon() {
        return Won;
    }

    public int getDrawn() {
        return Drawn;
    }

    public int getLost() {
        return Lost;
    }

    public int getShotGoals() {
        return ShotGoals;
    }

    public int getGotGoals() {
        return GotGoals;
    }

    public int getPoints() {
        return Points;
    }

    public String getGroup() {
        return Group;
    }

    public String getQType() {
        return QType;
    }

    public String getQReason() {
        return QReason;
    }

    public String getQRound() {
        return QRound;
    }

    public String getTeamImage() {
        return TeamImage;
    }
}

/*
 * Holds seven strings that Gson fills through the @SerializedName keys. The fields are
 * package-private so the $$Parcelable wrapper in the same package can read and assign them
 * directly.
 */
package at.orf.sport.fussball.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class AditionProfileVariables {
    @SerializedName("bewerb")
    String bewerb;
    @SerializedName("ressort")
    String ressort;
    /**
     * The JSON keys are lowercase "hometeam" and "awayteam", which differ from the field names.
     */
    @SerializedName("hometeam")
    String homeTeam;
    @SerializedName("awayteam")
    String awayTeam;
    @SerializedName("gender")
    String gender;

    @SerializedName("competition")
    String competition;
    @SerializedName("status")
    String status;

    public String getRessort(){return ressort;}
    public String getBewerb(){return bewerb;}
    public String getCompetition(){return competition;}
    public String getStatus(){return status;}

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public String getGender() {
        return gender;
    }
}

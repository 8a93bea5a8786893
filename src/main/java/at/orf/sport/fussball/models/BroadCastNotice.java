/*
 * Holds three strings matched by Gson to the capitalised JSON keys. Each starts as an empty string
 * and can be replaced through its setter, which stores the given value as is, null included.
 */
package at.orf.sport.fussball.models;

import com.google.gson.annotations.SerializedName;

public class BroadCastNotice {

    @SerializedName("DateAndChannel")
    private String dateAndChannel = "";

    @SerializedName("Competition")
    private String competition = "";

    @SerializedName("Title")
    private String title = "";

    public String getDateAndChannel() {
        return dateAndChannel;
    }

    public void setDateAndChannel(String dateAndChannel) {
        this.dateAndChannel = dateAndChannel;
    }

    public String getCompetition() {
        return competition;
    }

    public void setCompetition(String competition) {
        this.competition = competition;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

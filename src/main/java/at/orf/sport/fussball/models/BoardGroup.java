/*
 * Holds a group name, phase name and competition id mapped from JSON keys of the same spelling. It
 * also holds image, font colour and cell width strings. All the strings start empty, and the
 * wrapper class carries every field across Parcels.
 */
package at.orf.sport.fussball.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BoardGroup {

    @SerializedName("GroupName")
    String GroupName = "";

    @SerializedName("PhaseName")
    String PhaseName = "";

    @SerializedName("CompetitionId")
    int CompetitionId;

    String groupImage = "";
    String fontColor = "";
    String backgroundImage = "";
    String cellWidth = "";

    public String getFontColor() {
        return fontColor;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getGroupImage() {
        return groupImage;
    }

    public int getCompetitionId() {
        return CompetitionId;
    }

    public String getPhaseName() {
        return PhaseName;
    }

    public String getGroupName() {
        return GroupName;
    }

    /**
     * Returns true for any fontColor other than the empty string, null included, so the default ""
     * counts as no custom colour.
     */
    public boolean hasCustomFontColor() {
        return !"".equals(fontColor);
    }

    public String getCellWidth() {
        return cellWidth;
    }
}

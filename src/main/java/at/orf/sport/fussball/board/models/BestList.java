/*
 * Carries one best-list entry's ids, title, key, cell width, image and tab flags.
 * BestList$$Parcelable, in the same package, fills these fields directly.
 */
package at.orf.sport.fussball.board.models;

import org.parceler.Parcel;

@Parcel
public class BestList {
    int competitionId;
    int seasonId;
    /**
     * The strings start empty, so the getters return "" rather than null until a value is
     * assigned.
     */
    String descr = "";
    String key = "";
    String cellWidth = "";
    String competitionImage = "";
    TabVisibility tabVisibility;

    public String getCompetitionImage() {
        return competitionImage;
    }

    public void setCompetitionImage(String competitionImage) {
        this.competitionImage = competitionImage;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public int getCompetitionId() {
        return competitionId;
    }

    public String getTitle() {
        return descr;
    }

    public String getKey() {
        return key;
    }

    public TabVisibility getTabVisibility() {
        // When tabVisibility is missing, each call returns a new TabVisibility with both flags
        // false, and that instance is not stored.
        if (tabVisibility == null)
            return new TabVisibility();

        return tabVisibility;
    }

    public String getCellWidth() {
        return cellWidth;
    }
}

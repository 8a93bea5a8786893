/*
 * Pairs a title with a flag for whether a legend goes with it, both set only through the
 * constructor.
 */
package at.orf.sport.fussball.teamdetail.models;

public class SquadTitle {

    boolean hasLegend;

    public SquadTitle(boolean hasLegend, String title) {
        this.hasLegend = hasLegend;
        this.title = title;
    }

    public boolean isHasLegend() {
        return hasLegend;
    }

    public String getTitle() {
        return title;
    }

    String title;

}

package at.orf.sport.fussball.playerdetail.models;

/**
 * One named figure of a statistics block, drawn as a bar: value is the number shown and
 * percentage the bar length relative to the full width.
 */
public class SimpleStatisticItem {

    String title = "";
    int value;
    /**
     * percentage is independent of value; both default to 0 and are passed on unchanged.
     */
    int percentage;

    public String getTitle() {
        return title;
    }

    public int getValue() {
        return value;
    }

    public int getPercentage() {
        return percentage;
    }
}

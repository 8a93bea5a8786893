package at.orf.sport.fussball.teamdetail.models;

/**
 * Team statistics row: a payload with its view type (0 headline, 1 big text, 2 person entry, 3 more
 * button, 4 statistics), as set by StatisticsBuilder and read by StatisticsHolderFactory.
 */
public class StatisticsListItem {

    /**
     * What this holds depends on type, and readers cast it by that value.
     */
    private Object data;
    private int type;

    /**
     * No check ties data to type, so the caller must pair them correctly.
     */
    public StatisticsListItem(Object data, int type) {

        this.data = data;
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public int getType() {
        return type;
    }
}

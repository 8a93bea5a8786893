package at.orf.sport.fussball.teamdetail.models;

/**
 * Squad list row: a payload with its view type (0 squad image, 1 section title, 2 player), as set
 * by SquadBuilder and read by SquadHolderFactory.
 */
public class SquadListItem {

    /**
     * What this holds depends on type, and readers cast it by that value.
     */
    private Object data;
    private int type;

    /**
     * No check ties data to type, so the caller must pair them correctly.
     */
    public SquadListItem(Object data, int type) {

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

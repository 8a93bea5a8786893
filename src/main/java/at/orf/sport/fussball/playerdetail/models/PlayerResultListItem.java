package at.orf.sport.fussball.playerdetail.models;

/**
 * Player result row: a payload with its view type (0 competition headline, 1 match), as set by
 * PlayerResultsBuilder and read by PlayerResultsHolderFactory.
 */
public class PlayerResultListItem {

    /**
     * Nothing here checks that data matches type; whoever builds the item must keep them
     * consistent.
     */
    private Object data;
    private int type;

    public PlayerResultListItem(Object data, int type) {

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

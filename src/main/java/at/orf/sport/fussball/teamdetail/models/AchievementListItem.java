package at.orf.sport.fussball.teamdetail.models;

/**
 * Achievement list row: a payload with its view type (0 divider, 1 achievement, 2 team facts
 * pager), as set by AchievementBuilder and read by AchievementHolderFactory.
 */
public class AchievementListItem {

    /**
     * What this holds depends on type, and readers cast it by that value.
     */
    private Object data;
    private int type;

    /**
     * No check ties data to type, so the caller must pair them correctly.
     */
    public AchievementListItem(Object data, int type) {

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

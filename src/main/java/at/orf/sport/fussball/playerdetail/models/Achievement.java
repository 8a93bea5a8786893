package at.orf.sport.fussball.playerdetail.models;

/**
 * One title won: how often (value), what (title) and when (description, for example the seasons).
 * Shown by the team achievements list as "value x title" above the description.
 */
public class Achievement {

    /**
     * value defaults to 0; title and description default to empty strings, not null.
     */
    int value;
    String title = "";
    String description = "";

    public int getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}

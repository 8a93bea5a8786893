/*
 * A title and text pair, both starting as empty strings.
 */
package at.orf.sport.fussball.teamdetail.models;

public class TeamFact {

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    String title = "";
    String text = "";
}

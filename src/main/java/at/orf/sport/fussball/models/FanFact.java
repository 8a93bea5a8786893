/*
 * Holds a fan fact's texts and image path, all starting empty. The getters use names other than
 * the fields: getName reads personName, getSubline reads header, getText reads content and
 * getImagePath reads personImagePath.
 */
package at.orf.sport.fussball.models;

public class FanFact {

    String personName = "";
    String header = "";
    String title = "";
    String content = "";
    String personImagePath = "";

    public String getName() {
        return personName;
    }

    public String getSubline() {
        return header;
    }

    public String getText() {
        return content;
    }

    public String getImagePath() {
        return personImagePath;
    }

    public String getTitle() {
        return title;
    }
}

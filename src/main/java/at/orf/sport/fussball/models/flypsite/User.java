/*
 * Holds a name, handle and icon address, each defaulting to ""; getIconUrl returns the icon field.
 */
package at.orf.sport.fussball.models.flypsite;

public class User {

    String name = "";
    String handle = "";
    String icon = "";

    public String getName() {
        return name;
    }

    public String getHandle() {
        return handle;
    }

    public String getIconUrl() {
        return icon;
    }
}

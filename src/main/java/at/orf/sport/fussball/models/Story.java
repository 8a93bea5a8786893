/*
 * Holds one news story with its texts, image, ad values and sub-item ids, and is made parcelable
 * through the Parceler annotation. The getters for image, profile and sub-item ids return an empty
 * default instead of null. type starts as TYPE_NONE and is the only field with a setter.
 */
package at.orf.sport.fussball.models;

import java.util.Collections;
import java.util.Set;

import org.parceler.Parcel;

@Parcel
public class Story {

    /**
     * Allowed values for type; TYPE_NONE is the starting value.
     */
    public final static int TYPE_NONE = -1;
    public final static int TYPE_GRID = 0;
    public final static int TYPE_TICKER = 1;

    StoryImage image;
    AditionProfileVariables aditionProfileVariables;
    String adTag = "";

    String subtitle = "";

    String contentWithOpener = "";


    public AditionProfileVariables getAditionProfileVariables() {
        return aditionProfileVariables == null ? new AditionProfileVariables() : aditionProfileVariables;
    }

    public Story() {

    }

    public String getKeyword() {
        return keyword;
    }

    String keyword = "";

    public String getAdTag() {
        return adTag;
    }

    int id;

    String title = "";

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public StoryImage getImage() {
        // Returns a new default image on each call when none is set; its exists() is false because
        // its path is null.
        return image == null ? new StoryImage() : image;
    }

    public String getContentUrl() {
        return content;
    }

    String content = "";
    Set<Integer> subitemIds;

    /**
     * Returns an immutable empty set in place of null, so callers can iterate without a null
     * check.
     */
    public Set<Integer> getSubItemIds() {
        return subitemIds == null ? Collections.emptySet() : subitemIds;
    }

    int type = TYPE_NONE;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContentWithOpener() {
        return contentWithOpener;
    }
}

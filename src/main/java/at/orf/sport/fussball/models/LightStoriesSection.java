/*
 * Holds a titled list of Story items read from the JSON keys "Title" and "Stories". The title
 * defaults to empty, and a missing list reads back as an immutable empty list.
 */
package at.orf.sport.fussball.models;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class LightStoriesSection {

    @SerializedName("Title")
    String title = "";

    @SerializedName("Stories")
    List<Story> stories;

    public String getTitle() {
        return title;
    }
    public List<Story> getStories() {
        return stories == null ? Collections.<Story>emptyList() : stories;
    }
}

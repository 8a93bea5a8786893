/*
 * Maps the stories response, binding its MainStories, LightStory and BreakingNews keys to three
 * lists through Gson's SerializedName. The lists start as the shared empty list, and the getters
 * fall back to it when a field is null. Callers therefore always get a non-null list, though an
 * immutable one in the empty case.
 */
package at.orf.sport.fussball.reqres;

import at.orf.sport.fussball.models.LightStoriesSection;
import at.orf.sport.fussball.models.Story;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class GetOnStoriesResponse {
    @SerializedName("MainStories")
    List<Story> mainStories = Collections.EMPTY_LIST;
    @SerializedName("LightStory")
    List<LightStoriesSection> lightStories = Collections.EMPTY_LIST;
    @SerializedName("BreakingNews")
    List<Story> breakingStories = Collections.EMPTY_LIST;

    public List<Story> getBreakingStories() {
        return breakingStories == null ? Collections.EMPTY_LIST : breakingStories;
    }

    public List<Story> getMainStories() {
        return mainStories == null ? Collections.EMPTY_LIST : mainStories;
    }

    public List<LightStoriesSection> getLightStories() {
        return lightStories == null ? Collections.EMPTY_LIST : lightStories;
    }

}

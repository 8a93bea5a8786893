/*
 * Bundles three story lists from one load: main stories, light stories grouped into sections, and
 * breaking news. Each list is stored as passed, with no null check or copy, so all subscribers get
 * the same references.
 */
package at.orf.sport.fussball.events;

import at.orf.sport.fussball.models.LightStoriesSection;
import at.orf.sport.fussball.models.Story;

import java.util.List;

public class StoriesLoadedEvent {

    private final List<Story> mainStories;
    private final List<LightStoriesSection> lightStories;
    private final List<Story> breakingNewsStories;

    public StoriesLoadedEvent(List<Story> mainStories, List<LightStoriesSection> lightStories, List<Story> breakingNewsStories) {
        this.mainStories = mainStories;
        this.lightStories = lightStories;
        this.breakingNewsStories = breakingNewsStories;
    }

    public List<Story> getMainStories() {
        return mainStories;
    }

    public List<LightStoriesSection> getLightStories() {
        return lightStories;
    }

    public List<Story> getBreakingNewsStories() {
        return breakingNewsStories;
    }
}

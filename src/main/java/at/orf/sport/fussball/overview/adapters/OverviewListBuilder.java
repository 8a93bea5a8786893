package at.orf.sport.fussball.overview.adapters;

import at.orf.orfads.AdResponse;
import at.orf.sport.fussball.models.EpgItem;
import at.orf.sport.fussball.models.FanFact;
import at.orf.sport.fussball.models.LightStoriesSection;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.models.Story;
import at.orf.sport.fussball.models.TvThekEpisode;
import at.orf.sport.fussball.models.flypsite.SocialItem;
import at.orf.sport.fussball.overview.models.LastMessage;
import at.orf.sport.fussball.overview.models.LastTicker;
import at.orf.sport.fussball.overview.models.OverviewItem;

import java.util.List;

/**
 * Collects the overview sections, then build() turns them into the ordered list the adapter shows.
 * Null setters mean the section is left out.
 */
public interface OverviewListBuilder {
    void setLastTicker(List<LastTicker> t);
    void setLastMessage(LastMessage lastMessage);
    void setLiveTop(EpgItem epgItem);
    void setLiveSub(List<MatchInfo> liveMatches, String description);
    void setTopStory(Story story);
    void setMediumStories(List<Story> stories);
    void setLightStories(List<LightStoriesSection> stories);
    void setBreakingNews(List<Story> breakingNews);
    void setAd(AdResponse adResponse);
    void setTvThekEpisodes(List<TvThekEpisode> thekEpisodes);
    void setSocialItems(List<SocialItem> socialItems);
    void setFanFacts(List<FanFact> fanFacts);
    /**
     * Reflects the last build() result, not the values set since.
     */
    boolean isEmpty();
    List<OverviewItem> build();
}

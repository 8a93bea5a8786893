package at.orf.sport.fussball.overview.adapters;

import android.content.Context;

import at.orf.orfads.AdResponse;
import at.orf.sport.fussball.models.EpgItem;
import at.orf.sport.fussball.models.FanFact;
import at.orf.sport.fussball.models.LightStoriesSection;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.models.SeasonCompetition;
import at.orf.sport.fussball.models.Story;
import at.orf.sport.fussball.models.TvThekEpisode;
import at.orf.sport.fussball.models.TvThekStrip;
import at.orf.sport.fussball.models.flypsite.SocialItem;
import at.orf.sport.fussball.overview.models.LastMessage;
import at.orf.sport.fussball.overview.models.LastTicker;
import at.orf.sport.fussball.overview.models.OverviewItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Phone layout of the overview. Each section adds items with a fixed view type that must match the
 * factory's view holders.
 */
public class PhoneOverviewListBuilder implements OverviewListBuilder {

    private EpgItem epgItem;
    private List<OverviewItem> overviewItems = new CopyOnWriteArrayList<>();
    private List<Story> mediumStories;
    private Story topStory;
    private LastMessage lastMessage;
    private List<LightStoriesSection> lightStories;
    private List<TvThekEpisode> tvThekEpisodes;
    private List<MatchInfo> liveSub;
    private List<Story> breakingNews;
    private AdResponse adResponse;
    private Context context;
    private String liveMatchesDescription;
    private List<LastTicker> lastTickers;
    private List<SocialItem> socialItems;
    private List<FanFact> fanFacts;

    public PhoneOverviewListBuilder(Context context) {
        this.context = context;
    }

    @Override
    public void setLastTicker(List<LastTicker> t) {
        lastTickers = t;
    }

    @Override
    public void setLastMessage(LastMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    @Override
    public void setLiveTop(EpgItem epgItem) {
        this.epgItem = epgItem;
    }

    @Override
    public void setLiveSub(List<MatchInfo> liveSub, String liveDesc) {
        this.liveSub = liveSub;
        this.liveMatchesDescription = liveDesc;
    }

    @Override
    public void setTopStory(Story topStory) {
        this.topStory = topStory;
    }

    @Override
    public void setMediumStories(List<Story> stories) {
        mediumStories = stories;
    }

    @Override
    public void setLightStories(List<LightStoriesSection> stories) {
        lightStories = stories;
    }

    @Override
    public void setBreakingNews(List<Story> breakingNews) {
        this.breakingNews = breakingNews;
    }

    @Override
    public void setAd(AdResponse adResponse) {
        this.adResponse = adResponse;
    }

    @Override
    public void setTvThekEpisodes(List<TvThekEpisode> thekEpisodes) {
        this.tvThekEpisodes = thekEpisodes;
    }

    @Override
    public void setSocialItems(List<SocialItem> socialItems) {
        this.socialItems = socialItems;
    }

    @Override
    public void setFanFacts(List<FanFact> fanFacts) {
        this.fanFacts = fanFacts;
    }

    @Override
    public List<OverviewItem> build(){
        // A new list on every build, so repeated builds do not accumulate items.
        resetList();

        addLastMessage();
        addTop();
        addLiveSub();
        addAllLiveGamesButton();
        addLastTicker();
        addTopStory();
        // The ad goes right after the top story when a live top item exists, and after the TV
        // strip otherwise; exactly one of the two calls runs.
        if(epgItem != null){
            addAd();
        }
        addBreakingNews();
        addFirstMediumSection();
        addTvThekStrip();
        if(epgItem == null){
            addAd();
        }
        addSecondMediumSection();
        addSocialWall();
        addFanFacts();
        addLightStorySections();

        // Returns a copy, so later builds do not change lists already handed to an adapter.
        return new ArrayList<>(overviewItems);
    }

    private void addLastTicker(){
        if(lastTickers != null){
            for(LastTicker lticker: lastTickers){
                overviewItems.add(new OverviewItem(lticker, OverviewItem.TYPE_LAST_TICKER));
            }
        }
    }

    private void addLastMessage(){
        // The message is shown only if its header or its text has content.
        if(lastMessage != null && (lastMessage.getHeader().hasText() || lastMessage.getText().hasText())){
            overviewItems.add(new OverviewItem(lastMessage, OverviewItem.TYPE_LAST_MESSAGE));
        }
    }

    private void addAd(){
        if(adResponse != null) {
            overviewItems.add(new OverviewItem(adResponse, OverviewItem.TYPE_AD));
        }

    }

    private void addAllLiveGamesButton(){
        // The sub list shows at most 5 matches, and the button appears once there are more than 4.
        // For example, with 6 matches, 5 rows and the button are shown.
        if(liveSub != null && liveSub.size() > 4){
            overviewItems.add(new OverviewItem(SeasonCompetition.createAllLiveGamesItem(liveMatchesDescription), OverviewItem.TYPE_ALL_LIVE_GAMES));
        }
    }

    private void addLightStorySections(){
        if(lightStories != null) {
            for (LightStoriesSection ls: lightStories) {
                overviewItems.add(new OverviewItem(ls, OverviewItem.TYPE_LIGHT_STORIES_SECTION));
            }
        }
    }

    // The social pager and the fan facts pager (view types 5 and 8) sit side by side on tablets,
    // as the overview's span lookup gives them one column each there; an empty list adds nothing.
    private void addSocialWall(){
        if(socialItems != null && socialItems.size() > 0) {
            overviewItems.add(new OverviewItem(socialItems, OverviewItem.TYPE_SOCIAL_PAGER));
        }
    }

    private void addFanFacts(){
        if(fanFacts != null && fanFacts.size() > 0) {
            overviewItems.add(new OverviewItem(fanFacts, OverviewItem.TYPE_FAN_FACT_PAGER));
        }
    }

    private void addTvThekStrip(){
        if(tvThekEpisodes != null && tvThekEpisodes.size() > 0) {
            overviewItems.add(new OverviewItem(new TvThekStrip(tvThekEpisodes), OverviewItem.TYPE_TVTHEK));
        }
    }

    /**
     * Adds a placeholder ad item with no data; build() never calls it.
     */
    private void addParallaxAd(){
        overviewItems.add(new OverviewItem(null, OverviewItem.TYPE_AD));
    }

    private void addFirstMediumSection() {
        if (mediumStories != null) {
            addFirstTwo();
        }
    }

    private void addSecondMediumSection() {
        if (mediumStories != null) {
            addRemainingMediumStories();
        }
    }

    /**
     * View types alternate, 1 for even and 2 for odd indexes, both here and in the rest of the
     * section. For example, indexes 0,1 | 2,3,4 map to 1,2 | 1,2,1.
     */
    private void addFirstTwo() {
        for (int i = 0; i < Math.min(mediumStories.size(), 2); i++) {
            int viewType;
            if (i % 2 == 0) {
                viewType = OverviewItem.TYPE_STORY_MEDIUM_IMAGE_TOP;
            } else {
                viewType = OverviewItem.TYPE_STORY_MEDIUM_IMAGE_BOTTOM;
            }
            overviewItems.add(new OverviewItem(mediumStories.get(i), viewType));
        }
    }

    private void addRemainingMediumStories() {
        if (mediumStories.size() > 2) {
            for (int i = 2; i < mediumStories.size(); i++) {
                int viewType;
                if (i % 2 == 0) {
                    viewType = OverviewItem.TYPE_STORY_MEDIUM_IMAGE_TOP;
                } else {
                    viewType = OverviewItem.TYPE_STORY_MEDIUM_IMAGE_BOTTOM;
                }
                overviewItems.add(new OverviewItem(mediumStories.get(i), viewType));
            }
        }
    }

    private void addBreakingNews() {
        if (breakingNews != null) {
            for (Story story : breakingNews) {
                overviewItems.add(new OverviewItem(story, OverviewItem.TYPE_BREAKING_NEWS));
            }
        }
    }

    private void addTopStory() {
        if (topStory != null) {
            overviewItems.add(new OverviewItem(topStory, OverviewItem.TYPE_STORY_BIG));
        }
    }

    private void addTop() {
        if (epgItem != null) {
            // A match adds the score row, then the info, goals and penalty rows, each only when it
            // has content. Without a match a single EPG row is added instead.
            if (epgItem.hasMatch()) {
                addLiveTop(epgItem.getMatchInfo());
                addLocationRefereeVisitors(epgItem.getMatchInfo());
                addLiveTopGoals(epgItem.getMatchInfo());
                addLivePenalty(epgItem.getMatchInfo());
            } else {
                addLiveTopWithNoMatch(epgItem);
            }
        }
    }

    private void addLiveTopWithNoMatch(EpgItem epgItem) {
        if (epgItem != null) {
            overviewItems.add(new OverviewItem(epgItem, OverviewItem.TYPE_LIVE_TOP_WITH_NO_MATCH));
        }
    }

    private void addLiveTop(MatchInfo liveTop) {
        overviewItems.add(new OverviewItem(liveTop, OverviewItem.TYPE_LIVE_TOP));
    }

    private void addLiveTopGoals(MatchInfo liveTop) {
        // Requires getGoals() to be non-null; the same holds for getPenaltyShootOut() below.
        if (liveTop.getGoals().size() > 0) {
            overviewItems.add(new OverviewItem(liveTop, OverviewItem.TYPE_LIVE_TOP_GOALS));
        }
    }

    private void addLocationRefereeVisitors(MatchInfo liveTop) {
        if (liveTop.hasVisitors() || liveTop.hasReferee() || liveTop.hasPlace()) {
            overviewItems.add(new OverviewItem(liveTop, OverviewItem.TYPE_LIVE_TOP_LOCATION_REFEREE));
        }
    }

    private void addLivePenalty(MatchInfo liveTop) {
        if (liveTop.getPenaltyShootOut().size() > 0) {
            overviewItems.add(new OverviewItem(liveTop, OverviewItem.TYPE_LIVE_TOP_PENALTY));
        }
    }

    private void addLiveSub() {
        if (liveSub != null) {
            for (int i = 0; i < Math.min(5, liveSub.size()); i++) {
                overviewItems.add(new OverviewItem(liveSub.get(i), OverviewItem.TYPE_LIVE_SUB));
            }
        }
    }

    private void resetList(){
        overviewItems = new CopyOnWriteArrayList<>();
    }

    @Override
    public boolean isEmpty(){
        return overviewItems.isEmpty();
    }
}

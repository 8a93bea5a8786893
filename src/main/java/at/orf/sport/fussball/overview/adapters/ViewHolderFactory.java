/*
 * Builds view holders for the item types defined in OverviewItem. createFor switches on a type
 * constant, and each case calls a private builder that inflates one layout resource against the
 * parent and wraps the resulting view in a BindableViewHolder subclass. Click listeners are kept
 * in fields filled by setters and handed to the holder constructors when each holder is built. The
 * setters must therefore run before holders are created; a holder built earlier keeps whatever
 * listener, possibly null, was stored at that moment.
 */
package at.orf.sport.fussball.overview.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.ad.AdViewHolder;
import at.orf.sport.fussball.board.view.BoardOverviewItemHolder;
import at.orf.sport.fussball.interfaces.BoardGroupClickListener;
import at.orf.sport.fussball.interfaces.BreakingNewsClickListener;
import at.orf.sport.fussball.interfaces.LastMessageClickListener;
import at.orf.sport.fussball.interfaces.LivestreamClickListener;
import at.orf.sport.fussball.interfaces.MatchDetailClickListener;
import at.orf.sport.fussball.interfaces.PlayerClickListener;
import at.orf.sport.fussball.interfaces.SeasonCompetitionClickListener;
import at.orf.sport.fussball.interfaces.StoryClickListener;
import at.orf.sport.fussball.interfaces.TvThekClickListener;
import at.orf.sport.fussball.matchdetail2.view.GoalHolder;
import at.orf.sport.fussball.matchdetail2.view.LocationAndRefereeHolder;
import at.orf.sport.fussball.matchdetail2.view.MatchHeaderHolder;
import at.orf.sport.fussball.matchdetail2.view.PenaltyHolder;
import at.orf.sport.fussball.overview.models.OverviewItem;
import at.orf.sport.fussball.overview.view.BigStoryHolder;
import at.orf.sport.fussball.overview.view.BreakingNewsHolder;
import at.orf.sport.fussball.overview.view.FanFactsPagerHolder;
import at.orf.sport.fussball.overview.view.LastMessageHolder;
import at.orf.sport.fussball.overview.view.LastTickerHolder;
import at.orf.sport.fussball.overview.view.LightStoriesSectionHolder;
import at.orf.sport.fussball.overview.view.LiveSubHolder;
import at.orf.sport.fussball.overview.view.LiveTopWithNoMatch;
import at.orf.sport.fussball.overview.view.MediumStoryHolder;
import at.orf.sport.fussball.overview.view.SocialPagerHolder;
import at.orf.sport.fussball.overview.view.TvThekStripViewHolder;
import at.orf.sport.fussball.views.BindableViewHolder;

/**
 * Holds no per-item state; the only inputs to holder creation are the inflater from the
 * constructor and the listener fields below.
 */
public class ViewHolderFactory {

    /**
     * Set once in the constructor and used by every builder, so it must be non-null before
     * createFor is called.
     */
    private            LayoutInflater             inflater;
    /**
     * Each listener field stays null until its setter runs, and a null value is passed through to
     * the holders unchanged.
     */
    private StoryClickListener       storyClickListener;
    private BreakingNewsClickListener breakingNewsClickListener;
    private MatchDetailClickListener matchDetailClickListener;
    private PlayerClickListener playerClickListener;
    private LivestreamClickListener livestreamClickListener;
    private TvThekClickListener tvThekClickListener;
    private LastMessageClickListener lastMessageClickListener;
    private SeasonCompetitionClickListener seasonCompetitionClickListener;
    private BoardGroupClickListener boardGroupListener;

    /**
     * Replacing a listener here affects only holders created afterwards, because each holder
     * received the field's value at construction and reassigning the field does not change that
     * reference.
     */
    public void setPlayerClickListener(PlayerClickListener playerClickListener) {
        this.playerClickListener = playerClickListener;
    }

    public void setMatchDetailClickListener(MatchDetailClickListener matchDetailClickListener) {
        this.matchDetailClickListener = matchDetailClickListener;
    }

    public void setLivestreamClickListener(LivestreamClickListener livestreamClickListener) {
        this.livestreamClickListener = livestreamClickListener;
    }

    public void setTvThekClickListener(TvThekClickListener tvThekClickListener) {
        this.tvThekClickListener = tvThekClickListener;
    }

    public void setLastMessageClickListener(LastMessageClickListener lastMessageClickListener) {
        this.lastMessageClickListener = lastMessageClickListener;
    }

    public void setSeasonCompetitionClickListener(SeasonCompetitionClickListener seasonCompetitionClickListener) {
        this.seasonCompetitionClickListener = seasonCompetitionClickListener;
    }

    public void setStoryClickListener(StoryClickListener storyClickListener) {
        this.storyClickListener = storyClickListener;
    }

    public void setBreakingNewsClickListener(BreakingNewsClickListener breakingNewsClickListener) {
        this.breakingNewsClickListener = breakingNewsClickListener;
    }

    /**
     * Listeners are not constructor arguments, so a freshly built factory hands null listeners to
     * holders until the matching setters are called.
     */
    public ViewHolderFactory(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    /**
     * Maps a view type to a new holder. For example, TYPE_STORY_BIG inflates item_big_story and
     * returns a BigStoryHolder bound to the current storyClickListener. Types sharing a holder
     * class, such as the two medium story types, differ only in the layout inflated.
     */
    public BindableViewHolder createFor(ViewGroup parent, int viewType) {
        switch (viewType) {
            case OverviewItem.TYPE_STORY_BIG:
                return bigStoryViewHolder(parent);
            case OverviewItem.TYPE_STORY_MEDIUM_IMAGE_TOP:
                return mediumStoryImageTopViewHolder(parent);
            case OverviewItem.TYPE_STORY_MEDIUM_IMAGE_BOTTOM:
                return mediumStoryImageBottomViewHolder(parent);
            case OverviewItem.TYPE_BREAKING_NEWS:
                return breakingNewsViewHolder(parent);
            case OverviewItem.TYPE_TVTHEK:
                return tvThekStripViewHolder(parent);
            case OverviewItem.TYPE_SOCIAL_PAGER:
                return socialPagerViewHolder(parent);
            case OverviewItem.TYPE_LIGHT_STORIES_SECTION:
                return lightStoriesViewHolder(parent);
            case OverviewItem.TYPE_FAN_FACT_PAGER:
                return fanFactPagerViewHolder(parent);
            case OverviewItem.TYPE_LIVE_TOP:
                return liveTopMatchViewHolder(parent);
            case OverviewItem.TYPE_LIVE_SUB:
                return liveSubMatchViewHolder(parent);
            case OverviewItem.TYPE_ALL_LIVE_GAMES:
                return allLiveGamesHolder(parent);
            case OverviewItem.TYPE_LIVE_TOP_GOALS:
                return liveTopMatchGoalsViewHolder(parent);
            case OverviewItem.TYPE_LIVE_TOP_WITH_NO_MATCH:
                return liveTopWithNoMatch(parent);
            case OverviewItem.TYPE_LAST_MESSAGE:
                return lastMessageHolder(parent);
            case OverviewItem.TYPE_LAST_TICKER:
                return lastTickerHolder(parent);
            case OverviewItem.TYPE_LIVE_TOP_PENALTY:
                return liveTopMatchPenaltyViewHolder(parent);
            case OverviewItem.TYPE_LIVE_TOP_LOCATION_REFEREE:
                return locationAndRefereeViewHolder(parent);
            case OverviewItem.TYPE_AD:
                return adHolder(parent);
        }
        // Any viewType not matched above, including unknown values, returns null rather than
        // throwing, so callers receive no holder for it.
        return null;
    }

    private BindableViewHolder adHolder(ViewGroup parent) {
        // Every builder inflates with attachToRoot false, so the parent only supplies layout
        // parameters and the view is returned unattached. This holder receives no listener.
        View holderView = inflater.inflate(R.layout.item_parallax_ad, parent, false);
        return new AdViewHolder(holderView);
    }

    private BindableViewHolder lastTickerHolder(ViewGroup parent) {
        View holderView = inflater.inflate(R.layout.item_last_ticker, parent, false);
        // The last-ticker item reports clicks through the same match-detail listener as the live
        // match holders.
        return new LastTickerHolder(holderView, matchDetailClickListener);
    }

    private BindableViewHolder lastMessageHolder(ViewGroup parent) {
        // Uses the same layout as breakingNewsViewHolder but pairs it with a different holder
        // class and the last-message listener, so both item types look alike and route clicks
        // differently.
        View holderView = inflater.inflate(R.layout.item_breaking_news, parent, false);
        return new LastMessageHolder(holderView, lastMessageClickListener);
    }

    private BindableViewHolder liveTopWithNoMatch(ViewGroup parent) {
        View holderView = inflater.inflate(R.layout.item_live_top_with_no_match, parent, false);
        return new LiveTopWithNoMatch(holderView, livestreamClickListener);
    }

    private BindableViewHolder allLiveGamesHolder(ViewGroup parent) {
        // The all-live-games item is shown with the board overview layout and its clicks go to the
        // season/competition listener, not the match-detail listener.
        View holderView = inflater.inflate(R.layout.item_board_overview, parent, false);
        return new BoardOverviewItemHolder(holderView, seasonCompetitionClickListener);
    }

    private BindableViewHolder liveSubMatchViewHolder(ViewGroup parent) {
        View holderView = inflater.inflate(R.layout.item_match_reduced_divider_top, parent, false);
        // Sub matches use a reduced match layout with a top divider and share the match-detail
        // listener.
        return new LiveSubHolder(holderView, matchDetailClickListener);
    }

    private BindableViewHolder liveTopMatchViewHolder(ViewGroup parent) {
        View holderView = inflater.inflate(R.layout.fragment_header_match_info, parent, false);
        // The top live match gets two listeners, match detail and livestream, with null passed in
        // the third position.
        return new MatchHeaderHolder(holderView, matchDetailClickListener, null, livestreamClickListener);
    }

    private BindableViewHolder liveTopMatchGoalsViewHolder(ViewGroup parent) {
        View holderView = inflater.inflate(R.layout.item_goals, parent, false);
        // Goal and penalty holders both receive true as a fixed flag plus the match-detail and
        // player listeners, so a player tap and a match tap can be routed separately.
        return new GoalHolder(holderView, true, matchDetailClickListener, playerClickListener);
    }

    private BindableViewHolder liveTopMatchPenaltyViewHolder(ViewGroup parent) {
        View holderView = inflater.inflate(R.layout.item_penalty, parent, false);
        // Built the same way as the goals holder, apart from the layout and holder class.
        return new PenaltyHolder(holderView, true, matchDetailClickListener, playerClickListener);
    }

    private BindableViewHolder locationAndRefereeViewHolder(ViewGroup parent) {
        View holderView = inflater.inflate(R.layout.item_location_referee, parent, false);
        // Receives the same fixed true flag as the goal and penalty holders, but only the
        // match-detail listener.
        return new LocationAndRefereeHolder(holderView, true, matchDetailClickListener);
    }

    private BindableViewHolder fanFactPagerViewHolder(ViewGroup parent) {
        View holderView = inflater.inflate(R.layout.item_fanfacts_pager, parent, false);
        // Like the ad holder, this holder gets only its view and no listener from the factory.
        return new FanFactsPagerHolder(holderView);
    }

    private BindableViewHolder lightStoriesViewHolder(ViewGroup parent) {
        View holderView = inflater.inflate(R.layout.item_light_stories_section, parent, false);
        // The light-stories section shares storyClickListener with the big and medium story
        // holders.
        return new LightStoriesSectionHolder(holderView, storyClickListener);
    }

    private BindableViewHolder breakingNewsViewHolder(ViewGroup parent) {
        View holderView = inflater.inflate(R.layout.item_breaking_news, parent, false);
        // Breaking news and last-message items inflate the same layout; only this path uses
        // breakingNewsClickListener.
        return new BreakingNewsHolder(holderView, breakingNewsClickListener);

    }

    private BindableViewHolder bigStoryViewHolder(ViewGroup parent) {
        View holderView = inflater.inflate(R.layout.item_big_story, parent, false);
        // Story holders all take the single storyClickListener, so changing it before creation
        // affects big, medium and light-story items together.
        return new BigStoryHolder(holderView, storyClickListener);
    }

    private BindableViewHolder mediumStoryImageTopViewHolder(ViewGroup parent) {
        View holderView = inflater.inflate(R.layout.item_medium_story_image_top, parent, false);
        // Image-top and image-bottom stories share MediumStoryHolder and differ only in the
        // inflated layout.
        return new MediumStoryHolder(holderView, storyClickListener);
    }

    private BindableViewHolder mediumStoryImageBottomViewHolder(ViewGroup parent) {
        View holderView = inflater.inflate(R.layout.item_medium_story_image_bottom, parent, false);
        return new MediumStoryHolder(holderView, storyClickListener);
    }

    private BindableViewHolder tvThekStripViewHolder(ViewGroup parent) {
        View holderView = inflater.inflate(R.layout.item_tvthek_strip, parent, false);
        // The TV strip holder takes the TV listener and a boolean fixed to false for every holder
        // this factory creates.
        return new TvThekStripViewHolder(holderView, tvThekClickListener, false);
    }

    private BindableViewHolder socialPagerViewHolder(ViewGroup parent) {
        View holderView = inflater.inflate(R.layout.item_social_pager, parent, false);
        // The social pager holder gets a boolean fixed to true and no listener.
        return new SocialPagerHolder(holderView, true);
    }
}

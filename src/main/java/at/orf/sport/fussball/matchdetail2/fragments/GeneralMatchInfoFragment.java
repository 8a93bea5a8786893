/*
 * Shows the detail sections of one match plus a banner ad, all driven by events on the shared bus.
 * The fragment listens only between onResume and onPause. When a loaded event whose request id
 * matches its match id arrives, it stores the MatchInfo, queues a rebuild 300 ms later, hides the
 * no-data view, retries page tracking and requests an ad. The rebuild binds a view holder to each
 * section that has data and hides the others. An ad reply is drawn only when its SID and caller id
 * match the latest request, and video and player clicks open the player or player detail.
 */
package at.orf.sport.fussball.matchdetail2.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import at.orf.analytics.core.ORFAnalytics;
import at.orf.orfads.AdResponse;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.ad.AdService;
import at.orf.sport.fussball.ad.OnAdLoadedEvent;
import at.orf.sport.fussball.ad.OrfAdLeague;
import at.orf.sport.fussball.ad.OrfAdParameter;
import at.orf.sport.fussball.di.AppModule;
import at.orf.sport.fussball.di.DaggerAppComponent;
import at.orf.sport.fussball.events.LoadingMatchDetailFailedEvent;
import at.orf.sport.fussball.events.MatchDetailLoadedEvent;
import at.orf.sport.fussball.fragments.NetworkFragment;
import at.orf.sport.fussball.interfaces.MatchDetailClickListener;
import at.orf.sport.fussball.interfaces.PlayerClickListener;
import at.orf.sport.fussball.interfaces.TvThekClickListener;
import at.orf.sport.fussball.matchdetail2.view.BroadcastNoticeHolder;
import at.orf.sport.fussball.matchdetail2.view.CardsHolder;
import at.orf.sport.fussball.matchdetail2.view.GoalHolder;
import at.orf.sport.fussball.matchdetail2.view.LegalNoticeHolder;
import at.orf.sport.fussball.matchdetail2.view.LineUpHolder;
import at.orf.sport.fussball.matchdetail2.view.LocationAndRefereeHolder;
import at.orf.sport.fussball.matchdetail2.view.PenaltyHolder;
import at.orf.sport.fussball.matchdetail2.view.SubstitutesHolder;
import at.orf.sport.fussball.matchdetail2.view.TopChanceHolder;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.models.TvThekEpisode;
import at.orf.sport.fussball.models.TvThekStrip;
import at.orf.sport.fussball.navigation.NavigationController;
import at.orf.sport.fussball.navigation.NavigationPaths;
import at.orf.sport.fussball.oewa.FussballAppTracker;
import at.orf.sport.fussball.overview.view.TvThekStripViewHolder;
import at.orf.sport.fussball.util.DeviceType;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.videoplayer.VideoActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.UUID;

import javax.inject.Inject;

/**
 * Implements the three click-listener interfaces so the section holders can take this fragment as
 * their callback target.
 */
public class GeneralMatchInfoFragment extends NetworkFragment implements TvThekClickListener, MatchDetailClickListener, PlayerClickListener {

    /**
     * Keys into the arguments Bundle that newInstance fills; getMatchId and getNavigationFrom read
     * them, so instances must come from newInstance or the Bundle is absent.
     */
    public static final String ARG_MATCH_ID = "matchId";
    public static final String NAVIGATION_FROM = "navigation_from";

    /**
     * Shown only when a loaded event for this match carries null data, and hidden as soon as an
     * event carries data.
     */
    @BindView(R.id.noData)
    ViewGroup noData;

    @BindView(R.id.penaltyLayout)
    View penaltyLayout;

    @BindView(R.id.goalsLayout)
    View goalsLayout;

    @BindView(R.id.topChanceLayout)
    View topChanceLayout;

    @BindView(R.id.tvThekStripLayout)
    View tvThekStripLayout;

    @BindView(R.id.cardsLayout)
    View cardsLayout;

    @BindView(R.id.peopleLayout)
    View peopleLayout;

    @BindView(R.id.substitutesLayout)
    View substitutesLayout;

    @BindView(R.id.locationAndReferee)
    View locationAndRefereeLayout;

    /**
     * Holds the ad WebView; renderAd empties it before adding, so it contains at most one ad view
     * at a time.
     */
    @BindView(R.id.banner)
    ViewGroup banner;

    @BindView(R.id.broadcastNotice)
    View broadcastNotice;

    @BindView(R.id.legalNotice)
    View legalNotice;

    /**
     * Serves both as the handler source for the delayed rebuild and as the root given to
     * LineUpHolder.
     */
    @BindView(R.id.rootLayout)
    ViewGroup rootLayout;

    /**
     * SID of the latest ad request, set in loadAd; renderAd drops any reply whose SID differs, and
     * it stays 0 until the first request.
     */
    private int AD_SID;
    /**
     * A new random UUID per ad request, so a reply to an older request, or to another caller using
     * the same SID, is not drawn here; empty until the first request.
     */
    private String adCallerId = "";

    @Inject
    AdService adService;

    /**
     * Page-tracking client used for the match page call and for video clicks; obtained once, when
     * the instance is constructed.
     */
    FussballAppTracker oewaTracker = ORFAnalytics.Companion.getInstance().track(FussballAppTracker.class);
    /**
     * Latest match data from the bus; null until the first matching loaded event, and every
     * section builder and click handler reads it.
     */
    private MatchInfo matchInfo;
    private Bus bus = OttoBus.get();
    /**
     * Last ad reply received, kept so an auto-reload can draw it again without sending a new
     * request.
     */
    private AdResponse adResponse;

    /**
     * Compared with each event's request id so that events for other matches are ignored.
     */
    public int getMatchId() {
        return (getArguments().getInt(ARG_MATCH_ID));
    }

    public int getNavigationFrom() {
        return (getArguments().getInt(NAVIGATION_FROM));
    }

    /**
     * Left empty: this fragment sends no request of its own, and its data arrives only through the
     * bus events handled below.
     */
    @Override
    public void onPerformRequest() {
    }


    /**
     * Stores both values in the arguments Bundle, which the platform restores when it re-creates
     * the fragment, rather than in fields that would be lost.
     */
    public static GeneralMatchInfoFragment newInstance(int matchId, int navigationFrom) {

        GeneralMatchInfoFragment fragment = new GeneralMatchInfoFragment();
        Bundle args = new Bundle();

        args.putInt(ARG_MATCH_ID, matchId);
        args.putInt(NAVIGATION_FROM, navigationFrom);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injects adService from a new component built on every attach, using the application
        // context instead of the activity.
        DaggerAppComponent.builder().appModule(new AppModule(context.getApplicationContext())).build().inject(this);

    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public boolean isContentVisbleToUser() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_general_match_info, container, false);
        // Fills the @BindView fields from the inflated view; every method touching those fields
        // relies on this having run first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the sections until data arrives; the broadcast notice, banner and no-data view are
        // left as the layout defines them.
        hideAllContentUntilNetworkCall();
    }

    @Override
    public void onResumedAndVisibleAndConnected() {
        super.onResumedAndVisibleAndConnected();
        // If data is not loaded yet this only sets the redo flag, and onMatchDetailLoaded repeats
        // the call once data arrives.
        oewaTrackerCall();
    }

    /**
     * Tracks only when an earlier attempt was skipped for lack of data; after a successful call
     * this fragment sets the flag to false, so a later reload does not track again.
     */
    private void redoOewaTrackerCall() {
        if (isRedoOewaTrackerCall()) {
            oewaTrackerCall();
        }
    }

    private void oewaTrackerCall() {
        if (matchInfo != null && matchInfo.getMatchId() != 0) {
            // Example: match id 1234 with stream enabled gives "match/1234/details/live", without
            // stream "match/1234/details". An id of 0 counts as not loaded.
            oewaTracker.trackCategory("match/" + matchInfo.getMatchId() + "/details" + (matchInfo.streamIsEnabled() ? "/live" : ""));
            setRedoOewaTrackerCall(false);
        } else {
            setRedoOewaTrackerCall(true);
        }
    }

    private void hideAllContentUntilNetworkCall() {
        penaltyLayout.setVisibility(View.GONE);
        goalsLayout.setVisibility(View.GONE);
        topChanceLayout.setVisibility(View.GONE);
        tvThekStripLayout.setVisibility(View.GONE);
        cardsLayout.setVisibility(View.GONE);
        peopleLayout.setVisibility(View.GONE);
        substitutesLayout.setVisibility(View.GONE);
        locationAndRefereeLayout.setVisibility(View.GONE);
        legalNotice.setVisibility(View.GONE);
    }


    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    public void onPlayerClicked(int playerId) {
    }

    @Override
    public void onMatchDetailClicked(MatchInfo matchInfo) {
    }

    /**
     * Queues updateUi on the main thread 300 ms later through the root view; the boolean from
     * postDelayed is not read by the caller.
     */
    private boolean updateUiDelayed() {
        return rootLayout.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        updateUi();
                    }
                }, 300);
    }

    /**
     * The isAdded check covers the runnable firing after the fragment has left its activity. Each
     * builder then shows or hides its own section from the current matchInfo.
     */
    private void updateUi() {
        if (isAdded()) {
            addTvThekStrip();
            addPeopleInfo();
            addSubstitutes();
            addCardInfo();
            addGoalInfo();
            addPenaltyInfo();
            addTopChanceInfo();
            addLocationAndReferee();
            addBroadcastNotice();
            addLegalNotice();
        }
    }

    /**
     * With data, sections rebuild after the delay while the no-data view hides at once; with null
     * data only the no-data view changes, so sections keep what they last showed. matchInfo is
     * assigned first because tracking and loadAd read it.
     */
    @Subscribe
    public void onMatchDetailLoaded(final MatchDetailLoadedEvent event) {
        if (getMatchId() == event.getRequestId()) {
            matchInfo = event.getMatchInfo();
            if (matchInfo != null) {
                updateUiDelayed();
                hideNoData();
                redoOewaTrackerCall();
                loadAd(event.isFromAutoReload());
            } else {
                showNoData();
            }
        }
    }

    @Subscribe
    public void onLoadingMatchDetailFailed(final LoadingMatchDetailFailedEvent event) {
        if (getMatchId() == event.getRequestId()) {
        }
    }

    private void loadAd(boolean fromAutoReload) {

        // Reuses the stored reply only on auto-reload; a manual load always sends a new request
        // when the match qualifies.
        if (fromAutoReload && adResponse != null) {
            // on auto reload, reuse the ad that is already loaded

            renderAd(adResponse);
            return;

        }

        // A request goes out only when the match has lineup people. Status "live" or "pre" selects
        // the live SID for the competition, so "pre" yields the same SID as "live" and any other
        // status the non-live one.
        if (matchInfo != null && matchInfo.getPeople().size() > 0) {

            boolean isLive = matchInfo.getAditionProfileVariables().getStatus().equals("live")
                    || matchInfo.getAditionProfileVariables().getStatus().equals("pre");
            AD_SID = OrfAdLeague.Companion.matchDetailSid(matchInfo.getAditionProfileVariables().getBewerb(), isLive);

            // The new caller id makes any reply still pending for an earlier request fail the
            // check in renderAd.
            adCallerId = UUID.randomUUID().toString();

            OrfAdParameter parameter = new OrfAdParameter(getActivity());
            parameter.setCompetition(matchInfo.getAditionProfileVariables().getBewerb());
            parameter.setStatus(matchInfo.getAditionProfileVariables().getStatus());
            parameter.setHomeTeam(matchInfo.getAditionProfileVariables().getHomeTeam());
            parameter.setAwayTeam(matchInfo.getAditionProfileVariables().getAwayTeam());
            parameter.setGender(matchInfo.getAditionProfileVariables().getGender());
            parameter.setStatus(matchInfo.getAditionProfileVariables().getStatus());

            // The reply comes back later as an OnAdLoadedEvent on the bus and is handled in
            // onAdLoaded.
            adService.loadAd(AD_SID, adCallerId, parameter);
        }
    }

    /**
     * Receives every ad reply posted on the bus while resumed; the reply is stored before renderAd
     * filters it.
     */
    @Subscribe
    public void onAdLoaded(OnAdLoadedEvent onAdLoadedEvent) {
        adResponse = onAdLoadedEvent.getAdResponse();
        renderAd(adResponse);
    }

    private void renderAd(AdResponse adResponse) {

        // Example: after a request with SID 5 and caller id X, only a reply with SID 5 and caller
        // X is drawn; a reply with SID 5 and another caller is ignored.
        if (adResponse.getSid() == AD_SID && adResponse.getCallerId() != null && adResponse.getCallerId().equals(adCallerId)) {

            WebView webview = adResponse.getWebView();

            // banner is null before the views are bound or after bindings are cleared, so a reply
            // arriving then is not drawn.
            if (banner != null) {

                // A view can have only one parent and addView throws otherwise, so the WebView is
                // first detached from whatever container held it before.
                if (webview.getParent() != null) {
                    ((ViewGroup) webview.getParent()).removeAllViews();
                }

                banner.removeAllViews();
                banner.addView(webview);
            }
        }
    }

    /**
     * Like the other builders, a new holder is created on every rebuild and bound to the current
     * matchInfo; the section shows only when it has entries.
     */
    private void addPenaltyInfo() {
        if (matchInfo.getPenaltyShootOut().size() > 0) {
            PenaltyHolder penaltyHolder = new PenaltyHolder(penaltyLayout, false, this, this);
            penaltyHolder.bind(matchInfo);
            penaltyLayout.setVisibility(View.VISIBLE);
        } else {
            penaltyLayout.setVisibility(View.GONE);
        }
    }

    private void addTopChanceInfo() {
        // Either list having an entry is enough to show the top-chance section.
        if (matchInfo.getPersonSpecificEvents().size() > 0 || matchInfo.getMissedPenalties().size() > 0) {
            TopChanceHolder holder = new TopChanceHolder(topChanceLayout, this);
            holder.bind(matchInfo);
            topChanceLayout.setVisibility(View.VISIBLE);
        } else {
            topChanceLayout.setVisibility(View.GONE);
        }
    }

    private void addGoalInfo() {
        if (matchInfo.getGoals().size() > 0) {
            GoalHolder goalHolder = new GoalHolder(goalsLayout, false, this, this);
            goalHolder.bind(matchInfo);
            goalsLayout.setVisibility(View.VISIBLE);
        } else {
            goalsLayout.setVisibility(View.GONE);
        }
    }

    private void addLocationAndReferee() {

        // Any one of place, referee or visitors being present is enough to show this section.
        if (matchInfo.hasPlace() || matchInfo.hasReferee() || matchInfo.hasVisitors()) {
            LocationAndRefereeHolder locationAndRefereeHolder = new LocationAndRefereeHolder(locationAndRefereeLayout, false, this);
            locationAndRefereeHolder.bind(matchInfo);
            locationAndRefereeLayout.setVisibility(View.VISIBLE);
        } else {
            locationAndRefereeLayout.setVisibility(View.GONE);
        }
    }

    private void addBroadcastNotice() {
        // Only null hides this section; no emptiness check is made here, unlike the legal notice.
        if (matchInfo.getBroadCastNotice() != null) {
            BroadcastNoticeHolder broadcastNoticeHolder = new BroadcastNoticeHolder(broadcastNotice);
            broadcastNoticeHolder.bind(matchInfo);
            broadcastNotice.setVisibility(View.VISIBLE);
        } else {
            broadcastNotice.setVisibility(View.GONE);
        }
    }

    private void addLegalNotice() {
        // Hidden both when null and when empty; the null check comes first so isEmpty is never
        // called on null.
        if (matchInfo.getLegalNotice() != null) {
            if (!matchInfo.getLegalNotice().isEmpty()) {
                LegalNoticeHolder legalNoticeHolder = new LegalNoticeHolder(legalNotice);
                legalNoticeHolder.bind(matchInfo);
                legalNotice.setVisibility(View.VISIBLE);
            } else {
                legalNotice.setVisibility(View.GONE);
            }
        } else {
            legalNotice.setVisibility(View.GONE);
        }
    }

    private void addCardInfo() {
        if (matchInfo.getCards().size() > 0) {
            CardsHolder cardsHolder = new CardsHolder(cardsLayout, this);
            cardsHolder.bind(matchInfo);
            cardsLayout.setVisibility(View.VISIBLE);
        } else {
            cardsLayout.setVisibility(View.GONE);
        }
    }

    private void addPeopleInfo() {
        if (matchInfo != null && matchInfo.getPeople().size() > 0) {
            // The holder is given the whole rootLayout rather than peopleLayout, while only
            // peopleLayout's visibility is toggled here.
            LineUpHolder lineUpHolder = new LineUpHolder(rootLayout, this);
            lineUpHolder.bind(matchInfo);
            peopleLayout.setVisibility(View.VISIBLE);
        } else {
            peopleLayout.setVisibility(View.GONE);
        }
    }

    private void addSubstitutes() {
        if (matchInfo != null && matchInfo.getSubstitutes().size() > 0) {
            SubstitutesHolder substitutesHolder = new SubstitutesHolder(substitutesLayout, this);
            substitutesHolder.bind(matchInfo);
            substitutesLayout.setVisibility(View.VISIBLE);
        } else {
            substitutesLayout.setVisibility(View.GONE);
        }
    }

    private void addTvThekStrip() {
        // active is always true, so the holder always receives false as its third argument.
        boolean active = true;
        if (isAdded()) {

            // Shows the highlight strip only when the match lists at least one episode.
            if (matchInfo != null && !matchInfo.getHighlightVideos().getTvThekEpisodes().isEmpty()) {

                TvThekStripViewHolder holder = new TvThekStripViewHolder(tvThekStripLayout, this, !active);
                holder.bind(new TvThekStrip(matchInfo.getHighlightVideos().getTvThekEpisodes()));
                tvThekStripLayout.setVisibility(View.VISIBLE);
            } else {
                tvThekStripLayout.setVisibility(View.GONE);
            }
        }
    }

    private void hideNoData() {
        noData.setVisibility(View.GONE);
    }

    private void showNoData() {
        noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTvThekClicked(TvThekEpisode tvThekEpisode) {
        // Livestreams open by episode id; other episodes open by encoded segment id when present,
        // else by encoded episode id. Every click, livestream included, is tracked as
        // "videos/vod".
        if (tvThekEpisode.getIsLivestream()) {
            VideoActivity.Companion.startWithLivestream(getActivity(), tvThekEpisode.getEpisodeId());
        } else {
            if (tvThekEpisode.getSegmentIdEncoded() != null) {
                VideoActivity.Companion.startWithSegment(getActivity(), tvThekEpisode.getSegmentIdEncoded());
            } else {
                VideoActivity.Companion.startWithSegment(getActivity(), tvThekEpisode.getEpisodeIdEncoded());
            }
        }
        oewaTracker.trackCategory("videos/vod");
    }

    @Override
    public void onPlayerClicked(int playerId, int competitionId, int seasonId) {
        NavigationController navigationController = new NavigationController(getActivity(), getActivity().getSupportFragmentManager());
        if (DeviceType.isTablet(getActivity())) {
            // On tablets, arriving from the getEpg or getFront path puts player detail into the
            // main container, any other origin into the secondary one; phones always use the main
            // container.
            if (getNavigationFrom() == NavigationPaths.matchDetail.INSTANCE.getEpg() || getNavigationFrom() == NavigationPaths.matchDetail.INSTANCE.getFront()) {
                navigationController.mainContainer();
            } else {
                navigationController.secondaryContainer();
            }
        } else {
            navigationController.mainContainer();
        }
        // Competition, season and image path come from matchInfo rather than from the click
        // arguments, so this needs matchInfo loaded.
        navigationController.playerDetail(matchInfo.getCompetitionId(), matchInfo.getSeasonId(), playerId, matchInfo.getCompetitionImagePath()).addToBackStack(true).add();
    }
}

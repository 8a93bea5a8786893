/*
 * Shows one match's statistics, fan facts, broadcast notice, legal notice and a banner ad, taking
 * its data only from match-detail events on the shared Otto bus and never requesting it itself.
 * The fragment registers on the bus in onResume and unregisters in onPause, so it only receives
 * events while it is resumed. When a MatchDetailLoadedEvent carries this fragment's match id, the
 * MatchInfo is stored, the UI is refreshed 300 ms later, a deferred tracking call is retried and
 * an ad is requested. An ad response from OnAdLoadedEvent is shown only if its sid and caller id
 * match the latest request.
 */
package at.orf.sport.fussball.matchdetail2.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import at.orf.sport.fussball.matchdetail2.view.BroadcastNoticeHolder;
import at.orf.sport.fussball.matchdetail2.view.LegalNoticeHolder;
import at.orf.sport.fussball.matchdetail2.view.MatchStatsHolder;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.oewa.FussballAppTracker;
import at.orf.sport.fussball.overview.view.FanFactsPagerHolder;
import at.orf.sport.fussball.utils.OttoBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.UUID;

import javax.inject.Inject;

public class StatisticsMatchInfoFragment extends NetworkFragment {

    /**
     * Bundle key that newInstance writes and getMatchId reads back, so incoming bus events can be
     * filtered by match id.
     */
    public static final String ARG_MATCH_ID = "matchId";

    @BindView(R.id.rootLayout)
    ViewGroup rootLayout;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.statisticsContainer)
    ViewGroup statisticsContainer;
    @BindView(R.id.fan_facts)
    FrameLayout fanFacts;
    @BindView(R.id.banner)
    ViewGroup banner;
    @BindView(R.id.broadcastNotice)
    View broadcastNotice;
    @BindView(R.id.legalNotice)
    View legalNotice;
    
    /**
     * Null until the first MatchDetailLoadedEvent for this match id arrives; the add* methods read
     * it without checking, so they rely on updateUi running only after it is set.
     */
    private MatchInfo matchInfo;
    private Bus bus = OttoBus.get();
    /**
     * Sid of the latest ad request, computed in loadAd; renderAd drops any response with a
     * different sid.
     */
    private int AD_SID;

    @Inject
    AdService adService;
    /**
     * Replaced by a new random UUID on each fresh ad request. OnAdLoadedEvent reaches every
     * subscribed fragment, so renderAd compares it with the response's caller id to show only the
     * answer to this fragment's own latest request.
     */
    private String adCallerId = "";
    /**
     * Last ad response received, kept so that an auto-reload of the match data can show it again
     * instead of requesting a new ad.
     */
    private AdResponse adResponse;

    FussballAppTracker oewaTracker = ORFAnalytics.Companion.getInstance().track(FussballAppTracker.class);

    public StatisticsMatchInfoFragment() {
    }

    /**
     * The id goes into the arguments bundle, which Android keeps when it recreates the fragment,
     * so getMatchId still works after a configuration change.
     */
    public static StatisticsMatchInfoFragment newInstance(int matchId) {
        StatisticsMatchInfoFragment fragment = new StatisticsMatchInfoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MATCH_ID, matchId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires creation through newInstance, because it reads the id from the arguments bundle.
     */
    public int getMatchId() {
        return getArguments().getInt(ARG_MATCH_ID);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds a Dagger component on each attach and injects adService and the base-class
        // preferences; passing the application context keeps the module from holding on to the
        // activity.
        DaggerAppComponent.builder()
                .appModule(new AppModule(context.getApplicationContext()))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @BindView fields are only valid after this bind call.
        View v = inflater.inflate(R.layout.fragment_statistics_match_info, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPerformRequest() {

    }

    @Override
    public boolean isContentVisbleToUser() {
        return false;
    }

    @Override
    public void onResumedAndVisibleAndConnected() {
        super.onResumedAndVisibleAndConnected();
        // Tracks the view when the fragment becomes visible; if no match data has arrived yet,
        // oewaTrackerCall only sets the redo flag.
        oewaTrackerCall();
    }

    /**
     * Repeats tracking only if an earlier attempt found no data, so later data refreshes do not
     * track the same view again.
     */
    private void redoOewaTrackerCall() {
        if (isRedoOewaTrackerCall()) {
            oewaTrackerCall();
        }
    }

    private void oewaTrackerCall() {

        // A match id of 0 counts as no data. For example, match 4711 with streaming enabled is
        // tracked as "match/4711/statistics/live", and without streaming as
        // "match/4711/statistics".
        if(matchInfo != null && matchInfo.getMatchId() != 0) {
            String category = "match/" + matchInfo.getMatchId() + "/statistics";
            if(matchInfo.streamIsEnabled()) {
                category += "/live";
            }
            oewaTracker.trackCategory(category);

            // Clearing the flag stops redoOewaTrackerCall from tracking again on the next data
            // load.
            setRedoOewaTrackerCall(false);
        } else {
            // Tells redoOewaTrackerCall in onMatchDetailLoaded to track once data exists.
            setRedoOewaTrackerCall(true);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Otto does not queue events for unregistered subscribers, so load and ad events posted
        // while the fragment is paused never reach it.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    private boolean updateUiDelayed() {
        // Posts the refresh to the root view's queue with a 300 ms delay; by the time it runs the
        // fragment may already be removed.
        return rootLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateUi();
            }
        }, 300);
    }

    private void updateUi() {

        // The delayed Runnable can fire after the fragment is detached, and this check keeps it
        // from touching views and data in that state.
        if(isAdded()) {
            addStatistics();
            addFanFactPager();
            checkNoData();
            addBroadcastNotice();
            addLegalNotice();
        }

    }

    private void addLegalNotice() {

        // Null and empty legal notices both hide the view.
        if(matchInfo.getLegalNotice() != null) {
            if(!matchInfo.getLegalNotice().isEmpty()) {
                new LegalNoticeHolder(legalNotice).bind(matchInfo);
                legalNotice.setVisibility(View.VISIBLE);
            } else {
                legalNotice.setVisibility(View.GONE);
            }
        } else legalNotice.setVisibility(View.GONE);

    }

    private void addBroadcastNotice() {

        // Unlike the legal notice, only null hides this section; an empty broadcast notice is
        // still bound and shown.
        if(matchInfo.getBroadCastNotice() != null) {
            new BroadcastNoticeHolder(broadcastNotice).bind(matchInfo);
            broadcastNotice.setVisibility(View.VISIBLE);

        } else broadcastNotice.setVisibility(View.GONE);
    }

    private void addStatistics() {

        // A null statistics object hides the container, and checkNoData then takes it into
        // account.
        if (matchInfo.getStatistics() != null) {

            new MatchStatsHolder(statisticsContainer).bind(matchInfo);

            statisticsContainer.setVisibility(View.VISIBLE);

        } else {
            statisticsContainer.setVisibility(View.GONE);
        }

    }


    private void addFanFactPager() {
        // An empty fan-fact list hides the pager; the list itself must not be null here.
        if(!matchInfo.getFanFacts().isEmpty()) {
            new FanFactsPagerHolder(fanFacts).bind(matchInfo.getFanFacts());
            fanFacts.setVisibility(View.VISIBLE);
        } else fanFacts.setVisibility(View.GONE);
    }



    private void checkNoData() {
        // The placeholder appears only when both content sections are empty, with no statistics
        // object and no fan facts. Notices and ads do not count.
        if(matchInfo.getStatistics() == null && matchInfo.getFanFacts().isEmpty()) {
            showNoData();
        } else hideNoData();
    }

    private void hideNoData() {
        noDataText.setVisibility(View.GONE);
    }

    private void showNoData() {
        noDataText.setVisibility(View.VISIBLE);
    }


    //
    // Events
    //

    @Subscribe
    public void onMatchDetailLoaded(MatchDetailLoadedEvent event) {
        // Each registered fragment receives each load event, so events for other matches are
        // ignored by comparing request id and match id.
        if(getMatchId() == event.getRequestId()) {

            matchInfo = event.getMatchInfo();
            // Only the UI refresh is delayed; tracking and the ad request run at once, using the
            // matchInfo just stored.
            updateUiDelayed();
            redoOewaTrackerCall();
            loadAd(event.isFromAutoReload());
        }
    }

    @Subscribe
    public void onLoadingMatchDetailFailed(LoadingMatchDetailFailedEvent event) {
        if(getMatchId() == event.getRequestId()) {

        }

    }

    //
    // Ad
    //

    private void loadAd(boolean isFromAutoReload) {

        // The first load has isFromAutoReload false and requests an ad. A later auto-reload with a
        // cached response only re-renders it and leaves AD_SID and adCallerId unchanged, so
        // renderAd still accepts it.
        if(isFromAutoReload && adResponse != null) {
            renderAd(adResponse);
            return;
        }

        if (matchInfo != null) {
            OrfAdParameter adParameter = null;

            // The sid depends on the competition and on whether the status is "live" or "pre"; any
            // other status passes false.
            AD_SID = OrfAdLeague.Companion.matchDetailSid(matchInfo.getAditionProfileVariables().getBewerb(), matchInfo.getAditionProfileVariables().getStatus().equals("live") || matchInfo.getAditionProfileVariables().getStatus().equals("pre"));
            // A new caller id for each request makes responses to older requests fail the check in
            // renderAd.
            adCallerId = UUID.randomUUID().toString();

            adParameter = new OrfAdParameter(getActivity());
            adParameter.setCompetition(matchInfo.getAditionProfileVariables().getBewerb());
            adParameter.setStatus(matchInfo.getAditionProfileVariables().getStatus());

            adParameter.setHomeTeam(matchInfo.getAditionProfileVariables().getHomeTeam());
            adParameter.setAwayTeam(matchInfo.getAditionProfileVariables().getAwayTeam());
            adParameter.setGender(matchInfo.getAditionProfileVariables().getGender());
            adParameter.setStatus(matchInfo.getAditionProfileVariables().getStatus());

            // Nothing is returned here; the ad is rendered when an OnAdLoadedEvent reaches
            // onAdLoaded.
            adService.loadAd(AD_SID, adCallerId, adParameter);
        }
    }

    @Subscribe
    public void onAdLoaded(OnAdLoadedEvent event) {
        // Stores the response before filtering, so a later auto-reload can re-render it.
        adResponse = event.getAdResponse();
        renderAd(adResponse);
    }

    private void renderAd(AdResponse adResponse) {

        // Both sid and caller id must match the latest request; a null caller id is rejected
        // before equals is called.
        if (adResponse.getSid() == AD_SID && adResponse.getCallerId() != null) {
            if (adResponse.getCallerId().equals(adCallerId)) {
                WebView web = adResponse.getWebView();

                if (banner != null) {
                    // A WebView can have only one parent, and addView throws if it still has one,
                    // so clearing its previous container's children detaches it first.
                    if (web.getParent() != null) {
                        ((ViewGroup) web.getParent()).removeAllViews();
                    }
                    // Removes any earlier banner so that only one ad is shown.
                    banner.removeAllViews();
                    banner.addView(web);
                }
            }
        }
    }
}

/*
 * Shows the league standings for one match, plus its broadcast notice, legal notice and a banner
 * ad, and opens team detail when a team row is tapped. Like the statistics tab, it gets its data
 * only from MatchDetailLoadedEvent on the shared Otto bus while it is resumed, and filters events
 * by the match id in its arguments. On a matching event it redraws 300 ms later, retries a
 * deferred tracking call and requests an ad whose response is accepted only if sid and caller id
 * match. TableHolder renders the rows with this fragment as click listener, and the navigationFrom
 * argument decides which container team detail opens in on tablets.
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
import at.orf.sport.fussball.board.view.TableHolder;
import at.orf.sport.fussball.di.AppModule;
import at.orf.sport.fussball.di.DaggerAppComponent;
import at.orf.sport.fussball.events.LoadingMatchDetailFailedEvent;
import at.orf.sport.fussball.events.MatchDetailLoadedEvent;
import at.orf.sport.fussball.fragments.NetworkFragment;
import at.orf.sport.fussball.interfaces.TeamAndPersonClickListener;
import at.orf.sport.fussball.matchdetail2.view.BroadcastNoticeHolder;
import at.orf.sport.fussball.matchdetail2.view.LegalNoticeHolder;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.navigation.NavigationController;
import at.orf.sport.fussball.navigation.NavigationPaths;
import at.orf.sport.fussball.oewa.FussballAppTracker;
import at.orf.sport.fussball.util.DeviceType;
import at.orf.sport.fussball.utils.OttoBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.UUID;

import javax.inject.Inject;

public class TableMatchInfoFragment extends NetworkFragment implements TeamAndPersonClickListener {

    public static final String ARG_MATCH_ID = "matchId";
    /**
     * Holds the screen this fragment was opened from; onTeamClicked compares it with
     * NavigationPaths values and passes it on to team detail.
     */
    public static final String NAVIGATION_FROM = "navigation_from";

    @BindView(R.id.rootLayout)
    ViewGroup rootLayout;
    @BindView(R.id.standings)
    ViewGroup standings;
    @BindView(R.id.tableContainer)
    ViewGroup tableContainer;
    @BindView(R.id.noData)
    ViewGroup noData;
    @BindView(R.id.banner)
    ViewGroup banner;
    @BindView(R.id.broadcastNotice)
    View broadcastNotice;
    @BindView(R.id.legalNotice)
    View legalNotice;

    /**
     * Null until a matching load event arrives; updateUi, the add* methods and onTeamClicked read
     * it directly and rely on a load having happened.
     */
    private MatchInfo matchInfo;
    private Bus bus = OttoBus.get();

    /**
     * Sid of the latest ad request; together with adCallerId it decides which responses renderAd
     * accepts.
     */
    private int AD_SID;
    private String adCallerId = "";
    /**
     * Cached so that auto-reloads of match data can re-render this ad instead of requesting a new
     * one.
     */
    private AdResponse adResponse;

    @Inject
    AdService adService;

    FussballAppTracker oewaTracker = ORFAnalytics.Companion.getInstance().track(FussballAppTracker.class);

    public TableMatchInfoFragment() {
    }

    public int getMatchId() {
        return getArguments().getInt(ARG_MATCH_ID);
    }

    public int getNavigationFrom() {
        return getArguments().getInt(NAVIGATION_FROM);
    }

    /**
     * Both values go into the arguments bundle, which Android keeps when it recreates the
     * fragment; getMatchId and getNavigationFrom read them back.
     */
    public static TableMatchInfoFragment newInstance(int matchId, int navigationFrom) {
        TableMatchInfoFragment fragment = new TableMatchInfoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MATCH_ID, matchId);
        args.putInt(NAVIGATION_FROM, navigationFrom);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injects adService and the base-class preferences, using the application context so the
        // module does not hold on to the activity.
        DaggerAppComponent.builder()
                .appModule(new AppModule(context.getApplicationContext()))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_table_match_info, container, false);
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
        // If match data has not arrived yet, this only sets the redo flag, and onMatchDetailLoaded
        // tracks later.
        oewaTrackerCall();
    }

    /**
     * Tracks only when the earlier attempt found no data, so data refreshes do not count the same
     * view again.
     */
    private void redoOewaTrackerCall() {
        if (isRedoOewaTrackerCall()) {
            oewaTrackerCall();
        }
    }

    private void oewaTrackerCall() {

        if(matchInfo != null && matchInfo.getMatchId() != 0) {
            // For example, match 4711 with streaming enabled is tracked as
            // "match/4711/standings/live"; a match id of 0 is treated as no data.
            String category = "match/" + matchInfo.getMatchId() + "/standings";
            if(matchInfo.streamIsEnabled()) {
                category += "/live";
            }
            oewaTracker.trackCategory(category);

            // Cleared so that later loads do not track again.
            setRedoOewaTrackerCall(false);
        } else {
            // Set so that redoOewaTrackerCall retries once data exists.
            setRedoOewaTrackerCall(true);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Events posted while the fragment is paused are not delivered to it.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    private void hideNoData() {
        noData.setVisibility(View.GONE);
    }

    private void showNoData() {
        noData.setVisibility(View.VISIBLE);
    }

    private boolean updateUiDelayed() {
        // Delays the redraw by 300 ms on the root view's queue; the fragment may be detached
        // before the Runnable runs.
        return rootLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateUi();
            }
        }, 300);
    }

    private void updateUi() {

        // Skips the redraw if the delayed Runnable fires after the fragment was removed.
        if(isAdded()) {
            addTable();
            addBroadcastNotice();
            addLegalNotice();
        }

    }

    private void addBroadcastNotice() {

        // Only a null broadcast notice hides this section; an empty one is still bound.
        if(matchInfo.getBroadCastNotice() != null) {
            new BroadcastNoticeHolder(broadcastNotice).bind(matchInfo);
            broadcastNotice.setVisibility(View.VISIBLE);
        } else  {
            broadcastNotice.setVisibility(View.GONE);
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

        } else {
            legalNotice.setVisibility(View.GONE);
        }

    }


    private void addTable() {

        // getStandings() and its item list must be non-null; an empty list shows the noData view
        // instead of a table.
        if(matchInfo.getStandings().getItems().size() > 0) {
            // Removes the previous table so that repeated loads do not stack tables.
            tableContainer.removeAllViews();

            // Inflated with tableContainer only for layout params and not attached, so addView
            // below attaches it once.
            View listSection = LayoutInflater.from(getActivity()).inflate(R.layout.item_table_section, tableContainer, false);

            // Passing this as listener routes row taps to onTeamClicked.
            new TableHolder(listSection, this).bind(matchInfo.getStandings());

            tableContainer.addView(listSection);

            hideNoData();
        } else showNoData();
    }


    //
    // Listener
    //

    @Override
    public void onTeamClicked(int teamId) {
        // Taps do nothing for matches without team or person details.
        if (matchInfo.isHasTeamOrPersonDetails()) {
            NavigationController navigationController = new NavigationController(getActivity(), getActivity().getSupportFragmentManager());

            if (DeviceType.isTablet(getActivity())) {
                // On tablets, arriving from the getEpg() or getFront() path opens team detail in
                // the main container and any other path uses the secondary one; phones always use
                // the main container.
                if(getNavigationFrom() == NavigationPaths.matchDetail.INSTANCE.getEpg() || getNavigationFrom() == NavigationPaths.matchDetail.INSTANCE.getFront()) {
                    navigationController.mainContainer();
                } else {
                    navigationController.secondaryContainer();
                }

            } else {
                navigationController.mainContainer();
            }

            // Competition, season and image path come from matchInfo, and navigationFrom is passed
            // on so team detail knows the same origin.
            navigationController.teamDetail(matchInfo.getCompetitionId(), matchInfo.getSeasonId(), teamId, matchInfo.getCompetitionImagePath(), getNavigationFrom())
                    .addToBackStack(true)
                    .add();



        }
    }

    @Override
    public void onPersonClicked(int personId) {

    }

    @Override
    public void onTeamClickedEvent(int competitionId, int seasonId, int teamId) {

    }

    //
    // Events
    //

    @Subscribe
    public void onMatchDetailLoaded(MatchDetailLoadedEvent event) {
        // Each registered fragment receives each load event, so events for other matches are
        // ignored.
        if(getMatchId() == event.getRequestId()) {

            matchInfo = event.getMatchInfo();
            updateUiDelayed();
            redoOewaTrackerCall();
            // Auto-reloads reuse the cached ad if there is one, so periodic data refreshes do not
            // request new ads.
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

        // On an auto-reload with a cached response, AD_SID and adCallerId stay unchanged, so
        // renderAd still accepts the old response.
        if(isFromAutoReload && adResponse != null) {
            renderAd(adResponse);
            return;
        }

        if (matchInfo != null) {
            OrfAdParameter adParameter = null;

            // The sid depends on the competition and on whether the status is "live" or "pre"; any
            // other status passes false.
            AD_SID = OrfAdLeague.Companion.matchDetailSid(matchInfo.getAditionProfileVariables().getBewerb(), matchInfo.getAditionProfileVariables().getStatus().equals("live") || matchInfo.getAditionProfileVariables().getStatus().equals("pre"));
            // A fresh caller id makes responses to earlier requests fail the match in renderAd.
            adCallerId = UUID.randomUUID().toString();

            adParameter = new OrfAdParameter(getActivity());
            adParameter.setCompetition(matchInfo.getAditionProfileVariables().getBewerb());
            adParameter.setStatus(matchInfo.getAditionProfileVariables().getStatus());
            adParameter.setHomeTeam(matchInfo.getAditionProfileVariables().getHomeTeam());
            adParameter.setAwayTeam(matchInfo.getAditionProfileVariables().getAwayTeam());
            adParameter.setGender(matchInfo.getAditionProfileVariables().getGender());
            adParameter.setStatus(matchInfo.getAditionProfileVariables().getStatus());

            adService.loadAd(AD_SID, adCallerId, adParameter);
        }
    }

    @Subscribe
    public void onAdLoaded(OnAdLoadedEvent event) {
        // Stores the response before filtering, so a later auto-reload can show it again.
        adResponse = event.getAdResponse();
        renderAd(adResponse);
    }

    private void renderAd(AdResponse adResponse) {
        // Responses for other fragments or older requests differ in sid or caller id and are
        // dropped; a null caller id is rejected before equals is called.
        if (adResponse.getSid() == AD_SID && adResponse.getCallerId() != null) {
            if (adResponse.getCallerId().equals(adCallerId)) {
                WebView web = adResponse.getWebView();

                if (banner != null) {
                    // A WebView can have only one parent and addView throws otherwise, so its
                    // previous container is cleared first.
                    if (web.getParent() != null) {
                        ((ViewGroup) web.getParent()).removeAllViews();
                    }
                    banner.removeAllViews();
                    banner.addView(web);
                }
            }
        }
    }
}

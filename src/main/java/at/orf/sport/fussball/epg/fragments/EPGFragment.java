/*
 * Shows a pull-to-refresh list of programme-guide entries with an optional ad, fed by events on a
 * shared Otto bus. reloadOverview starts epgService.loadEpgs and toolbarService.loadToolbarData,
 * and the results come back later as EpgLoadedEvent or LoadingEpgFailedEvent. The @Subscribe
 * handlers only receive events between onResume and onPause, because that is when the fragment is
 * registered on the bus. Ads follow the same pattern: loadAd requests slot AD_SID, and onAdLoaded
 * and onAdClosed keep adResponse for that slot. Each data or ad change rebuilds a fresh EpgAdapter
 * 300 ms later, and the fragment also handles row clicks by opening a livestream or a match detail
 * screen.
 */
package at.orf.sport.fussball.epg.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.orf.analytics.core.ORFAnalytics;
import at.orf.orfads.AdResponse;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.ad.AdService;
import at.orf.sport.fussball.ad.OnAdClosedEvent;
import at.orf.sport.fussball.ad.OnAdLoadedEvent;
import at.orf.sport.fussball.ad.OrfAdConfiguration;
import at.orf.sport.fussball.ad.OrfAdParameter;
import at.orf.sport.fussball.di.AppModule;
import at.orf.sport.fussball.di.DaggerAppComponent;
import at.orf.sport.fussball.epg.adapters.EpgAdapter;
import at.orf.sport.fussball.events.EpgLoadedEvent;
import at.orf.sport.fussball.events.LoadingEpgFailedEvent;
import at.orf.sport.fussball.fragments.NetworkFragment;
import at.orf.sport.fussball.interfaces.LivestreamClickListener;
import at.orf.sport.fussball.interfaces.MatchDetailClickListener;
import at.orf.sport.fussball.models.Epg;
import at.orf.sport.fussball.models.EpgItem;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.navigation.NavigationController;
import at.orf.sport.fussball.navigation.NavigationPaths;
import at.orf.sport.fussball.oewa.FussballAppTracker;
import at.orf.sport.fussball.service.EpgService;
import at.orf.sport.fussball.service.ToolbarService;
import at.orf.sport.fussball.utils.Logger;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.videoplayer.VideoActivity;
import at.orf.sport.fussball.views.CustomSwipeToRefresh;
import at.orf.sport.fussball.views.ToolBarMatchDisplay;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EPGFragment extends NetworkFragment implements LivestreamClickListener, MatchDetailClickListener {

    /**
     * Reports the "epg" category each time the screen becomes resumed, visible and connected.
     */
    FussballAppTracker oewaTracker = ORFAnalytics.Companion.getInstance().track(FussballAppTracker.class);
    /**
     * Ad slot id that every request uses; incoming ad events are compared against it so that ads
     * for other slots on the shared bus are ignored.
     */
    private static final int AD_SID = OrfAdConfiguration.Parallax.INSTANCE.getEpg();
    private Bus bus = OttoBus.get();
    private AdResponse adResponse;

    @Inject
    EpgService epgService;
    @Inject
    ToolbarService toolbarService;
    @Inject
    AdService adService;

    @BindView(R.id.toolbarDisplay)
    ToolBarMatchDisplay toolBarMatchDisplay;
    @BindView(R.id.swipeRefreshLayout)
    CustomSwipeToRefresh swipeToRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Replaced as a whole by each EpgLoadedEvent; it starts empty, so isContentVisbleToUser
     * returns false until the first load arrives.
     */
    private List<Epg> epgList = new ArrayList<>();

    /**
     * Time in ms of the last reloadOverview call; the initial 0 means the first
     * onResumedAndVisibleAndConnected always reloads, because the current time minus 0 is far
     * above 10 s.
     */
    private long lastReload = 0;

    public static EPGFragment newInstance() {
        EPGFragment fragment = new EPGFragment();
        return fragment;
    }

    public EPGFragment() {
    }

    @Override
    public boolean shouldReloadFrequently() {
        return true;
    }

    @Override
    public void onReload() {
        reloadOverview();
    }

    @Override
    public boolean isContentVisbleToUser() {
        return !epgList.isEmpty();
    }

    @Override
    public View getContentView() {
        return swipeToRefreshLayout;
    }

    @Override
    public void onPerformRequest() {
        reloadOverview();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means bus events, which touch views, only
        // reach the fragment while it is in the foreground; events posted while paused are not
        // delivered to it.
        bus.register(this);
        toolBarMatchDisplay.register();
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
        toolBarMatchDisplay.unregister();
    }

    @Override
    public void onResumedAndVisibleAndConnected() {
        super.onResumedAndVisibleAndConnected();

        // Throttles reloads: returning 4 s after the last reload skips it, returning 12 s after
        // reloads. Tracking and the ad request run on every call regardless.
        boolean mustRefresh = (System.currentTimeMillis() - lastReload) > 10 * 1000;
        if (mustRefresh) {
            reloadOverview();
        }
        oewaTracker.trackCategory("epg");
        loadAd();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_epg, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        setOnRefreshListener();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach so the @Inject services are set before onViewCreated or any
        // reload uses them; the module receives the application context rather than the activity.
        DaggerAppComponent.builder()
                .appModule(new AppModule(context.getApplicationContext()))
                .build().inject(this);
    }

    public void setOnRefreshListener() {
        // A pull refreshes the guide data, the toolbar data and the ad together.
        swipeToRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadOverview();
                loadAd();
            }
        });
    }

    private void reloadOverview() {
        // Set when the request starts, so the 10-second throttle counts from the start of the
        // request rather than from its completion.
        lastReload = System.currentTimeMillis();
        // The spinner is switched on through the view's message queue; hideLoadingView switches it
        // off from both the success handler and the failure handler.
        swipeToRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToRefreshLayout.setRefreshing(true);
            }
        });
        epgService.loadEpgs();
        toolbarService.loadToolbarData();
    }

    private void updateUi() {
        // The rebuild runs 300 ms after the event, so by then the fragment may no longer be added
        // and getActivity would have no activity to give the adapter.
        if (isAdded()) {
            EpgAdapter epgAdapter = new EpgAdapter(
                    recyclerView,
                    getActivity(),
                    epgList,
                    adResponse,
                    this,
                    this);
            // Passing false lets existing item views stay in place for the new adapter instead of
            // all being removed and recycled at once.
            recyclerView.swapAdapter(epgAdapter, false);
        }
    }

    private void loadAd() {
        OrfAdParameter orfAdParameter = new OrfAdParameter(getActivity());
        adService.loadAd(AD_SID, orfAdParameter);
    }

    @Subscribe
    public void onAdLoaded(OnAdLoadedEvent onAdLoadedEvent) {
        // Only the ad for this screen's slot is kept; events for other slots pass through
        // unchanged.
        if (onAdLoadedEvent.getAdResponse().getSid() == AD_SID) {
            adResponse = onAdLoadedEvent.getAdResponse();
            updateUiDelayed();
        }
    }

    @Subscribe
    public void onAdClosed(OnAdClosedEvent onAdClosedEvent) {
        if (onAdClosedEvent.getSid() == AD_SID) {
            // Dropping the response and rebuilding gives the adapter a null ad for this slot.
            adResponse = null;
            updateUiDelayed();
        }
    }

    @Subscribe
    public void onEpgLoaded(EpgLoadedEvent epgLoadedEvent) {
        networkRequestSucceeded();
        hideLoadingView();
        // The event's list becomes the fragment's list, and the next step changes flags on its
        // items in place.
        epgList = epgLoadedEvent.getEpgs();
        markFirstProvidedByOrfElement();
        updateUiDelayed();
    }

    private void markFirstProvidedByOrfElement() {
        // Walks the guides in order and each guide's items in order, and flags only the first item
        // that isProvidedByORF and has a live image path; the return stops the scan after one hit.
        // Example: guide 0 has no such item, and guide 1 has items a and b where only b qualifies,
        // so only b gets setShowLiveImage(true).
        for (int i = 0; i < epgList.size(); i++) {
            for (int j = 0; j < epgList.get(i).getItems().size(); j++) {
                if (epgList.get(i).getItems().get(j).isProvidedByORF() && epgList.get(i).getItems().get(j).getLiveImagePath() != null) {
                    epgList.get(i).getItems().get(j).setShowLiveImage(true);
                    return;
                }
            }
        }
    }

    /**
     * Updates the UI after a small delay.
     */
    private void updateUiDelayed() {
        // Each call schedules its own rebuild on the looper of the calling thread, so three events
        // in quick succession produce three rebuilds, each 300 ms after its event.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateUi();
            }
        }, 300);
    }

    @Subscribe
    public void onLoadingEpgFailed(LoadingEpgFailedEvent loadingEpgFailedEvent) {
        // On failure epgList keeps its previous contents, so rows already shown stay on screen.
        networkRequestFailed();
        hideLoadingView();
    }

    public void hideLoadingView() {
        swipeToRefreshLayout.setRefreshing(false);
    }

    @Override
    public void livestreamClicked(long episodeId) {
        Logger.log("episodeId: '" + episodeId + "'");
        VideoActivity.Companion.startWithLivestream(getActivity(), (int) episodeId);
    }

    @Override
    public void onMatchDetailClicked(MatchInfo matchInfo) {
        long matchDate = 0;
        String title = null;
        // A finished match passes its kickoff time in ms and no title. Any other state passes
        // matchDate 0 and a title: the "now live" string when streaming is enabled, otherwise the
        // competition name.
        if (matchInfo.getMatchState().equals("FullTime")) {
            matchDate = matchInfo.getMatchDate().getMillis();
        } else {
            title = matchInfo.streamIsEnabled() ? getString(R.string.now_live) : matchInfo.getCompetitionName();
        }
        // Opens the match detail in the main container on the back stack so Back returns to the
        // guide; the last argument records that the navigation came from the epg screen.
        new NavigationController(getActivity(), getFragmentManager())
                .mainContainer()
                .addToBackStack(true)
                .matchDetail(matchInfo.getMatchId(), matchDate,
                        title, matchInfo.getCompetitionImagePath(), NavigationPaths.matchDetail.INSTANCE.getEpg())
                .add();
    }
}

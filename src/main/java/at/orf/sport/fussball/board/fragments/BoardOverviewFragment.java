/*
 * Shows the football board as a two-column grid of season competitions with an optional ad, and
 * sends item taps to the matching screen. A reload stamps a fresh request id and asks the injected
 * services for data. Results come back as Otto bus events, which are received only between
 * onResume and onPause. Only events carrying the current request id are handled. After the
 * competitions arrive, the list is built once without an ad, an ad is requested, and the list is
 * rebuilt when a matching ad event comes in or the ad is closed.
 */
package at.orf.sport.fussball.board.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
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
import at.orf.sport.fussball.board.adapters.ResultsAdapter;
import at.orf.sport.fussball.board.adapters.ResultsBuilder;
import at.orf.sport.fussball.board.models.ResultListItem;
import at.orf.sport.fussball.board.models.TabVisibility;
import at.orf.sport.fussball.di.AppModule;
import at.orf.sport.fussball.di.DaggerAppComponent;
import at.orf.sport.fussball.events.LoadingSeasonCompetitionsFailedEvent;
import at.orf.sport.fussball.events.SeasonCompetitionsLoadedEvent;
import at.orf.sport.fussball.fragments.NetworkFragment;
import at.orf.sport.fussball.interfaces.BestListClickListener;
import at.orf.sport.fussball.interfaces.BoardGroupClickListener;
import at.orf.sport.fussball.interfaces.SeasonCompetitionClickListener;
import at.orf.sport.fussball.models.BoardGroup;
import at.orf.sport.fussball.models.SeasonCompetition;
import at.orf.sport.fussball.navigation.NavigationController;
import at.orf.sport.fussball.oewa.FussballAppTracker;
import at.orf.sport.fussball.reqres.GetSeasonCompetitionsResponse;
import at.orf.sport.fussball.service.SeasonCompetitionService;
import at.orf.sport.fussball.service.ToolbarService;
import at.orf.sport.fussball.util.DeviceType;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.CustomSwipeToRefresh;
import at.orf.sport.fussball.views.ToolBarMatchDisplay;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class BoardOverviewFragment extends NetworkFragment implements BestListClickListener, SeasonCompetitionClickListener, BoardGroupClickListener {

    /**
     * Ad slot id used both when requesting the ad and to filter ad loaded and closed events;
     * events for any other slot are ignored.
     */
    private static final int AD_SID = OrfAdConfiguration.Parallax.INSTANCE.getRanking();



    public static BoardOverviewFragment newInstance() {
        BoardOverviewFragment fragment = new BoardOverviewFragment();
        return fragment;
    }

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mSwipeRefreshLayout)
    CustomSwipeToRefresh mSwipeRefreshLayout;

    @BindView(R.id.toolbarDisplay)
    ToolBarMatchDisplay toolBarMatchDisplay;

    FussballAppTracker oewaTracker = ORFAnalytics.Companion.getInstance().track(FussballAppTracker.class);

    private ResultsAdapter adapter;
    /**
     * Set to a new UUID on every reload; load results whose id differs, such as late answers to an
     * earlier reload, are dropped.
     */
    private String requestId;
    private GetSeasonCompetitionsResponse seasonCompetitionsResponse;
    /**
     * Cached ad for the current list; null makes loadAd request a new one, and it is cleared on
     * each reload and when the ad is closed.
     */
    private AdResponse adResponse;
    private ResultsBuilder builder;
    /**
     * Id of the latest ad request, compared in renderAd so an ad for the same slot but requested
     * by another caller, or by an earlier request, does not rebuild this list.
     */
    private String adCallerId = "";
    private Bus bus = OttoBus.get();

    /**
     * Starts empty so findCompetition can run before the first load, in which case it returns a
     * blank competition.
     */
    private List<SeasonCompetition> seasonCompetitions = Collections.emptyList();

    @Override public void onPerformRequest() {
        reloadBoard();
    }

    @Override public void onReload() {
        reloadBoard();
    }

    @Override
    public boolean isContentVisbleToUser() {
        // Relies on the adapter set in initRecyclerView, so this needs the view to have been
        // created.
        return mRecyclerView.getAdapter().getItemCount() > 0;
    }

    @Override public View getContentView() {
        return mSwipeRefreshLayout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_board_overview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    /**
     * Injection runs here so the services exist before any reload can be triggered from the view
     * or resume callbacks.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        DaggerAppComponent.builder()
                .appModule(new AppModule(context.getApplicationContext()))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar view is optional in the layout, so it may be null and is registered only
        // when present.
        if (toolBarMatchDisplay != null) { toolBarMatchDisplay.register(); }
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (toolBarMatchDisplay != null) { toolBarMatchDisplay.unregister(); }
        bus.unregister(this);
    }

    @Override public void onResumedAndVisibleAndConnected() {
        super.onResumedAndVisibleAndConnected();
        // Drops the cached ad so the following reload ends in a fresh ad request instead of
        // reusing the old one.
        adResponse = null;
        onReload();
        oewaTracker.trackCategory("league/front");
    }

    public void initRecyclerView() {
        // An empty adapter is set first so the item count check and the refresh indicator work
        // before any data has arrived.
        adapter = new ResultsAdapter(mRecyclerView, getActivity(), new ArrayList<>());
        adapter.setBoardGroupClickListener(this);
        adapter.setBestListClickListener(this);
        adapter.setSeasonCompetitionClickListener(this);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // With two spans per row, a TYPE_BEST_LIST_LEFT item followed by a TYPE_BEST_LIST_RIGHT
        // item uses 1 + 1 = 2 spans and the two share a row, while a single item of another type
        // uses both spans alone.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(final int position) {
                // these view types take half the row, all others the full row
                switch (adapter.getItemViewType(position)) {
                    case ResultListItem.TYPE_PHASE_HALF_RIGHT:
                    case ResultListItem.TYPE_PHASE_HALF_LEFT:
                    case ResultListItem.TYPE_BEST_LIST_RIGHT:
                    case ResultListItem.TYPE_BEST_LIST_LEFT:
                    case ResultListItem.TYPE_JUST_BACKGROUND:
                        return 1;
                    default:
                        return 2;
                }
            }
        });
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setAdapter(adapter);
        setOnRefreshListener();
    }

    public void setOnRefreshListener() {
        // A swipe hands the work to performRequest of the base class instead of calling
        // reloadBoard directly.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                performRequest();
            }
        });
    }

    //------------------------------------------------------------------------------------------------
    // DATA LOADING / RELOADING
    //------------------------------------------------------------------------------------------------
    @Inject
    SeasonCompetitionService seasonCompetitionService;

    @Inject AdService adService;

    @Inject ToolbarService toolbarService;

    private void reloadBoard() {
        // The new id is set before the requests go out, so answers to any earlier reload stop
        // matching from this point on.
        this.requestId = UUID.randomUUID().toString();
        // Posted to the view's queue so the indicator is switched on from the UI thread after
        // pending layout work.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });
        adResponse = null;
        seasonCompetitionService.loadSeasonCompetitions(requestId);
        // Toolbar data is requested alongside the competitions, but this class does not handle its
        // result.
        toolbarService.loadToolbarData();
    }

    /**
     * With no cached ad, a new caller id is made and the ad arrives later through onAdLoaded;
     * otherwise the cached ad is checked and shown at once.
     */
    private void loadAd() {
        if (adResponse == null) {
            OrfAdParameter orfAdParameter = new OrfAdParameter(getActivity());
            adCallerId = UUID.randomUUID().toString();
            adService.loadAd(AD_SID, adCallerId, orfAdParameter);
        } else {
            renderAd(adResponse);
        }
    }

    @Subscribe public void onAdLoaded(OnAdLoadedEvent event) {
        // Any loaded ad is stored before renderAd checks its slot and caller id.
        this.adResponse = event.getAdResponse();
        renderAd(adResponse);
    }

    /**
     * Rebuilds the list only when both slot and caller id match; for example, after a second
     * reload has made a new caller id, an ad answering the first request is not rendered.
     */
    private void renderAd(AdResponse adResponse) {
        if (adResponse.getSid() == AD_SID && adResponse.getCallerId() != null && adResponse
            .getCallerId()
            .equals(adCallerId)) {
            updateAdapter();
        }
    }

    /**
     * Drops the ad and rebuilds the list without it, but only for this fragment's slot.
     */
    @Subscribe public void onAdClosed(OnAdClosedEvent event) {
        if (event.getSid() == AD_SID) {
            adResponse = null;
            updateAdapter();
        }
    }

    /**
     * For the current request this stops the spinner, stores the response, and builds the list.
     * adResponse was cleared by the reload, so the first build has no ad. loadAd then requests
     * one, and its arrival causes a second rebuild.
     */
    @Subscribe public void onSeasonCompetitionsLoaded(SeasonCompetitionsLoadedEvent event) {
        if (requestId != null && requestId.equals(event.getRequestId())) {
            networkRequestSucceeded();
            hideLoadingView();
            this.seasonCompetitionsResponse = event.getSeasonCompetitionsResponse();
            this.seasonCompetitions = event.getSeasonCompetitionsResponse().getSeasonCompetitions();
            updateAdapter();
            loadAd();
        }
    }

    private void updateAdapter() {
        // The builder turns the competitions response, the ad (may be null) and the tablet flag
        // into the list items.
        this.builder = new ResultsBuilder(seasonCompetitionsResponse, adResponse, DeviceType.isTablet(getActivity()));
        // A new adapter is made on every update, so the three click listeners must be set again
        // each time.
        this.adapter = new ResultsAdapter(mRecyclerView, getActivity(), builder.build());
        adapter.setBoardGroupClickListener(this);
        adapter.setBestListClickListener(this);
        adapter.setSeasonCompetitionClickListener(this);
        // Passing false keeps the current item views so the new adapter can reuse them instead of
        // removing and recycling them first.
        mRecyclerView.swapAdapter(adapter, false);
    }

    @Subscribe
    public void onLoadingSeasonCompetitionsFailed(LoadingSeasonCompetitionsFailedEvent event) {
        // Only failures of the current request are reported; the spinner stops on failure as well
        // as on success.
        if (requestId != null && requestId.equals(event.getRequestId())) {
            networkRequestFailed();
            hideLoadingView();
        }
    }


    //------------------------------------------------------------------------------------------------
    // ROUTING
    //------------------------------------------------------------------------------------------------
    @Override public void onBoardGroupClicked(BoardGroup boardGroup) {
        // The group carries only a competition id, so the full competition is looked up in the
        // last loaded list.
        startBoardDetailActivity(boardGroup.getPhaseName(), boardGroup.getGroupName(), boardGroup.getCompetitionId());
    }

    @Override public void onBestListItemClicked(int bestListType, int tabIndex, String bestListName, String tabTitle, String sportName, TabVisibility tabVisibility) {
        new NavigationController(getActivity(), getFragmentManager())
            .deviceTypeContainer()
            .bestList(bestListType, tabIndex, bestListName, tabTitle, sportName, tabVisibility)
            .addToBackStack(true)
            .add();
    }

    /**
     * The checks run in a fixed order and the first flag that is true wins; for example, a
     * competition that both shows phases and best lists and is a tournament opens the special
     * screen. Competitions with no flag set open the detail screen.
     */
    @Override public void onSeasonCompetitionClicked(SeasonCompetition seasonCompetition) {
        if (seasonCompetition.isShowPhasesAndBestLists()) {
            startBoardSpecialActivity(seasonCompetition);
        } else if (seasonCompetition.isHasSubCompetitions()) {
            startSubcomptetitionActivity(seasonCompetition);
        } else if (seasonCompetition.isTournament()) {
            startBoardGroupActivity(seasonCompetition);
        } else if (seasonCompetition.isAllLiveGames()) {
            startLiveGamesActivity();
        } else if (seasonCompetition.isTodaysGames()) {
            startTodaysGamesActivity();
        } else if (seasonCompetition.isYesterdayGames()) {
            startYesterdayGamesActivity();
        } else {
            startBoardDetailActivity(seasonCompetition);
        }
    }

    /**
     * Group and phase names are passed on so the detail screen can show that group within the
     * competition.
     */
    public void startBoardDetailActivity(String phaseName, String groupName, int id) {
        new NavigationController(getActivity(), getFragmentManager())
            .deviceTypeContainer()
            .boardDetail(findCompetition(id), groupName, phaseName)
            .addToBackStack(true)
            .add();
    }

    /**
     * Linear search over the last loaded list; with no match, or before any load, it returns a new
     * blank SeasonCompetition instead of null.
     */
    private SeasonCompetition findCompetition(int id) {
        for (SeasonCompetition competition : seasonCompetitions) {
            if (competition.getCompetitionId() == id) {
                return competition;
            }
        }
        return new SeasonCompetition();
    }

    private void startLiveGamesActivity() {
        // The string passed to liveGames selects the range: "all" here, "day" for today's games
        // and "yesterday" for yesterday's.
        new NavigationController(getActivity(), getFragmentManager())
            .deviceTypeContainer()
            .liveGames("all")
            .addToBackStack(true)
            .add();
    }

    private void startTodaysGamesActivity() {
        new NavigationController(getActivity(), getFragmentManager())
            .deviceTypeContainer()
            .liveGames("day")
            .addToBackStack(true)
            .add();
    }

    private void startYesterdayGamesActivity() {
        new NavigationController(getActivity(), getFragmentManager())
            .deviceTypeContainer()
            .liveGames("yesterday")
            .addToBackStack(true)
            .add();
    }

    /**
     * Opens the detail screen for the whole competition, with no group or phase selected.
     */
    public void startBoardDetailActivity(SeasonCompetition seasonCompetition) {
        new NavigationController(getActivity(), getFragmentManager())
            .deviceTypeContainer()
            .boardDetail(seasonCompetition, null, null)
            .addToBackStack(true)
            .add();
    }

    public void startBoardGroupActivity(SeasonCompetition seasonCompetition) {
        new NavigationController(getActivity(), getFragmentManager())
            .deviceTypeContainer()
            .boardGroup(seasonCompetition)
            .addToBackStack(true)
            .add();
    }

    public void startSubcomptetitionActivity(SeasonCompetition seasonCompetition) {
        new NavigationController(getActivity(), getFragmentManager())
            .deviceTypeContainer()
            .subcomptetition(seasonCompetition)
            .addToBackStack(true)
            .add();
    }

    public void startBoardSpecialActivity(SeasonCompetition seasonCompetition) {
        new NavigationController(getActivity(), getFragmentManager())
            .deviceTypeContainer()
            .boardSpecial(seasonCompetition)
            .addToBackStack(true)
            .add();
    }

    //------------------------------------------------------------------------------------------------
    // SWIPE LAYOUT RELATED
    //------------------------------------------------------------------------------------------------
    public void hideLoadingView() {
        mSwipeRefreshLayout.setRefreshing(false);
    }
}

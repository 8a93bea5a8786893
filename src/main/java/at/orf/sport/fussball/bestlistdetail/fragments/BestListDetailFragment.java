/*
 * Shows one tab of a best list, either persons or teams as chosen by a boolean argument, in a
 * RecyclerView that can also hold an ad. The base fragment calls onPerformRequest, which turns on
 * the refresh spinner and asks the injected service to load. The result arrives later on the Otto
 * bus as a loaded or failed event, and the handlers keep only events whose request id matches the
 * one in the arguments. Ads follow a separate path: loadAd creates a fresh caller id, and only an
 * ad-loaded event with the matching sid and caller id is kept. Every data or ad change rebuilds
 * the adapter from the current lists and ad, and bus events reach the fragment only between
 * onResume and onPause.
 */
package at.orf.sport.fussball.bestlistdetail.fragments;

import android.content.Context;
import android.os.Bundle;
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
import at.orf.sport.fussball.bestlistdetail.adapters.BestListPersonAdapter;
import at.orf.sport.fussball.bestlistdetail.adapters.BestListTeamAdapter;
import at.orf.sport.fussball.bestlistdetail.events.LoadingBestListDetailFailedEvent;
import at.orf.sport.fussball.bestlistdetail.services.BestListDetailService;
import at.orf.sport.fussball.di.AppModule;
import at.orf.sport.fussball.di.DaggerAppComponent;
import at.orf.sport.fussball.events.BestListLoadedEvent;
import at.orf.sport.fussball.fragments.NetworkFragment;
import at.orf.sport.fussball.interfaces.TeamAndPersonClickListener;
import at.orf.sport.fussball.models.Person;
import at.orf.sport.fussball.models.Team;
import at.orf.sport.fussball.navigation.NavigationController;
import at.orf.sport.fussball.navigation.NavigationPaths;
import at.orf.sport.fussball.oewa.FussballAppTracker;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.CustomSwipeToRefresh;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class BestListDetailFragment extends NetworkFragment implements TeamAndPersonClickListener {

    /**
     * Bundle keys for the values that newInstance stores. The getters below read these values back
     * from the arguments, which the framework keeps when it recreates the fragment.
     */
    private static final String ARG_COMPETITION_ID = "arg_competition_id";
    private static final String ARG_SEASON_ID = "arg_season_id";
    private static final String ARG_KEY = "arg_key";
    private static final String ARG_IS_PERSON = "arg_is_person";
    public static final String ARG_COMPETITION_IMAGE_PATH = "ARG_competition_image_path";
    public static final String ARG_REQUEST_ID_ARG = "request_id";

    /**
     * Sid of the latest ad request. It stays zero until loadAd runs, and both the ad-loaded and
     * ad-closed handlers compare against it.
     */
    private int AD_SID;

    FussballAppTracker oewaTracker = ORFAnalytics.Companion.getInstance().track(FussballAppTracker.class);


    @BindView(R.id.noData)
    ViewGroup noData;

    @BindView(R.id.swipeRefreshLayout)
    CustomSwipeToRefresh swipeRefreshLayout;

    @BindView(R.id.swipeRoot)
    ViewGroup swipeRoot;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Inject
    BestListDetailService bestListDetailService;
    @Inject
    AdService adService;

    private Bus bus = OttoBus.get();

    private BestListTeamAdapter teamAdapter;
    private BestListPersonAdapter personAdapter;
    /**
     * Both lists start as immutable empty lists, so isContentVisbleToUser and toggleNoData work
     * before the first response arrives. onBestListLoaded replaces the lists rather than adding to
     * them.
     */
    private List<Person> persons = Collections.emptyList();
    private List<Team> teams = Collections.emptyList();
    /**
     * Caller id of the latest ad request. loadAd replaces it on every request, so a response to an
     * older request no longer matches.
     */
    private String adCallerId = "";

    private LinearLayoutManager linearLayoutManager;
    /**
     * Ad currently shown in the list. It is null until a matching ad arrives and again after that
     * ad is closed, and every adapter is built with it.
     */
    private AdResponse adResponse;
    /**
     * Copies of the arguments, taken in onViewCreated and used only by the click handlers when
     * navigating to a detail screen.
     */
    private int cometitionId;
    private int seasonId;
    private String competitionImagePath;


    /**
     * The parent pager gives this id to both of its tabs, so one response event can satisfy both
     * tabs, and events with any other id are ignored.
     */
    private String getRequestId() {
        return getArguments().getString(ARG_REQUEST_ID_ARG);
    }


    /**
     * All values go into the arguments bundle rather than into fields, because the framework
     * recreates fragments through the empty constructor and keeps only that bundle.
     */
    public static BestListDetailFragment newInstance(int competitionId, int seasonId, String key, boolean isPerson, String competitionImagePath, String requestId) {
        Bundle args = new Bundle();
        args.putInt(ARG_COMPETITION_ID, competitionId);
        args.putInt(ARG_SEASON_ID, seasonId);
        args.putString(ARG_KEY, key);
        args.putBoolean(ARG_IS_PERSON, isPerson);
        args.putString(ARG_COMPETITION_IMAGE_PATH, competitionImagePath);
        args.putString(ARG_REQUEST_ID_ARG, requestId);
        BestListDetailFragment fragment = new BestListDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public BestListDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_best_list_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The base fragment calls this once the fragment is resumed, visible and connected. Each call
     * requests a new ad and reports a tracking category.
     */
    @Override
    public void onResumedAndVisibleAndConnected() {
        super.onResumedAndVisibleAndConnected();
        loadAd();
        oewaTrackerCall();
    }

    private void oewaTrackerCall() {
        // For example, competition 5 with key goals on the person tab reports the category
        // best/5/goals/persons.
        oewaTracker.trackCategory("best/" + getCompetitionId() + "/" + getKey() + (isPerson() ? "/persons" : "/teams"));
    }

    /**
     * Installs an empty adapter of the right kind together with a layout manager, so the list is
     * ready before any data arrives.
     */
    private void initRecyclerView() {
        if (isPerson()) {
            personAdapter = new BestListPersonAdapter(recyclerView, new ArrayList<>(), adResponse, this);
            linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(personAdapter);
        } else {

            teamAdapter = new BestListTeamAdapter(recyclerView, new ArrayList<>(), adResponse, this);
            linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(teamAdapter);
        }
    }

    /**
     * Builds a new adapter from the current list and ad instead of changing the old one. Passing
     * false to swapAdapter keeps the existing item views instead of recycling them all at once.
     * The method is synchronized because both ad events and data events call it.
     */
    private synchronized void updateAdapter() {
        if (isPerson()) {
            personAdapter = new BestListPersonAdapter(recyclerView, persons, adResponse, this);
            recyclerView.swapAdapter(personAdapter, false);
        } else {
            teamAdapter = new BestListTeamAdapter(recyclerView, teams, adResponse, this);
            recyclerView.swapAdapter(teamAdapter, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has bound the views, which the recycler setup and the
        // refresh listener both need.
        cometitionId = getArguments().getInt(ARG_COMPETITION_ID, 0);
        seasonId = getArguments().getInt(ARG_SEASON_ID, 0);
        competitionImagePath = getArguments().getString(ARG_COMPETITION_IMAGE_PATH);
        initRecyclerView();
        setOnRefreshListener();
    }

    @Override
    public void onReload() {
    }

    @Override
    public void onPerformRequest() {
        reloadBoardDetail();
    }

    /**
     * Returns true once the list for the current tab has at least one entry. The list of the other
     * tab is not considered.
     */
    @Override
    public boolean isContentVisbleToUser() {
        return !(isPerson() ? persons.isEmpty() : teams.isEmpty());
    }

    @Override
    public View getContentView() {
        return swipeRoot;
    }

    @Override
    public boolean shouldReloadFrequently() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        // Injection happens when the fragment attaches, which comes before onResume, so the
        // services exist before any load or ad request. A new component is built on every attach.
        super.onAttach(context);
        DaggerAppComponent.builder()
                .appModule(new AppModule(context.getApplicationContext()))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means bus events are handled only while
        // the fragment is resumed.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    public void setOnRefreshListener() {
        // Pull-to-refresh reloads both the list and the ad, whereas onPerformRequest reloads only
        // the list.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadBoardDetail();
                loadAd();
            }
        });
    }

    private void loadAd() {
        // A new random caller id for each request lets onAdLoaded discard responses to earlier
        // requests that share the same sid.
        adCallerId = UUID.randomUUID().toString();
        AD_SID = OrfAdConfiguration.Parallax.INSTANCE.getRanking();
        OrfAdParameter parameter = new OrfAdParameter(getActivity());
        adService.loadAd(AD_SID, adCallerId, parameter);

    }

    @Subscribe
    public void onAdLoaded(OnAdLoadedEvent onAdLoadedEvent) {
        // Accepts the ad only when both its sid and its caller id match the latest request. The
        // null check comes first because callerId is then compared with equals.
        if (onAdLoadedEvent.getAdResponse().getSid() == AD_SID && onAdLoadedEvent.getAdResponse().getCallerId() != null && onAdLoadedEvent.getAdResponse().getCallerId().equals(adCallerId)) {

            adResponse = onAdLoadedEvent.getAdResponse();
            updateAdapter();
        }
    }

    @Subscribe
    public void onAdClosed(OnAdClosedEvent onAdClosedEvent) {
        // Matches on sid alone. Closing any ad with this sid therefore clears the ad here and
        // rebuilds the list without it.
        if (onAdClosedEvent.getSid() == AD_SID) {
            adResponse = null;
            updateAdapter();
        }
    }

    private void reloadBoardDetail() {
        // The call is posted to the view's message queue, so the spinner turns on after pending
        // layout work instead of immediately.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        // The result is not returned here. The subscriber methods below receive it, and they
        // accept only an event that carries this request id.
        bestListDetailService.loadBestDetail(getCompetitionId(), getSeasonId(), getKey(), getRequestId());
    }

    /**
     * These getters read the arguments fresh on every call. Only the click handlers use the copies
     * cached in onViewCreated.
     */
    private int getCompetitionId() {
        return getArguments().getInt(ARG_COMPETITION_ID);
    }

    private int getSeasonId() {
        return getArguments().getInt(ARG_SEASON_ID);
    }

    private String getKey() {
        return getArguments().getString(ARG_KEY);
    }

    private boolean isPerson() {
        return getArguments().getBoolean(ARG_IS_PERSON);
    }

    @Subscribe
    public void onBestListLoaded(BestListLoadedEvent bestListLoadedEvent) {
        // Order matters here: the request is marked as succeeded, the spinner stops, both lists
        // are replaced, the adapter is rebuilt, and finally the empty state is updated from the
        // new lists.
        if (getRequestId().equals(bestListLoadedEvent.getRequestId())) {
            networkRequestSucceeded();
            hideLoadingView();
            persons = bestListLoadedEvent.getBestListDetailResponse().getPersons();
            teams = bestListLoadedEvent.getBestListDetailResponse().getTeams();
            updateAdapter();
            toggleNoData();
        }
    }

    @Subscribe
    public void onLoadingBestListFailed(LoadingBestListDetailFailedEvent loadingBestListDetailFailedEvent) {
        // The previous lists are kept, so rows already on screen stay visible, and the empty view
        // reflects whatever is still loaded.
        if (getRequestId().equals(loadingBestListDetailFailedEvent.getRequestId())) {
            networkRequestFailed();
            hideLoadingView();
            toggleNoData();
        }
    }

    public void hideLoadingView() {
        swipeRefreshLayout.setRefreshing(false);
    }

    private void hideNoData() {
        noData.setVisibility(View.GONE);
    }

    private void showNoData() {
        noData.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the empty view when the list for the current tab is empty and hides it otherwise. For
     * example, zero persons on the person tab shows the empty view even if teams were loaded.
     */
    private void toggleNoData() {
        if (isPerson()) {
            if (persons.size() > 0) {
                hideNoData();
            } else {
                showNoData();
            }
        } else {
            if (teams.size() > 0) {
                hideNoData();
            } else {
                showNoData();
            }
        }
    }

    @Override
    public void onTeamClickedEvent(int competitionId, int seasonId, int teamId) {
    }

    /**
     * Builds the team detail from the cached competition and season plus the clicked team id, and
     * adds it to the back stack so that back returns to this list.
     */
    @Override
    public void onTeamClicked(int teamId) {
        new NavigationController(getActivity(), getActivity().getSupportFragmentManager())
                .deviceTypeContainer()
                .teamDetail(cometitionId, seasonId, teamId, competitionImagePath, NavigationPaths.matchDetail.INSTANCE.getRanking())
                .addToBackStack(true)
                .add();
    }

    /**
     * Builds the player detail the same way as the team detail, from the cached ids plus the
     * clicked person id, and adds it to the back stack.
     */
    @Override
    public void onPersonClicked(int personId) {
        new NavigationController(getActivity(), getActivity().getSupportFragmentManager())
                .deviceTypeContainer()
                .playerDetail(cometitionId, seasonId, personId, competitionImagePath)
                .addToBackStack(true)
                .add();
    }
}

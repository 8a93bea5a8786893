/*
 * Shows the groups of one competition as a list, with a league logo and title in the toolbar and
 * an optional ad mixed into the same adapter. The fragment asks BoardGroupService for data and
 * AdService for an ad; both answer later through events on the shared Otto bus, which the fragment
 * receives only between onResume and onPause. Each answer updates boardGroups or adResponse and
 * then rebuilds the adapter from both fields, so the list always reflects the latest of each. The
 * lifecycle order matters: onAttach injects the services, onCreate unwraps the competition, and
 * onViewCreated uses both.
 */
package at.orf.sport.fussball.board.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.orf.analytics.core.ORFAnalytics;
import at.orf.orfads.AdResponse;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.ad.AdService;
import at.orf.sport.fussball.ad.OnAdClosedEvent;
import at.orf.sport.fussball.ad.OnAdLoadedEvent;
import at.orf.sport.fussball.ad.OrfAdLeague;
import at.orf.sport.fussball.ad.OrfAdParameter;
import at.orf.sport.fussball.board.adapters.BoardGroupAdapter;
import at.orf.sport.fussball.di.AppModule;
import at.orf.sport.fussball.di.DaggerAppComponent;
import at.orf.sport.fussball.events.BoardGroupLoadedEvent;
import at.orf.sport.fussball.events.LoadingBoardGroupFailedEvent;
import at.orf.sport.fussball.fragments.NetworkFragment;
import at.orf.sport.fussball.interfaces.BoardGroupClickListener;
import at.orf.sport.fussball.models.BoardGroup;
import at.orf.sport.fussball.models.SeasonCompetition;
import at.orf.sport.fussball.navigation.NavigationController;
import at.orf.sport.fussball.oewa.FussballAppTracker;
import at.orf.sport.fussball.service.BoardGroupService;
import at.orf.sport.fussball.utils.Image;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.CustomSwipeToRefresh;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class BoardGroupFragment extends NetworkFragment implements BoardGroupClickListener {

    /**
     * Bundle key under which newInstance stores the Parceler-wrapped competition and onCreate
     * reads it back.
     */
    private static final String ARG_COMPETITION = "arg_competition";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    CustomSwipeToRefresh swipeRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.leagueLogo)
    ImageView leagueLogoImageView;
    @BindView(R.id.noDataText)
    TextView emptyTextView;

    /**
     * Shared bus; this fragment is registered on it only while resumed, so events posted while
     * paused do not reach it.
     */
    private Bus bus = OttoBus.get();

    FussballAppTracker oewaTracker = ORFAnalytics.Companion.getInstance().track(FussballAppTracker.class);

    @Inject
    BoardGroupService boardGroupService;
    @Inject
    AdService adService;

    /**
     * Starts as an empty list rather than null, so an ad that arrives before the first data load
     * still builds a valid adapter.
     */
    private List<BoardGroup> boardGroups = Collections.emptyList();
    private SeasonCompetition competition;
    /**
     * Null means no ad; set by onAdLoaded and cleared by onAdClosed, and passed into every new
     * adapter.
     */
    private AdResponse adResponse;
    /**
     * Sid of the most recently requested ad, used to ignore ad events meant for other screens; it
     * stays 0 until loadAd runs.
     */
    private int AD_SID;

    /**
     * The competition travels in the arguments bundle, so the fragment must be created here for
     * onCreate to find it.
     */
    public static BoardGroupFragment newInstance(SeasonCompetition competition) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_COMPETITION, Parcels.wrap(competition));

        BoardGroupFragment fragment = new BoardGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced without a check, so a fragment not built by newInstance
        // fails here.
        competition = Parcels.unwrap(getArguments().getParcelable(ARG_COMPETITION));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_board_group, container, false);
        // Fills the @BindView fields; every method that touches views depends on this having run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is installed before any data can arrive, so updateAdapter and
        // isContentVisbleToUser always find one.
        initRecyclerView();
        setUpToolbar();
        setToolbarTitle();
        loadCompetitionIcon();
    }

    private void setUpToolbar() {
        toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_white_24);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationController navigationController = new NavigationController(getActivity(), getFragmentManager());
                // Navigation goes back by this fragment's tag.
                navigationController.goBack(getTag());

            }
        });
    }

    private void loadCompetitionIcon() {
        Image.load(getActivity(), competition.getCompetitionImagePath(), leagueLogoImageView);
    }

    private void setToolbarTitle() {
        titleTextView.setText(competition.getCompetitionName());
    }

    @Override
    public void onPerformRequest() {
        // Superclass hook for starting a load; it shares the same path as pull-to-refresh.
        reloadBoardGroup();
    }

    @Override
    public boolean isContentVisbleToUser() {
        // Visible content means the adapter holds at least one item; this relies on
        // initRecyclerView having set an adapter.
        return recyclerView.getAdapter().getItemCount() > 0;
    }

    @Override
    public View getContentView() {
        return swipeRefreshLayout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection runs in onAttach, before onCreate and onViewCreated, so the services exist
        // before any load is requested.
        DaggerAppComponent.builder()
                .appModule(new AppModule(context.getApplicationContext()))
                .build().inject(this);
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

    @Override
    public void onResumedAndVisibleAndConnected() {
        super.onResumedAndVisibleAndConnected();
        // The category is built from the competition id; an id of 5, for example, gives
        // "league/detail/5". The ad is requested on the same trigger.
        oewaTracker.trackCategory("league/detail/" + competition.getCompetitionId());

        loadAd();
    }

    public void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first adapter gets a fresh empty list and whatever ad is already held, which is null
        // on first creation.
        recyclerView.setAdapter(new BoardGroupAdapter(getActivity(), new ArrayList<BoardGroup>(), competition, this, adResponse));
        setOnRefreshListener();
    }

    public void setOnRefreshListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads both the groups and the ad, and each answer rebuilds the adapter
                // on its own.
                reloadBoardGroup();
                loadAd();
            }
        });
    }

    private void reloadBoardGroup() {
        // The spinner change is posted to the view's queue, so it runs on the UI thread after
        // pending layout; the request itself starts at once.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        // The outcome comes back as either BoardGroupLoadedEvent or LoadingBoardGroupFailedEvent,
        // both handled below.
        boardGroupService.loadBoardGroup(competition.getCompetitionId());
    }

    private void loadAd() {
        // The sid comes from the competition's bewerb profile value and is kept so that later ad
        // events can be matched against it.
        AD_SID = OrfAdLeague.Companion.boardGroupSid(competition.getAditionProfileVariables().getBewerb());
        OrfAdParameter parameter = new OrfAdParameter(getActivity());
        parameter.setCompetition(competition.getAditionProfileVariables().getBewerb());
        parameter.setStatus(competition.getAditionProfileVariables().getStatus());
        parameter.setHomeTeam(competition.getAditionProfileVariables().getHomeTeam());
        parameter.setAwayTeam(competition.getAditionProfileVariables().getAwayTeam());
        parameter.setGender(competition.getAditionProfileVariables().getGender());
        // The response comes back through OnAdLoadedEvent rather than as a return value.
        adService.loadAd(AD_SID, parameter);

    }

    @Subscribe
    public void onAdLoaded(OnAdLoadedEvent adLoadedEvent) {
        // Ad events from other requests on the same bus carry other sids and are dropped.
        if (adLoadedEvent.getAdResponse().getSid() == AD_SID) {
            adResponse = adLoadedEvent.getAdResponse();
            updateAdapter();
        }
    }

    @Subscribe
    public void onAdClosed(OnAdClosedEvent adClosedEvent) {
        if (adClosedEvent.getSid() == AD_SID) {
            // Dropping the ad and rebuilding shows the list without it; the groups stay as they
            // were.
            adResponse = null;
            updateAdapter();
        }
    }

    @Subscribe
    public void onBoardGroupLoaded(BoardGroupLoadedEvent groupLoadedEvent) {
        // Reports success to the superclass first, then stops the spinner whether it came from a
        // pull or from reloadBoardGroup.
        networkRequestSucceeded();
        hideLoadingView();

        boardGroups = groupLoadedEvent.getBoardGroups();
        updateAdapter();

        // The text view is hidden first and shown again only for a non-empty notice; getNotice()
        // must not return null.
        emptyTextView.setVisibility(View.GONE);
        if (!groupLoadedEvent.getNotice().isEmpty()) {
            emptyTextView.setText(groupLoadedEvent.getNotice());
            emptyTextView.setVisibility(View.VISIBLE);
        }
    }

    private void updateAdapter() {
        // A new adapter is built on every change so that groups and ad stay consistent; false
        // keeps the existing item views instead of removing and recycling them.
        recyclerView.swapAdapter(new BoardGroupAdapter(getActivity(), boardGroups, competition, this, adResponse), false);
    }

    @Subscribe
    public void onLoadingBoardGroupFailed(LoadingBoardGroupFailedEvent groupFailedEvent) {
        // On failure the list keeps its previous contents; only the spinner and the superclass
        // state change.
        networkRequestFailed();
        hideLoadingView();
    }

    @Override
    public void onBoardGroupClicked(BoardGroup boardGroup) {
        // Phase and group names identify the table to open.
        startBoardDetailActivity(boardGroup.getPhaseName(), boardGroup.getGroupName());
    }

    public void startBoardDetailActivity(String phase, String group) {
        NavigationController navigationController = new NavigationController(getActivity(), getFragmentManager());
        // The detail screen is added on top with a back-stack entry, so Back returns to this list;
        // note that the group is passed before the phase.
        navigationController.deviceTypeContainer().boardDetail(competition, group, phase)
                .addToBackStack(true).add();
    }

    public void hideLoadingView() {
        swipeRefreshLayout.setRefreshing(false);
    }

}

/*
 * Shows the child competitions of one season competition in a two-column grid and opens a matching
 * screen when an entry is tapped. onCreate reads the competition from the arguments, and
 * onViewCreated sets up an empty adapter, the toolbar title and the logo. A pull or
 * onPerformRequest starts a load tagged with a fresh random request id. The results arrive as bus
 * events while the fragment is resumed; handlers drop events for any other id and replace the
 * adapter with rows built from the loaded data.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.orf.analytics.core.ORFAnalytics;
import at.orf.sport.fussball.R;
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
import at.orf.sport.fussball.service.SubcompetitionService;
import at.orf.sport.fussball.utils.Image;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.CustomSwipeToRefresh;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * One instance serves as the click listener for all three kinds of adapter rows, so every adapter
 * it creates is wired back to it.
 */
public class SubcompetitionFragment extends NetworkFragment implements BoardGroupClickListener, BestListClickListener, SeasonCompetitionClickListener {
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

    /**
     * Replaced as a whole on each successful load rather than updated in place.
     */
    private ResultsAdapter adapter;

    /**
     * Child competitions from the last successful load, null before it; findCompetition searches
     * this list by id.
     */
    private List<SeasonCompetition> seasonCompetitions;

    private SeasonCompetition competition;

    private static final String ARG_COMPETITION = "arg_competition";

    private ResultsBuilder builder;

    /**
     * Id of the most recent load; any event carrying a different id belongs to an older request
     * and is ignored.
     */
    private String requestId;

    @Inject
    SubcompetitionService subcompetitionService;

    /**
     * Taken from the analytics singleton in the constructor, not injected.
     */
    FussballAppTracker oewaTracker;

    private Bus bus;

    /**
     * The competition is wrapped with Parceler into the argument bundle, which the framework keeps
     * with the fragment, so onCreate can unwrap it after recreation too.
     */
    public static SubcompetitionFragment newInstance(SeasonCompetition competition) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_COMPETITION, Parcels.wrap(competition));
        SubcompetitionFragment fragment = new SubcompetitionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public SubcompetitionFragment() {
        oewaTracker = ORFAnalytics.Companion.getInstance().track(FussballAppTracker.class);
        bus = OttoBus.get();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must have been set, as newInstance does; with no arguments getArguments()
        // is null and this line throws.
        competition = Parcels.unwrap(getArguments().getParcelable(ARG_COMPETITION));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_board_group, container, false);
        // Fills the @BindView fields from the inflated view; the setup in onViewCreated relies on
        // them being set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreate has already run, so competition is available to the title and logo steps below.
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
                // Navigates back, passing this fragment's tag to identify the entry.
                new NavigationController(getActivity(), getFragmentManager()).goBack(getTag());
            }
        });
    }

    private void loadCompetitionIcon() {
        Image.load(
                getActivity(),
                competition.getCompetitionImagePath(),
                leagueLogoImageView
        );
    }

    private void setToolbarTitle() {
        titleTextView.setText(competition.getCompetitionName());
    }

    @Override
    public void onPerformRequest() {
        reloadSubCompetition();
    }

    /**
     * False while the adapter is still the empty one from initRecyclerView, true once a load has
     * produced at least one row.
     */
    @Override
    public boolean isContentVisbleToUser() {
        return recyclerView.getAdapter().getItemCount() > 0;
    }

    @Override
    public View getContentView() {
        return swipeRefreshLayout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, before onCreate, so subcompetitionService is set before any
        // request can use it; each attach builds a new component.
        DaggerAppComponent.builder()
                .appModule(new AppModule(context.getApplicationContext()))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bus events posted while the fragment is paused are not delivered to it.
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
        // For example, competition id 12 gives the category "league/detail/12".
        oewaTracker.trackCategory("league/detail/" + competition.getCompetitionId());
    }

    public void initRecyclerView() {
        adapter = new ResultsAdapter(recyclerView, getActivity(), new ArrayList<>());
        adapter.setBoardGroupClickListener(this);
        adapter.setBestListClickListener(this);
        adapter.setSeasonCompetitionClickListener(this);

        // Two spans per row: a TYPE_PHASE_HALF_LEFT item followed by a TYPE_PHASE_HALF_RIGHT item
        // take 1 span each and share a row, while any other type takes both spans.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the field rather than a captured value, so after updateAdapter swaps in a
                // new adapter, the lookup uses the new one.
                int viewType = adapter.getItemViewType(position);

                // these view types take half the row, all others the full width
                if (viewType == ResultListItem.TYPE_PHASE_HALF_RIGHT ||
                        viewType == ResultListItem.TYPE_PHASE_HALF_LEFT ||
                        viewType == ResultListItem.TYPE_BEST_LIST_RIGHT ||
                        viewType == ResultListItem.TYPE_BEST_LIST_LEFT ||
                        viewType == ResultListItem.TYPE_JUST_BACKGROUND) {
                    return 1;
                }

                return 2;
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        setOnRefreshListener();
    }

    public void setOnRefreshListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadSubCompetition();
            }
        });
    }

    private void reloadSubCompetition() {
        // A fresh id per reload makes responses to all earlier requests stale.
        requestId = UUID.randomUUID().toString();
        // Deferred through post, so the spinner is switched on from the view's message queue
        // rather than inside this call.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        subcompetitionService.loadSubcompetitions(competition.getCompetitionId(), requestId);
    }

    @Subscribe
    public void onSeasonCompetitionsLoaded(SeasonCompetitionsLoadedEvent event) {
        // requestId is null until the first reload, so any load event arriving before then is
        // ignored here.
        if (requestId == null || !requestId.equals(event.getRequestId())) {
            return;
        }
        // Reached only for the response to the latest request.
        networkRequestSucceeded();
        hideLoadingView();

        builder = new ResultsBuilder(event.getSeasonCompetition());
        // Kept so that board-group clicks can later be resolved to a full competition by
        // findCompetition.
        seasonCompetitions = event.getSeasonCompetitionsResponse().getSeasonCompetitions();
        updateAdapter();
    }

    private void updateAdapter() {
        // The listeners are set again because they belong to the adapter instance and the old
        // adapter is discarded.
        adapter = new ResultsAdapter(recyclerView, getActivity(), builder.build());
        adapter.setBoardGroupClickListener(this);
        adapter.setBestListClickListener(this);
        adapter.setSeasonCompetitionClickListener(this);
        // Passing false means the existing item views are not all recycled first, so the new
        // adapter can reuse them.
        recyclerView.swapAdapter(adapter, false);
    }

    @Subscribe
    public void onLoadingSeasonCompetitionsFailed(LoadingSeasonCompetitionsFailedEvent event) {
        // Uses the same filter as the success handler, so a failure of an older request leaves the
        // current state untouched.
        if (requestId == null || !requestId.equals(event.getRequestId())) {
            return;
        }
        networkRequestFailed();
        hideLoadingView();
    }

    @Override
    public void onBestListItemClicked(int competitionId, int phaseId, String phaseName, String groupName, String label, TabVisibility tabVisibility) {
        new NavigationController(getActivity(), getFragmentManager())
            .deviceTypeContainer()
            .bestList(competitionId, phaseId, phaseName, groupName, label, tabVisibility)
                .addToBackStack(true)
                .add();
    }

    @Override
    public void onSeasonCompetitionClicked(SeasonCompetition seasonCompetition) {
        // The checks run in order: for example, a tournament that also has sub-competitions opens
        // another subcompetition screen, and the plain board detail opens only when none of the
        // three flags is set.
        if (seasonCompetition.isHasSubCompetitions()) {
            startSubcomptetitionActivity(seasonCompetition);
        } else if (seasonCompetition.isTournament()){
            startBoardGroupActivity(seasonCompetition);
        } else if (seasonCompetition.isShowPhasesAndBestLists()) {
            startBoardSpecialActivity(seasonCompetition);
        } else {
            startBoardDetailActivity(seasonCompetition);
        }
    }

    @Override
    public void onBoardGroupClicked(BoardGroup boardGroup) {
        // A board group carries only a competition id, which is resolved against the loaded list
        // before navigating.
        startBoardDetailActivity(boardGroup.getPhaseName(), boardGroup.getGroupName(), boardGroup.getCompetitionId());
    }

    public void startBoardDetailActivity(String phaseName, String groupName, int competitionId) {
        new NavigationController(getActivity(), getFragmentManager())
                .deviceTypeContainer()
                .boardDetail(findCompetition(competitionId), groupName, phaseName)
                .addToBackStack(true)
                .add();
    }

    /**
     * Linear search of the last loaded list; the first match wins, and if no id matches, an empty
     * SeasonCompetition is passed on instead of null.
     */
    private SeasonCompetition findCompetition(int competitionId) {
        for (SeasonCompetition competition : seasonCompetitions) {
            if (competition.getCompetitionId() == competitionId) {
                return competition;
            }
        }
        return new SeasonCompetition();
    }

    /**
     * Null group and phase open the board detail for the competition as a whole rather than for
     * one group.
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

    public void hideLoadingView() {
        // Set directly, unlike the deferred start in reloadSubCompetition; both handlers call it
        // on success and on failure.
        swipeRefreshLayout.setRefreshing(false);
    }
}

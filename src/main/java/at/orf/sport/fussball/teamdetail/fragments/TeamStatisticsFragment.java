/*
 * Shows a team's statistics as a list, opens a player's detail screen when a player is tapped, and
 * opens a screen with more statistics when a group is expanded. It starts no request of its own.
 * While resumed, it takes team detail events from a shared Otto bus, keeps only those whose
 * request id equals the one in its arguments, rebuilds the adapter, toggles the empty state and
 * may finish a deferred tracking call. Both navigation handlers pick the target container the same
 * way, from the device type and the route this screen was reached by.
 */
package at.orf.sport.fussball.teamdetail.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.orf.analytics.core.ORFAnalytics;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.fragments.NetworkFragment;
import at.orf.sport.fussball.interfaces.MoreStatisticsClickListener;
import at.orf.sport.fussball.interfaces.PlayerClickListener;
import at.orf.sport.fussball.navigation.NavigationController;
import at.orf.sport.fussball.navigation.NavigationPaths;
import at.orf.sport.fussball.oewa.FussballAppTracker;
import at.orf.sport.fussball.teamdetail.adapters.StatisticsAdapter;
import at.orf.sport.fussball.teamdetail.events.LoadingTeamDetailFailedEvent;
import at.orf.sport.fussball.teamdetail.events.TeamDetailLoadedEvent;
import at.orf.sport.fussball.teamdetail.models.PersonOfTeamStatistics;
import at.orf.sport.fussball.teamdetail.models.StatisticsListItem;
import at.orf.sport.fussball.teamdetail.models.TeamInfo;
import at.orf.sport.fussball.util.DeviceType;
import at.orf.sport.fussball.utils.OttoBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class TeamStatisticsFragment extends NetworkFragment implements PlayerClickListener, MoreStatisticsClickListener {

    /**
     * Statistics rows from the last matching event, null until one arrives.
     */
    private List<StatisticsListItem> listItems;

    private StatisticsAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noData)
    ViewGroup noData;

    /**
     * Team info from the last matching event; its team id builds the tracking category.
     */
    private TeamInfo teamInfo;

    public static final String ARG_REQUEST_ID = "requestId";
    public static final String ARG_COMPETITION_ID = "arg_competition_id";
    public static final String ARG_SEASON_ID = "arg_season_id";
    public static final String ARG_COMPETITION_IMAGE_PATH = "arg_competition_image_path";
    public static final String NAVIGATION_FROM = "navigation_from";

    public String getRequestId() {
        return getArguments().getString(ARG_REQUEST_ID);
    }

    public int getNavigationFrom() {
        return getArguments().getInt(NAVIGATION_FROM);
    }

    public int getCompetitionId() {
        return getArguments().getInt(ARG_COMPETITION_ID);
    }

    public int getSeasonId() {
        return getArguments().getInt(ARG_SEASON_ID);
    }

    public String getCompetitionImagePath() {
        return getArguments().getString(ARG_COMPETITION_IMAGE_PATH);
    }

    /**
     * Every parameter goes into the arguments bundle; the getters read it back on each call, so
     * the values survive recreation from saved state.
     */
    public static TeamStatisticsFragment newInstance(String requestId, int competitionId, int seasonId, String competitionImagePath, int navigationFrom) {
        TeamStatisticsFragment fragment = new TeamStatisticsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COMPETITION_ID, competitionId);
        args.putInt(ARG_SEASON_ID, seasonId);
        args.putString(ARG_COMPETITION_IMAGE_PATH, competitionImagePath);
        args.putString(ARG_REQUEST_ID, requestId);
        args.putInt(NAVIGATION_FROM, navigationFrom);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Registered in onResume and unregistered in onPause, so only a resumed fragment receives
     * events.
     */
    private Bus bus = OttoBus.get();

    FussballAppTracker oewaTracker = ORFAnalytics.Companion.getInstance().track(FussballAppTracker.class);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_team_recycler, container, false);
        // Views are bound before onViewCreated runs initRecyclerView, which needs recyclerView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRecyclerView();
    }

    @Override
    public void onResumedAndVisibleAndConnected() {
        super.onResumedAndVisibleAndConnected();
        oewaTrackerCall();
    }

    /**
     * Runs the tracking call only if an earlier attempt was deferred, so a later reload does not
     * send it twice.
     */
    private void redoOewaTrackerCall() {
        if (isRedoOewaTrackerCall()) {
            oewaTrackerCall();
        }
    }

    /**
     * Team id 7 gives the category "team/7/statistics". With no team info or a team id of 0,
     * nothing is sent and the redo flag is set, so the next matching event repeats the call.
     */
    private void oewaTrackerCall() {
        if (teamInfo != null && teamInfo.getTeamId() != 0) {
            oewaTracker.trackCategory("team/" + teamInfo.getTeamId() + "/statistics");
            setRedoOewaTrackerCall(false);
        } else {
            setRedoOewaTrackerCall(true);
        }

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
    public void onPerformRequest() {

    }

    private void initRecyclerView() {
        // The fragment is passed twice: once as the player click listener and once as the
        // more-statistics listener.
        adapter = new StatisticsAdapter(getActivity(), new ArrayList<StatisticsListItem>(), this, this);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * A fresh adapter wraps the new list; with false, swapAdapter does not first recycle all
     * existing item views.
     */
    private synchronized void updateAdapter() {
        adapter = new StatisticsAdapter(getActivity(), listItems, this, this);
        recyclerView.swapAdapter(adapter, false);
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

    /**
     * Any rows hide noData and an empty list shows it; listItems must already be set here.
     */
    private void toggleNoData() {
        if (listItems.size() > 0) {
            hideNoData();
        } else {
            showNoData();
        }
    }

    private void hideNoData() {
        noData.setVisibility(View.GONE);
    }

    private void showNoData() {
        noData.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onTeamDetailLoaded(TeamDetailLoadedEvent event) {
        // The request id check drops events meant for other team detail screens that share the
        // bus.
        if (getRequestId().equals(event.getRequestId())) {
            teamInfo = event.getTeamInfo();
            listItems = event.getStatisticsListItems();
            // The adapter is swapped before the empty state is set, and tracking comes last, after
            // teamInfo is known.
            updateAdapter();

            toggleNoData();
            redoOewaTrackerCall();
        }
    }

    @Subscribe
    public void onLoadingTeamDetailFailed(LoadingTeamDetailFailedEvent event) {
        if (getRequestId().equals(event.getRequestId())) {

        }
    }

    @Override
    public void onPlayerClicked(int playerId) {
        NavigationController controller = new NavigationController(getActivity(), getActivity().getSupportFragmentManager());

        // On tablets, coming from match detail (the epg or front path) targets the main container
        // and any other route uses the secondary container; phones always use the main container.
        if (DeviceType.isTablet(getActivity())) {
            if (getNavigationFrom() == NavigationPaths.matchDetail.INSTANCE.getEpg() || getNavigationFrom() == NavigationPaths.matchDetail.INSTANCE.getFront()) {
                controller.mainContainer();
            } else {
                controller.secondaryContainer();
            }
        } else {
            controller.mainContainer();
        }

        // The player detail screen is added on top of this one and put on the back stack.
        controller.playerDetail(getCompetitionId(), getSeasonId(), playerId, getCompetitionImagePath()).addToBackStack(true).add();
    }

    @Override
    public void onMoreStatsClicked(List<PersonOfTeamStatistics>  personStatistics) {
        // Chooses the container with the same rules as onPlayerClicked.
        NavigationController controller = new NavigationController(getActivity(), getActivity().getSupportFragmentManager());

        if (DeviceType.isTablet(getActivity())) {
            if (getNavigationFrom() == NavigationPaths.matchDetail.INSTANCE.getEpg() || getNavigationFrom() == NavigationPaths.matchDetail.INSTANCE.getFront()) {
                controller.mainContainer();
            } else {
                controller.secondaryContainer();
            }
        } else {
            controller.mainContainer();
        }

        // The screen title is taken from the first entry, so personStatistics must hold at least
        // one element. The full list and this fragment's competition, season, image path and route
        // are passed on.
        controller.moreStatistics(personStatistics.get(0).getTitle(), personStatistics, getCompetitionId(), getSeasonId(), getCompetitionImagePath(), getNavigationFrom()).addToBackStack(true).add();
    }

    @Override
    public void onPlayerClicked(int playerId, int competitionId, int seasonId) {

    }
}

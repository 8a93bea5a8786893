/*
 * Shows a team's achievements as a list inside the team-detail tabs, without loading anything
 * itself. While resumed it listens on the event bus for a TeamDetailLoadedEvent whose request id
 * equals the one it was created with. From that event it takes the team info and achievement list,
 * swaps in a fresh adapter, and shows the no-data view when the list is empty. Page-view tracking
 * needs the team id, so a visit before the data arrives is marked for a retry that runs when the
 * data lands.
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
import at.orf.sport.fussball.oewa.FussballAppTracker;
import at.orf.sport.fussball.teamdetail.adapters.AchievementAdapter;
import at.orf.sport.fussball.teamdetail.events.LoadingTeamDetailFailedEvent;
import at.orf.sport.fussball.teamdetail.events.TeamDetailLoadedEvent;
import at.orf.sport.fussball.teamdetail.models.AchievementListItem;
import at.orf.sport.fussball.teamdetail.models.TeamInfo;
import at.orf.sport.fussball.utils.OttoBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class TeamAchievementFragment extends NetworkFragment {

    public static final String ARG_REQUEST_ID = "requestId";

    /**
     * Reads the id stored by newInstance; a fragment created any other way has no arguments, and
     * this call fails.
     */
    public String getRequestId() {
        return getArguments().getString(ARG_REQUEST_ID);
    }

    public static TeamAchievementFragment newInstance(final String requestId) {
        TeamAchievementFragment fragment = new TeamAchievementFragment();
        Bundle b = new Bundle();
        b.putString(ARG_REQUEST_ID, requestId);
        fragment.setArguments(b);
        return fragment;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.noData)
    ViewGroup noData;

    private Bus bus = OttoBus.get();
    private List<AchievementListItem> listItems;
    private AchievementAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private TeamInfo teamInfo;

    FussballAppTracker oewaTracker = ORFAnalytics.Companion.getInstance().track(FussballAppTracker.class);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_recycler, container, false);
        ButterKnife.bind(this, view);
        return view;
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
     * Sends the deferred page view only when an earlier attempt found no team info.
     */
    private void redoOewaTrackerCall() {
        if(isRedoOewaTrackerCall()){
            oewaTrackerCall();
        }
    }

    /**
     * Tracks only once the team id is known and nonzero; for example, id 42 gives the category
     * team/42/achievements and clears the retry flag. Otherwise it sets the flag, so
     * redoOewaTrackerCall sends the page view after the data arrives.
     */
    private void oewaTrackerCall(){
        if(teamInfo != null && teamInfo.getTeamId() != 0){
            oewaTracker.trackCategory("team/" + teamInfo.getTeamId() + "/achievements");
            setRedoOewaTrackerCall(false);
        }else{
            setRedoOewaTrackerCall(true);
        }
    }

    /**
     * Registered only while resumed, so events posted while paused are not delivered here.
     */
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
     * Neither a content view nor a request is used here; the data comes solely from the
     * TeamDetailLoadedEvent that the parent posts.
     */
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

    /**
     * Starts with an empty adapter so the list is attached before any data arrives.
     */
    private void initRecyclerView() {

        adapter = new AchievementAdapter(getActivity(), new ArrayList<>());
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces the adapter instead of changing its data; passing false keeps the existing item
     * views for the new adapter rather than recycling them all.
     */
    private synchronized void updateAdapter() {
        adapter = new AchievementAdapter(getActivity(), listItems);
        recyclerView.swapAdapter(adapter, false);
    }

    private void hideNoData() {
        noData.setVisibility(View.GONE);
    }

    private void showNoData() {
        noData.setVisibility(View.VISIBLE);
    }

    /**
     * Relies on listItems having just been set by onTeamDetailLoaded.
     */
    private void toggleNoData() {
        if (listItems.size() > 0) {
            hideNoData();
        } else {
            showNoData();
        }
    }

    @Subscribe
    public void onTeamDetailLoaded(TeamDetailLoadedEvent event) {
        // The parent gives one request id to all its tabs, so only events of this team's load are
        // accepted.
        if (getRequestId().equals(event.getRequestId())) {
            teamInfo = event.getTeamInfo();
            listItems = event.getAchievementListItems();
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
}

/*
 * Shows one player's last-match rows in a list that is filled only when a PlayerDetailLoadedEvent
 * arrives whose request id equals the one given to newInstance. onCreateView inflates and binds
 * the views, and onViewCreated installs an empty adapter so the list exists before any data. A
 * matching event stores the player and rows, swaps in a new adapter, toggles the no-data panel and
 * may record the page view. Tracking first runs in onResumedAndVisibleAndConnected; if no player
 * with a non-zero id is known yet, it sets the redo flag so the next matching event tracks
 * instead. Events are received only between onResume and onPause.
 */
package at.orf.sport.fussball.playerdetail.fragments;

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
import at.orf.sport.fussball.playerdetail.adapters.PlayerResultsAdapter;
import at.orf.sport.fussball.playerdetail.events.LoadingPlayerDetailFailedEvent;
import at.orf.sport.fussball.playerdetail.events.PlayerDetailLoadedEvent;
import at.orf.sport.fussball.playerdetail.models.PlayerInfo;
import at.orf.sport.fussball.playerdetail.models.PlayerResultListItem;
import at.orf.sport.fussball.utils.OttoBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab page listing the player's last matches; it does no loading of its own and fills its list
 * only from the parent's loaded event carrying its request id.
 */
public class PlayerLastMatchStatisticsFragment extends NetworkFragment {
    /**
     * Shared bus from OttoBus; this fragment is subscribed to it only while resumed.
     */
    private Bus bus = OttoBus.get();

    /**
     * Null until the first matching loaded event; oewaTrackerCall checks for null before reading
     * the id.
     */
    private PlayerInfo playerInfo;
    /**
     * Null until the first matching loaded event; toggleNoData is only called after this is
     * assigned.
     */
    private List<PlayerResultListItem> listItems;

    private PlayerResultsAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.noData)
    ViewGroup noData;

    /**
     * Key under which newInstance stores the request id and getRequestId reads it back.
     */
    public static final String ARG_REQUEST_ID = "requestId";

    FussballAppTracker oewaTracker = ORFAnalytics.Companion.getInstance().track(FussballAppTracker.class);

    @Override
    public void onPerformRequest() {

    }

    @Override
    public boolean isContentVisbleToUser() {
        return false;
    }

    @Override
    public View getContentView() {
        return null;
    }

    public String getRequestId() {
        // Needs the arguments Bundle set by newInstance; without it getArguments returns null and
        // this throws NullPointerException.
        return getArguments().getString(ARG_REQUEST_ID);
    }

    public static PlayerLastMatchStatisticsFragment newInstance(String requestId) {
        PlayerLastMatchStatisticsFragment fragment = new PlayerLastMatchStatisticsFragment();
        Bundle b = new Bundle();
        b.putString(ARG_REQUEST_ID, requestId);
        fragment.setArguments(b);
        return fragment;
    }

    public PlayerLastMatchStatisticsFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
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

        // Runs each time the page becomes resumed, visible and connected, so the page view is
        // recorded again after every return.
        oewaTrackerCall();
    }

    /**
     * Tracks only if an earlier oewaTrackerCall found no player; once a call succeeds the flag is
     * false, so a later event does not record the view twice.
     */
    private void redoOewaTrackerCall() {
        if (isRedoOewaTrackerCall()) {
            oewaTrackerCall();
        }
    }

    private void oewaTrackerCall() {
        // A player id of 0 counts as no player; for example, id 123 records the category
        // "player/123/lastmatches".
        if (playerInfo != null && playerInfo.getPersonId() != 0) {
            oewaTracker.trackCategory("player/" + playerInfo.getPersonId() + "/lastmatches");
            setRedoOewaTrackerCall(false);
        } else {
            setRedoOewaTrackerCall(true);
        }
    }

    private void initRecyclerView() {
        // Starts with an empty list so the recycler view has an adapter before data; the no-data
        // panel keeps its layout visibility until the first event.
        adapter = new PlayerResultsAdapter(getActivity(), new ArrayList<PlayerResultListItem>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * A new adapter is built for each load instead of updating the old one.
     */
    private synchronized void updateAdapter() {
        adapter = new PlayerResultsAdapter(getActivity(), listItems);
        recyclerView.swapAdapter(adapter, false);
    }

    /**
     * Registered only while resumed; the parent re-posts the loaded event when it first builds the
     * pager.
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

    private void toggleNoData() {
        if (listItems.size() > 0) {
            noData.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onPlayerDetailLoaded(PlayerDetailLoadedEvent event) {
        // Other player screens post on the same bus, so events for a different request id are
        // ignored.
        if (getRequestId().equals(event.getRequestId())) {
            playerInfo = event.getPlayerInfo();
            listItems = event.getPlayerResultListItemList();
            updateAdapter();

            // Must follow the assignment of listItems, which it reads; an empty list shows the
            // panel and a non-empty one hides it.
            toggleNoData();
            // Runs after playerInfo is set, so a view deferred for lack of data is recorded now.
            redoOewaTrackerCall();
        }
    }

    @Subscribe
    public void onLoadingPlayerDetailFailed(LoadingPlayerDetailFailedEvent event) {
        if (getRequestId().equals(event.getRequestId())) {

        }
    }
}

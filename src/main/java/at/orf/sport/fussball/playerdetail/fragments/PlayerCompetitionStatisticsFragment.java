/*
 * Shows one player's competition statistics as a tab inside the player detail pager. It starts no
 * request of its own. While resumed, it listens on the shared bus. When a PlayerDetailLoadedEvent
 * with its own request id arrives, it stores the PlayerInfo, schedules the statistics views to be
 * filled 300 ms later and sends any page-view track still pending. Tracking is also attempted on
 * each resumed-visible-connected callback. If the player info has not arrived by then, the redo
 * flag is set so the load handler tracks once the data is in.
 */
package at.orf.sport.fussball.playerdetail.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.orf.analytics.core.ORFAnalytics;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.fragments.NetworkFragment;
import at.orf.sport.fussball.oewa.FussballAppTracker;
import at.orf.sport.fussball.playerdetail.events.LoadingPlayerDetailFailedEvent;
import at.orf.sport.fussball.playerdetail.events.PlayerDetailLoadedEvent;
import at.orf.sport.fussball.playerdetail.models.PlayerInfo;
import at.orf.sport.fussball.playerdetail.view.PlayerHighlightStatisticsHolder;
import at.orf.sport.fussball.playerdetail.view.PlayerStatisticsHolder;
import at.orf.sport.fussball.utils.OttoBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class PlayerCompetitionStatisticsFragment extends NetworkFragment {
    /**
     * Shared bus, registered only between onResume and onPause, so events posted while this tab is
     * paused are not received.
     */
    private Bus bus = OttoBus.get();

    /**
     * Null until the first load event with a matching id; the redraw and the tracking path both
     * read it.
     */
    private PlayerInfo playerInfo;

    @BindView(R.id.rootLayout)
    ViewGroup rootLayout;

    @BindView(R.id.noData)
    ViewGroup noData;

    @BindView(R.id.statisticsLayout)
    ViewGroup statisticsLayout;

    @BindView(R.id.highlightStatisticsLayout)
    ViewGroup highlightStatisticsLayout;


    /**
     * Bundle key for the id that ties this tab to its parent's load; written by newInstance and
     * read back by getRequestId.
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


    /**
     * getArguments returns null for an instance not built through newInstance, and the getString
     * call then throws a NullPointerException.
     */
    public String getRequestId(){
        return getArguments().getString(ARG_REQUEST_ID);
    }

    public static PlayerCompetitionStatisticsFragment newInstance(String requestId) {
        PlayerCompetitionStatisticsFragment fragment = new PlayerCompetitionStatisticsFragment();
        Bundle b = new Bundle();
        b.putString(ARG_REQUEST_ID, requestId);
        fragment.setArguments(b);
        return fragment;
    }

    public PlayerCompetitionStatisticsFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout
                .fragment_player_compettion_stats, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResumedAndVisibleAndConnected() {
        // Tracks the page view each time this callback fires; before any data exists it only sets
        // the redo flag.
        super.onResumedAndVisibleAndConnected();

        oewaTrackerCall();
    }

    /**
     * Sends the track only if an earlier attempt found no player data, so a load event after a
     * successful track does not count the page twice.
     */
    private void redoOewaTrackerCall() {
        if (isRedoOewaTrackerCall()){
            oewaTrackerCall();
        }
    }

    /**
     * The category path is built from the person id: id 123 gives
     * player/123/competitionstatistics. A null player or an id of 0 counts as missing data and
     * sets the redo flag instead.
     */
    private void oewaTrackerCall() {
        if (playerInfo != null && playerInfo.getPersonId() != 0) {
            oewaTracker.trackCategory("player/" + playerInfo.getPersonId() +"/competitionstatistics");
            setRedoOewaTrackerCall(false);
        } else {
            setRedoOewaTrackerCall(true);
        }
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
     * Queues the redraw on rootLayout's message queue 300 ms later; the caller ignores the boolean
     * postDelayed returns.
     */
    private boolean updateUiDelayed() {
        return rootLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateUi();
            }
        }, 300);
    }

    private void updateUi() {
        // Skips the redraw if the fragment is no longer added when the delayed runnable finally
        // runs.
        if (isAdded()) {
            addStatisticHighlight();
            addStatistics();
        }
    }


    /**
     * Binds and shows the highlight section when competition statistics exist, otherwise hides it
     * and shows noData. addStatistics decides on the same flag, so both sections and noData agree.
     */
    private void addStatisticHighlight() {
        if (playerInfo.hasCompetitionStatistics()) {
            new PlayerHighlightStatisticsHolder(highlightStatisticsLayout).bind(playerInfo.getCompetitionStatistics());
            highlightStatisticsLayout.setVisibility(View.VISIBLE);
            hideNoData();
        } else {
            highlightStatisticsLayout.setVisibility(View.GONE);
            showNoData();
        }
    }

    private void addStatistics() {

        if (playerInfo.hasCompetitionStatistics()) {
            new PlayerStatisticsHolder(statisticsLayout).bind(playerInfo.getCompetitionStatistics());
            statisticsLayout.setVisibility(View.VISIBLE);
            hideNoData();
        } else {
            statisticsLayout.setVisibility(View.GONE);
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
    public void onPlayerDetailLoaded(PlayerDetailLoadedEvent event) {
        // Drops events carrying another request id. playerInfo must be set before the delayed
        // redraw and the redo check, because both read it.
        if (getRequestId().equals(event.getRequestId())) {
            playerInfo = event.getPlayerInfo();
            updateUiDelayed();
            redoOewaTrackerCall();
        }
    }

    @Subscribe
    public void onLoadingPlayerDetailFailed(LoadingPlayerDetailFailedEvent event) {
        if (getRequestId().equals(event.getRequestId())) {

        }
    }
}

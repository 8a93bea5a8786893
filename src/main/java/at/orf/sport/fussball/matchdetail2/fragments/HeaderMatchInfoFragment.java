/*
 * Shows the header for one match and handles its team and livestream taps. It listens on the
 * shared bus only while resumed; a loaded event whose request id equals this fragment's match id
 * stores the MatchInfo and redraws 300 ms later through the root view. The redraw builds a header
 * holder in match-detail active mode and binds it. A team tap opens team detail in a container
 * chosen by device type and origin, and a livestream tap starts the video player.
 */
package at.orf.sport.fussball.matchdetail2.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.percentlayout.widget.PercentRelativeLayout;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.events.LoadingMatchDetailFailedEvent;
import at.orf.sport.fussball.events.MatchDetailLoadedEvent;
import at.orf.sport.fussball.fragments.BaseFragment;
import at.orf.sport.fussball.interfaces.LivestreamClickListener;
import at.orf.sport.fussball.interfaces.MatchDetailClickListener;
import at.orf.sport.fussball.interfaces.TeamAndPersonClickListener;
import at.orf.sport.fussball.matchdetail2.view.MatchHeaderHolder;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.navigation.NavigationController;
import at.orf.sport.fussball.navigation.NavigationPaths;
import at.orf.sport.fussball.util.DeviceType;
import at.orf.sport.fussball.utils.Logger;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.videoplayer.VideoActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class HeaderMatchInfoFragment extends BaseFragment implements MatchDetailClickListener, TeamAndPersonClickListener, LivestreamClickListener {

    public static final String ARG_MATCH_ID = "matchId";
    public static final String NAVIGATION_FROM = "navigation_from";

    @BindView(R.id.rootLayout)
    PercentRelativeLayout rootLayout;

    /**
     * Null until the first matching event; a later event with null data leaves the old header on
     * screen because addMatchInfo then does nothing.
     */
    private MatchInfo matchInfo;

    private final Bus bus = OttoBus.get();

    public int getMatchId() {
        return (getArguments().getInt(ARG_MATCH_ID));
    }

    public int getNavigationFrom() {
        return (getArguments().getInt(NAVIGATION_FROM));
    }

    /**
     * Keeps both values in the arguments Bundle so they survive the platform re-creating the
     * fragment; getMatchId and getNavigationFrom read them back.
     */
    public static HeaderMatchInfoFragment newInstance(int matchId, int navigationFrom) {

        HeaderMatchInfoFragment fragment = new HeaderMatchInfoFragment();
        Bundle args = new Bundle();

        args.putInt(ARG_MATCH_ID, matchId);
        args.putInt(NAVIGATION_FROM, navigationFrom);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_header_match_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so events posted while paused do not reach this fragment
        // until a later event arrives.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    private void updateUi() {
        if (isAdded()) {
            addMatchInfo();
        }
    }


    private void addMatchInfo() {
        if (matchInfo != null) {
            // A new holder is built on every redraw, with this fragment as all three of its
            // callback targets; active mode is set before bind.
            MatchHeaderHolder matchHeaderHolder = new MatchHeaderHolder(rootLayout, false, this, this, this);
            matchHeaderHolder.matchDetailActiveMode();
            matchHeaderHolder.bind(matchInfo);
        }
    }

    public void onMatchDetailClicked(MatchInfo matchInfo) {
    }

    private boolean updateUiDelayed() {
        return rootLayout.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        updateUi();
                    }
                }, 300);
    }

    @Subscribe
    public void onMatchDetailLoaded(final MatchDetailLoadedEvent event) {
        // Unlike the general info fragment, null data still queues a redraw, which then draws
        // nothing.
        if (getMatchId() == event.getRequestId()) {
            matchInfo = event.getMatchInfo();
            updateUiDelayed();
        }
    }

    @Subscribe
    public void onLoadingMatchDetailFailed(final LoadingMatchDetailFailedEvent event) {
        if (getMatchId() == event.getRequestId()) {
        }
    }

    @Override
    public void onPersonClicked(final int personId) {
    }

    @Override
    public void onTeamClicked(final int targetId) {
    }

    @Override
    public void onTeamClickedEvent(final int targetId, final int competitionId, final int seasonId) {
        // Team detail opens only when the match says such details exist. Nothing opens while
        // matchInfo is not loaded.
        if (matchInfo != null && matchInfo.isHasTeamOrPersonDetails()) {
            NavigationController navigationController = new NavigationController(getActivity(), getActivity().getSupportFragmentManager());
            if (DeviceType.isTablet(getActivity())) {
                // On tablets, coming from the getEpg or getFront path uses the main container and
                // any other origin the secondary one; phones always use the main container.
                if (getNavigationFrom() == NavigationPaths.matchDetail.INSTANCE.getEpg() || getNavigationFrom() == NavigationPaths.matchDetail.INSTANCE.getFront()) {
                    navigationController.mainContainer();
                } else {
                    navigationController.secondaryContainer();
                }
            } else {
                navigationController.mainContainer();
            }
            // Competition and season come from the click arguments, not from matchInfo, and the
            // origin value is passed on to team detail.
            navigationController.teamDetail(competitionId, seasonId, targetId, matchInfo.getCompetitionImagePath(), getNavigationFrom()).addToBackStack(true).add();
        }
    }

    @Override
    public void livestreamClicked(long episodeId) {
        Logger.log("episodeId: '" + episodeId + "'");
        // The long id is narrowed to int, so values outside int range wrap around.
        VideoActivity.Companion.startWithLivestream(getActivity(), (int) episodeId);
    }
}

/*
 * Shows one competition's special event page from data handed in, without any network call.
 * newInstance stores the competition as a Parcels-wrapped argument and onCreate unwraps it.
 * onViewCreated sets up a two-column grid with an empty adapter, and onPerformRequest builds the
 * items with ResultsBuilder and swaps in a new ResultsAdapter that sends group and best-list taps
 * back here. Each time the page is resumed, visible and connected, a category is reported to the
 * analytics tracker, and taps open board detail or best list pages on the back stack.
 */
package at.orf.sport.fussball.board.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.orf.analytics.core.ORFAnalytics;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.board.adapters.ResultsAdapter;
import at.orf.sport.fussball.board.adapters.ResultsBuilder;
import at.orf.sport.fussball.board.models.ResultListItem;
import at.orf.sport.fussball.board.models.TabVisibility;
import at.orf.sport.fussball.fragments.NetworkFragment;
import at.orf.sport.fussball.interfaces.BestListClickListener;
import at.orf.sport.fussball.interfaces.BoardGroupClickListener;
import at.orf.sport.fussball.models.BoardGroup;
import at.orf.sport.fussball.models.SeasonCompetition;
import at.orf.sport.fussball.navigation.NavigationController;
import at.orf.sport.fussball.oewa.FussballAppTracker;
import at.orf.sport.fussball.views.CustomSwipeToRefresh;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;

import org.parceler.Parcels;

/**
 * Special event page of one competition: its title, its phases and its best lists, built with
 * ResultsBuilder from the competition the board already loaded. Nothing is fetched here.
 */
public class BoardSpecialFragment extends NetworkFragment implements BoardGroupClickListener, BestListClickListener {

    /**
     * Bundle key under which newInstance stores the competition for onCreate.
     */
    private static final String ARG_COMPETITION = "arg_competition";

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mSwipeRefreshLayout)
    CustomSwipeToRefresh mSwipeRefreshLayout;

    /**
     * A proxy from ORFAnalytics: each call is forwarded to every binding registered for
     * FussballAppTracker at the moment of the call, in registration order, and does nothing when
     * none is registered.
     */
    FussballAppTracker oewaTracker = ORFAnalytics.Companion.getInstance().track(FussballAppTracker.class);

    /**
     * Restored from the arguments in onCreate, so it is set before any view or tracking callback
     * reads it.
     */
    private SeasonCompetition competition;
    private ResultsAdapter adapter;

    public static BoardSpecialFragment newInstance(SeasonCompetition competition) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_COMPETITION, Parcels.wrap(competition));
        BoardSpecialFragment fragment = new BoardSpecialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        competition = Parcels.unwrap(getArguments().getParcelable(ARG_COMPETITION));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_board_special, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                performRequest();
            }
        });
    }

    private void initRecyclerView() {
        // Starts empty and without click listeners; until onPerformRequest replaces it,
        // isContentVisbleToUser answers false.
        adapter = new ResultsAdapter(mRecyclerView, getActivity(), new ArrayList<>());
        // Two spans per row: half-width items take one span so two sit side by side, and every
        // other type takes both.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // The lookup reads the adapter field on each call rather than holding this first adapter,
        // so spans follow whichever adapter onPerformRequest installed last.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Same half-row types as the board overview: phases left/right, best lists and
                // the filler.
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
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onResumedAndVisibleAndConnected() {
        super.onResumedAndVisibleAndConnected();
        // Reported on each such callback; for competition id 12 the category is
        // "league/detail/12".
        oewaTracker.trackCategory("league/detail/" + competition.getCompetitionId());
    }

    /**
     * The phases and best lists came with the competition, so a request just rebuilds the list.
     */
    @Override
    public void onPerformRequest() {
        // The builder sees only this competition, wrapped in a one-element list.
        ResultsBuilder builder = new ResultsBuilder(Collections.singletonList(competition));
        builder.setAlwaysShowSpecialEvenBlock(true);
        adapter = new ResultsAdapter(mRecyclerView, getActivity(), builder.build());
        adapter.setBoardGroupClickListener(this);
        adapter.setBestListClickListener(this);
        // With false, RecyclerView keeps the views already on screen instead of recycling them all
        // first; the new adapter carries the click listeners.
        mRecyclerView.swapAdapter(adapter, false);
        // Nothing is loaded, so the spinner stops and the request counts as successful at once.
        mSwipeRefreshLayout.setRefreshing(false);
        networkRequestSucceeded();
    }

    @Override
    public boolean isContentVisbleToUser() {
        // True only once onPerformRequest has installed an adapter with at least one item.
        return mRecyclerView.getAdapter().getItemCount() > 0;
    }

    @Override
    public View getContentView() {
        return mSwipeRefreshLayout;
    }

    @Override
    public void onBoardGroupClicked(BoardGroup boardGroup) {
        // Opens the board detail of this competition for the tapped group and phase names, added
        // on top with a back stack entry.
        new NavigationController(getActivity(), getFragmentManager())
                .deviceTypeContainer()
                .boardDetail(competition, boardGroup.getGroupName(), boardGroup.getPhaseName())
                .addToBackStack(true)
                .add();
    }

    @Override
    public void onBestListItemClicked(int competitionId, int seasonId, String key, String title, String competitionImage, TabVisibility tabVisibility) {
        // The tapped best list's values are passed on unchanged.
        new NavigationController(getActivity(), getFragmentManager())
                .deviceTypeContainer()
                .bestList(competitionId, seasonId, key, title, competitionImage, tabVisibility)
                .addToBackStack(true)
                .add();
    }
}

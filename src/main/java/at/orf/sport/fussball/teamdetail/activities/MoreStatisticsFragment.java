/*
 * Shows a player statistics list passed in the arguments, under a toolbar with a title and the
 * competition logo, and opens a player detail page when a row is clicked. The arguments bundle is
 * the only source of the title, ids, image path and stats; nothing is written to saved state.
 * onPlayerClicked picks a target container from the device type and the screen this fragment was
 * reached from, then adds the player detail page to the back stack. The bus and the offline panel
 * stay registered only between onResume and onPause.
 */
package at.orf.sport.fussball.teamdetail.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.fragments.BaseFragment;
import at.orf.sport.fussball.interfaces.PlayerClickListener;
import at.orf.sport.fussball.navigation.NavigationController;
import at.orf.sport.fussball.navigation.NavigationPaths;
import at.orf.sport.fussball.teamdetail.adapters.StatisticsAdapter;
import at.orf.sport.fussball.teamdetail.models.PersonOfTeamStatistics;
import at.orf.sport.fussball.teamdetail.models.StatisticsListItem;
import at.orf.sport.fussball.util.DeviceType;
import at.orf.sport.fussball.utils.Image;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.OfflinePanel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class MoreStatisticsFragment extends BaseFragment implements PlayerClickListener {

    public static final String ARG_STATS = "extra_stats_key";
    public static final String ARG_TITLE = "arg_title";
    public static final String ARG_COMPETITION_ID = "arg_competition_id";
    /**
     * The stored value is compared with NavigationPaths values in onPlayerClicked to choose a
     * container.
     */
    public static final String NAVIGATION_FROM = "navigation_from";
    public static final String ARG_SEASON_ID = "arg_season_id";
    public static final String ARG_COMPETITION_IMAGE_PATH = "arg_competition_image_path";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.leagueLogo)
    ImageView leagueLogo;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in onViewCreated and used in onResume and onPause, so the view must exist before the
     * fragment resumes.
     */
    private OfflinePanel offlinePanel;
    private Bus bus = OttoBus.get();

    private StatisticsAdapter adapter;
    /**
     * Unwrapped afresh from the arguments each time the view is created.
     */
    private List<PersonOfTeamStatistics> stats;

    public String getTitleString() {
        return getArguments().getString(ARG_TITLE);
    }

    public int getCompetitionId() {
        return getArguments().getInt(ARG_COMPETITION_ID);
    }

    public int getSeasonId() {
        return getArguments().getInt(ARG_SEASON_ID);
    }

    public int getNavigationFrom() {
        return getArguments().getInt(NAVIGATION_FROM);
    }

    public String getCompetitionImagePath() {
        return getArguments().getString(ARG_COMPETITION_IMAGE_PATH);
    }

    public static MoreStatisticsFragment newInstance(String title,
                                                     List<PersonOfTeamStatistics> stats,
                                                     int competitionId,
                                                     int seasonId,
                                                     String competitionImagePath,
                                                     int navigationFrom) {
        MoreStatisticsFragment fragment = new MoreStatisticsFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        bundle.putInt(ARG_COMPETITION_ID, competitionId);
        // The stats list is wrapped with Parceler, and onViewCreated unwraps it again.
        bundle.putParcelable(ARG_STATS, Parcels.wrap(stats));
        bundle.putInt(ARG_SEASON_ID, seasonId);
        bundle.putInt(NAVIGATION_FROM, navigationFrom);
        bundle.putString(ARG_COMPETITION_IMAGE_PATH, competitionImagePath);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_recycler, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initRecyclerView, which iterates stats; a null list there would throw.
        stats = Parcels.unwrap(getArguments().getParcelable(ARG_STATS));
        setUpToolbar();
        setTitle();
        loadCompetitionImage();
        setUpOfflinePresenter();
        setTitle();
        loadCompetitionImage();
        initRecyclerView();
    }

    private void setUpToolbar() {
        toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_white_24);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new NavigationController(getActivity(), getFragmentManager()).goBack(getTag());
            }
        });
    }

    private void initRecyclerView() {
        List<StatisticsListItem> items = new ArrayList<>();
        for (PersonOfTeamStatistics item : stats) {
            // Each entry is wrapped with the same constant second argument.
            items.add(new StatisticsListItem(item, 2));
        }

        // The fragment is passed as the click listener, so row clicks come back to
        // onPlayerClicked.
        adapter = new StatisticsAdapter(getActivity(), items, this, null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void loadCompetitionImage() {
        Image.load(leagueLogo.getContext(), getArguments().getString(ARG_COMPETITION_IMAGE_PATH), leagueLogo);
    }

    private void setTitle() {
        title.setText(getTitleString());
    }

    private void setUpOfflinePresenter() {
        // Attached to the activity's content view rather than to this fragment's own layout.
        offlinePanel = new OfflinePanel(getActivity(), getActivity().findViewById(android.R.id.content));
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
        offlinePanel.register();

    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
        offlinePanel.unregister();
    }

    @Override
    public void onPlayerClicked(int personId) {
        // Uses the activity's support fragment manager, unlike the toolbar's back action, which
        // uses getFragmentManager.
        NavigationController navigationController = new NavigationController(getActivity(), getActivity().getSupportFragmentManager());
        // On tablets, arriving from either match-detail path (EPG or front) targets the main
        // container and anything else the secondary one; phones always use the main container.
        if (DeviceType.isTablet(getActivity())) {
            if (getNavigationFrom() == NavigationPaths.matchDetail.INSTANCE.getEpg() ||
                    getNavigationFrom() == NavigationPaths.matchDetail.INSTANCE.getFront()) {
                navigationController.mainContainer();
            } else {
                navigationController.secondaryContainer();
            }
        } else {
            navigationController.mainContainer();
        }
        // Competition, season and image path come from the arguments, and the person id comes from
        // the clicked row.
        navigationController.playerDetail(getCompetitionId(),
                getSeasonId(),
                personId,
                getCompetitionImagePath())
                .addToBackStack(true)
                .add();
    }

    /**
     * The three-argument click variant is deliberately a no-op here.
     */
    @Override
    public void onPlayerClicked(int playerId, int teamId, int competitionId) {

    }
}

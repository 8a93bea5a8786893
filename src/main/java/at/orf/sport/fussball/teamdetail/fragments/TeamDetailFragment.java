/*
 * Shows a team's detail screen: a header, the league logo, and a tab pager for squad, achievements
 * and statistics. A load asks TeamDetailService for the data under a request id and shows the
 * refresh spinner. The result comes back as a TeamDetailLoadedEvent or
 * LoadingTeamDetailFailedEvent on the event bus, which this fragment hears only while resumed. On
 * the first success it binds the header, builds the tabs from the team's tab visibility and
 * reposts the event; the child tabs accept it because they were created with the same request id.
 * Swipe to refresh works only while the app bar is fully expanded.
 */
package at.orf.sport.fussball.teamdetail.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.ad.AdService;
import at.orf.sport.fussball.di.AppModule;
import at.orf.sport.fussball.di.DaggerAppComponent;
import at.orf.sport.fussball.fragments.NetworkFragment;
import at.orf.sport.fussball.navigation.NavigationController;
import at.orf.sport.fussball.teamdetail.events.LoadingTeamDetailFailedEvent;
import at.orf.sport.fussball.teamdetail.events.TeamDetailLoadedEvent;
import at.orf.sport.fussball.teamdetail.models.AchievementListItem;
import at.orf.sport.fussball.teamdetail.models.SquadListItem;
import at.orf.sport.fussball.teamdetail.models.StatisticsListItem;
import at.orf.sport.fussball.teamdetail.models.TeamInfo;
import at.orf.sport.fussball.teamdetail.models.TeamTabVisibility;
import at.orf.sport.fussball.teamdetail.services.TeamDetailService;
import at.orf.sport.fussball.teamdetail.view.PlayerHeaderHolder;
import at.orf.sport.fussball.utils.Image;
import at.orf.sport.fussball.utils.OttoBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class TeamDetailFragment extends NetworkFragment {
    public static final String ARG_COMPETITION_ID = "arg_competition_id";
    public static final String ARG_SEASON_ID = "arg_season_id";
    public static final String NAVIGATION_FROM = "navigation_from";
    /**
     * Stored under the key arg_person_id although it holds the team id; getTeamId reads this same
     * key.
     */
    public static final String ARG_TEAM_ID = "arg_person_id";
    public static final String ARG_COMPETITION_IMAGE_PATH = "arg_competition_image_path";

    /**
     * The arguments come from newInstance; a missing int key reads as 0.
     */
    public int getCompetitionId() {
        return getArguments().getInt(ARG_COMPETITION_ID);
    }

    public int getSeasonId() {
        return getArguments().getInt(ARG_SEASON_ID);
    }

    public int getTeamId() {
        return getArguments().getInt(ARG_TEAM_ID);
    }

    public String getCompetitionImagePath()
    {
        return getArguments().getString(ARG_COMPETITION_IMAGE_PATH);
    }

    public int getNavigationFrom() {
        return getArguments().getInt(NAVIGATION_FROM);
    }

    public static TeamDetailFragment newInstance(int competitionId, int seasonId, int teamId, String competitionImagePath, int navigationFrom) {
        TeamDetailFragment fragment = new TeamDetailFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_COMPETITION_ID, competitionId);
        b.putInt(ARG_SEASON_ID, seasonId);
        b.putInt(NAVIGATION_FROM, navigationFrom);
        b.putInt(ARG_TEAM_ID, teamId);
        b.putString(ARG_COMPETITION_IMAGE_PATH, competitionImagePath);
        fragment.setArguments(b);
        return fragment;
    }

    @BindView(R.id.playerHeaderLayout)
    View playerHeaderLayout;

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.leagueLogo)
    ImageView leagueLogo;

    @BindView(R.id.title)
    TextView title;

    /**
     * Filled in onAttach through the Dagger component.
     */
    @Inject
    TeamDetailService playerDetailService;

    @Inject
    AdService adService;

    private TeamInfo teamInfo;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeToRefreshLayout;

    private Bus bus = OttoBus.get();
    private String requestId;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    private int currentPosition = 0;
    private PagerAdapter adapter;
    private List<SquadListItem> squadListItems;
    private List<AchievementListItem> achievementListItems;
    private List<StatisticsListItem> statisticsListItems;

    @Override
    public boolean shouldReloadFrequently()
    {
        return false;
    }

    /**
     * Becomes true once a load has succeeded, since teamInfo is set only by
     * onTeamDetailLoadedEvent.
     */
    @Override
    public boolean isContentVisbleToUser() {
        return teamInfo != null;
    }

    @Override
    public View getContentView() {
        return swipeToRefreshLayout;
    }

    @Override
    public void onPerformRequest() {
        reloadPlayerDetails();
    }

    @Override
    public void onReload() {
        reloadPlayerDetails();
    }

    private void reloadPlayerDetails()
    {
        // Until the tab pager is built, each load gets a new id, so replies to an earlier load are
        // ignored once a reload starts. Once the child tabs exist they hold the id, so it is kept.
        if (adapter == null) {
            requestId = UUID.randomUUID().toString();
        }
        // Posted to the view's queue, so the spinner is switched on from the view's own message
        // loop even when the load starts during view setup.
        swipeToRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToRefreshLayout.setRefreshing(true);
            }
        });

        // Nothing is returned here; the result comes back on the bus tagged with requestId.
        playerDetailService.loadTeamDetail(getCompetitionId(), getSeasonId(), getTeamId(), requestId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAppBarLayout();
        setOnRefreshListener();
        setUpToolbar();
        setTitle();
        loadCompetitionImage();
    }

    private void setUpToolbar() {
        toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_white_24);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationController navigationController = new NavigationController(getActivity(), getFragmentManager());
                navigationController.goBack(getTag());
            }
        });
    }

    private void loadCompetitionImage()
    {
        // The image path comes from the arguments, so the logo shows before any data loads.
        Image.load(leagueLogo.getContext(), getCompetitionImagePath(), leagueLogo);
    }

    private void setTitle() {
        title.setText(R.string.team_detail_header);
    }

    /**
     * Injection runs on attach, before the view exists, so the service is ready by the time a
     * request is performed.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerAppComponent.builder()
                .appModule(new AppModule(context.getApplicationContext()))
                .build()
                .inject(this);
    }

    /**
     * Bus registration spans resume to pause, so the result of a load that finishes while paused
     * is lost, and isContentVisbleToUser stays false until a later load succeeds.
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
     * Marks success and stops the spinner before storing the data. The header and tabs are then
     * built from the stored fields, and setupViewPager reads teamInfo's tab visibility, so
     * teamInfo must be set first.
     */
    @Subscribe
    public void onTeamDetailLoadedEvent(TeamDetailLoadedEvent event) {
        if (requestId.equals(event.getRequestId())) {
            networkRequestSucceeded();
            hideLoadingView();
            teamInfo = event.getTeamInfo();
            squadListItems = event.getSquadListItems();
            achievementListItems = event.getAchievementListItems();
            statisticsListItems = event.getStatisticsListItems();
            addHeader();
            setupViewPager(teamInfo.getTeamTabVisibility());
        }
    }

    private void addHeader() {
        if (teamInfo != null) {
            PlayerHeaderHolder playerHeaderHolder = new PlayerHeaderHolder(playerHeaderLayout);
            playerHeaderHolder.bind(teamInfo);
        }
    }

    /**
     * Only a failure of the current request stops the spinner; failures of older requests are
     * ignored.
     */
    @Subscribe
    public void onLoadingTeamDetailFailed(LoadingTeamDetailFailedEvent event) {
        if (requestId.equals(event.getRequestId())) {
            networkRequestFailed();
            hideLoadingView();
        }
    }

    public void hideLoadingView() {
        swipeToRefreshLayout.setRefreshing(false);
    }

    /**
     * A swipe goes through NetworkFragment's performRequest rather than straight to
     * reloadPlayerDetails.
     */
    public void setOnRefreshListener() {
        swipeToRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                performRequest();
            }
        });
    }

    /**
     * Offset 0 means the app bar is fully expanded. Any other offset, for example -120 while
     * collapsing, disables swipe refresh, so a pull is not taken as a refresh while the header is
     * collapsed.
     */
    private void setupAppBarLayout() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (i == 0) {
                    swipeToRefreshLayout.setEnabled(true);
                } else {
                    swipeToRefreshLayout.setEnabled(false);
                }
            }
        });
    }

    public void setupViewPager(TeamTabVisibility visibility) {
	    // Built only on the first load for each view; later loads do not rebuild the tabs even if
	    // tab visibility has changed.
	    if (viewPager.getAdapter() == null)
        {
            // The child fragments are created here and capture the current requestId.
            adapter = new PagerAdapter(getChildFragmentManager(), getActivity(), visibility);
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
            // All tabs are kept alive; for example, three tabs give a limit of three, so swiping
            // never destroys and recreates a tab fragment.
            viewPager.setOffscreenPageLimit(adapter.getCount());
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    setCurrentPosition(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            // This fragment is registered too and receives this repost. Because the pager adapter
            // is now set, the handler's second call to setupViewPager skips this block, so the
            // repost does not loop. The tabs get the same lists and request id.
            bus.post(new TeamDetailLoadedEvent(teamInfo, squadListItems, achievementListItems, statisticsListItems, requestId));
        }
    }

    /**
     * Returns true for every item, so no item reaches other handlers; the home item closes the
     * whole activity.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            getActivity().finish();
        }

        return true;
    }

    /**
     * Keeps titles and fragments in two lists filled in the same order (squad, achievements,
     * statistics), with hidden tabs left out. Positions therefore shift: without achievements,
     * statistics is at position 1.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {
        private Context context;
        private ArrayList<String> tabTitles = new ArrayList<>();
        private ArrayList<Fragment> fragments = new ArrayList<>();
        private final CalligraphyTypefaceDecorator typefaceDecorator;

        private TeamTabVisibility tabs;

        public PagerAdapter(FragmentManager fm, Context c, TeamTabVisibility tabs) {
            super(fm);
            // The tabs are decided once, in the constructor, from the visibility given at the
            // first load.
            this.context = c;
            this.tabs = tabs;
            typefaceDecorator = new CalligraphyTypefaceDecorator(context, "fonts/orf_universalsc_tx_a_cdrg.ttf");
            initTitlesAndFragments();
        }

        public void initTitlesAndFragments() {

            if (tabs.isHasSquad()) {
                tabTitles.add(new String(context
                        .getResources()
                        .getString(R.string.team_detail_tab1)));
                // The squad and statistics tabs also get competition, season, image path and
                // navigation origin; the achievements tab needs only the request id.
                fragments.add(TeamSquadFragment.newInstance(requestId, getCompetitionId(), getSeasonId(), getCompetitionImagePath(), getNavigationFrom()));
            }

            if (tabs.isHasAchievements()) {
                tabTitles.add(new String(context
                        .getResources()
                        .getString(R.string.team_detail_tab2)));
                fragments.add(TeamAchievementFragment.newInstance(requestId));
            }

            if (tabs.isHasStatistics()) {
                tabTitles.add(new String(context
                        .getResources()
                        .getString(R.string.team_detail_tab3)));
                fragments.add(TeamStatisticsFragment.newInstance(requestId, getCompetitionId(), getSeasonId(), getCompetitionImagePath(), getNavigationFrom()));
            }
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Each request for a title builds a new span over the stored title.
            return typefaceDecorator.decorate(tabTitles.get(position));
        }
    }

    /**
     * Loads the typeface from assets once per pager adapter and wraps any text in a span covering
     * its full length; for example, a 5-character title gets a span from 0 to 5.
     */
    private class CalligraphyTypefaceDecorator {

        private Typeface typeface;

        public CalligraphyTypefaceDecorator(Context context, String typefacePath) {
            typeface = Typeface.createFromAsset(context.getAssets(), typefacePath);
        }

        public CharSequence decorate(CharSequence text) {
            CalligraphyTypefaceSpan typefaceSpan = new CalligraphyTypefaceSpan(typeface);
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            ssb.setSpan(typefaceSpan, 0, text.length(), 0);
            return ssb;
        }
    }

    /**
     * Updated by the pager's page listener on each page selection.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}

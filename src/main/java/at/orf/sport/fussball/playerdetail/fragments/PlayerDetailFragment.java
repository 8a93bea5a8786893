/*
 * Shows a player's detail screen: a toolbar with the competition logo, a header, and a tab pager
 * whose tabs depend on the player's data. A load asks PlayerDetailService for the player under a
 * request id. When the matching PlayerDetailLoadedEvent arrives over the bus, the fragment stores
 * the data and binds the header. On the first success only, it also builds the pager and re-posts
 * the event for the new tab fragments, which carry the same id. A failure event stops the refresh
 * spinner. Pull-to-refresh is enabled only while the app bar is fully expanded.
 */
package at.orf.sport.fussball.playerdetail.fragments;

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
import at.orf.sport.fussball.playerdetail.events.LoadingPlayerDetailFailedEvent;
import at.orf.sport.fussball.playerdetail.events.PlayerDetailLoadedEvent;
import at.orf.sport.fussball.playerdetail.models.PersonTabVisibility;
import at.orf.sport.fussball.playerdetail.models.PlayerInfo;
import at.orf.sport.fussball.playerdetail.models.PlayerResultListItem;
import at.orf.sport.fussball.playerdetail.services.PlayerDetailService;
import at.orf.sport.fussball.playerdetail.view.PlayerHeaderHolder;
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

public class PlayerDetailFragment extends NetworkFragment {
    private Bus bus = OttoBus.get();

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.leagueLogo)
    ImageView leagueLogo;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.playerHeaderLayout)
    View playerHeaderLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Compared in both subscribers; it stays null until reloadPlayerDetails first runs.
     */
    private String requestId;

    /**
     * Non-null once the pager is built; reloadPlayerDetails checks it to decide whether to keep
     * the current request id.
     */
    private PagerAdapter adapter;

    private PlayerInfo playerInfo;
    private List<PlayerResultListItem> playerResultListItemList;

    /**
     * Index of the selected tab, kept up to date by the page-change listener in setupViewPager.
     */
    private int currentPosition = 0;

    @Inject
    PlayerDetailService playerDetailService;

    @Inject
    AdService adService;

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeToRefreshLayout;

    /**
     * Argument keys written by newInstance and read back by the getters below; getInt yields 0 for
     * a key that was never put.
     */
    public static final String ARG_COMPETITION_ID = "arg_competition_id";
    public static final String ARG_SEASON_ID = "arg_season_id";
    public static final String ARG_PERSON_ID = "arg_person_id";
    public static final String ARG_COMPETITION_IMAGE_PATH = "arg_competition_image_path";

    public int getCompetitionId() {
        return getArguments().getInt(ARG_COMPETITION_ID);
    }

    public int getSeasonId() {
        return getArguments().getInt(ARG_SEASON_ID);
    }

    public int getPlayerId() {
        return getArguments().getInt(ARG_PERSON_ID);
    }

    public static PlayerDetailFragment newInstance(int competitionId, int seasonId, int playerId, String competitionImagePath) {
        PlayerDetailFragment fragment = new PlayerDetailFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_COMPETITION_ID, competitionId);
        b.putInt(ARG_SEASON_ID, seasonId);
        b.putInt(ARG_PERSON_ID, playerId);
        b.putString(ARG_COMPETITION_IMAGE_PATH, competitionImagePath);
        fragment.setArguments(b);
        return fragment;
    }

    public PlayerDetailFragment() {
        super();
    }

    @Override
    public void onPerformRequest() {
        reloadPlayerDetails();
    }

    @Override
    public boolean isContentVisbleToUser() {
        // Content counts as shown once any player info has loaded; failed loads leave it null, so
        // this stays false.
        return playerInfo != null;
    }

    @Override
    public View getContentView() {
        return swipeToRefreshLayout;
    }

    @Override
    public boolean shouldReloadFrequently() {
        return false;
    }

    @Override
    public void onReload() {
        reloadPlayerDetails();
    }

    /**
     * Until the tab pager is built, a fresh UUID per load makes replies to earlier requests fail
     * the id check in the subscribers and get dropped. Once the child tabs exist they hold the id,
     * so it is kept for later loads.
     */
    private void reloadPlayerDetails() {
        if (adapter == null) {
            requestId = UUID.randomUUID().toString();
        }
        // setRefreshing is queued on the view's message queue rather than called directly, so it
        // runs after the work currently in progress on the main thread.
        swipeToRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToRefreshLayout.setRefreshing(true);
            }
        });
        // Returns nothing useful; the outcome arrives later as a bus event tagged with requestId.
        playerDetailService.loadPlayerDetail(getCompetitionId(), getSeasonId(), getPlayerId(), requestId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout
                .fragment_player_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAppBarLayout();
        setUpToolbar();
        setTitle();
        loadCompetitionImage();
        setOnRefreshListener();
    }


    private void setUpToolbar() {
        toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_white_24);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation goes through NavigationController with this fragment's tag,
                // whereas the home menu item finishes the whole activity.
                NavigationController navigationController = new NavigationController(getActivity(), getFragmentManager());
                navigationController.goBack(getTag());
            }
        });
    }

    private void loadCompetitionImage() {
        String competitionImagePath = getArguments().getString(ARG_COMPETITION_IMAGE_PATH);
        Context context = leagueLogo.getContext();
        Image.load(context, competitionImagePath, leagueLogo);
    }

    private void setTitle() {
        title.setText(R.string.player_detail_header);
    }

    @Override
    public void onAttach(Context context) {
        // Fills the @Inject fields from a newly built component on each attach;
        // playerDetailService is null before this runs.
        super.onAttach(context);
        AppModule appModule = new AppModule(context.getApplicationContext());
        DaggerAppComponent.builder().appModule(appModule).build().inject(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only registered while resumed. A reply that arrives while the fragment is paused is
        // missed, and playerInfo then stays unset until the next load.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Subscribe
    public void onPlayerDetailLoadedEvent(PlayerDetailLoadedEvent event) {
        // Ignores replies to other requests. Once the tabs exist, the id is kept, so on later
        // loads the tab fragments that are subscribed at that moment receive the reply directly.
        if (requestId.equals(event.getRequestId())) {
            networkRequestSucceeded();
            hideLoadingView();
            // Both values must be stored before setupViewPager, which re-posts them to the tabs.
            playerInfo = event.getPlayerInfo();
            playerResultListItemList = event.getPlayerResultListItemList();
            addHeader();
            setupViewPager(playerInfo.getPersonTabVisibility());
        }
    }

    private void addHeader() {
        if (playerInfo != null) {
            new PlayerHeaderHolder(playerHeaderLayout).bind(playerInfo);
        }
    }

    @Subscribe
    public void onLoadingPlayerDetailFailed(LoadingPlayerDetailFailedEvent event) {
        // Uses the same id filter as the success path; a failure leaves any earlier header and
        // tabs in place.
        if (requestId.equals(event.getRequestId())) {
            networkRequestFailed();
            hideLoadingView();
        }

    }
    //refresh view methods

    public void hideLoadingView() {
        swipeToRefreshLayout.setRefreshing(false);
    }

    public void setOnRefreshListener() {
        // A swipe starts a new request through performRequest; the spinner is stopped again by
        // either bus handler.
        swipeToRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                performRequest();
            }
        });
    }

    private void setupAppBarLayout() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded. Any collapse disables the
                // swipe, so dragging down while the bar is partly collapsed scrolls the bar
                // instead of refreshing.
                if (verticalOffset == 0) {
                    swipeToRefreshLayout.setEnabled(true);
                } else {
                    swipeToRefreshLayout.setEnabled(false);
                }
            }
        });
    }


    public void setupViewPager(PersonTabVisibility personTabVisibility) {
        // The adapter check makes the setup run only once per view, so the tab set is fixed by the
        // first successful load's PersonTabVisibility.
        if (viewPager.getAdapter() == null) {
            adapter = new PagerAdapter(getChildFragmentManager(), getActivity(), personTabVisibility);
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            // The limit equals the tab count, so no tab fragment is torn down when the user swipes
            // away from it.
            viewPager.setOffscreenPageLimit(adapter.getCount());
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    // nothing to do here
                }

                @Override
                public void onPageSelected(int i) {
                    setCurrentPosition(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    // nothing to do here
                }
            });
            // Re-posts the stored data under the same request id for the tab fragments, which
            // filter on that id.
            bus.post(new PlayerDetailLoadedEvent(playerInfo, playerResultListItemList, requestId));
        }
    }


    /**
     * Creates every tab fragment up front and returns them by index; titles and fragments are
     * added in pairs, so both lists always have the same length.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<String> tabTitles = new ArrayList<>();
        private ArrayList<Fragment> fragments = new ArrayList<>();
        private Context context;
        private PersonTabVisibility tabs;

        private final CalligraphyTypefaceDecorator typefaceDecorator;

        public PagerAdapter(FragmentManager fragmentManager, Context ctx, PersonTabVisibility tabs) {
            super(fragmentManager);
            context = ctx;
            this.tabs = tabs;
            typefaceDecorator = new CalligraphyTypefaceDecorator(ctx, "fonts/orf_universalsc_tx_a_cdrg.ttf");
            initTitlesAndFragments();
        }

        public void initTitlesAndFragments() {
            // The competition flag controls two tabs and the last-game flag one. With both flags
            // set there are three tabs in the order portrait, last match, competition statistics.
            // With only the competition flag there are two, with only the last-game flag one, and
            // with neither none.
            if (tabs.isHasCompetitionStatistics()) {
                tabTitles.add(new String(context.getResources().getString(R.string.player_detail_tab1)));
                fragments.add(PlayerPortraitFragment.newInstance(requestId));
            }

            if (tabs.isHasLastGameStatistics()) {
                tabTitles.add(new String(context.getResources().getString(R.string.player_detail_tab2)));
                fragments.add(PlayerLastMatchStatisticsFragment.newInstance(requestId));
            }

            if (tabs.isHasCompetitionStatistics()) {
                tabTitles.add(new String(context.getResources().getString(R.string.player_detail_tab3)));
                fragments.add(PlayerCompetitionStatisticsFragment.newInstance(requestId));
            }
        }

        @Override
        public int getCount() {
            // Counts titles, which matches the fragment count because each branch adds one of
            // each.
            return tabTitles.size();
        }


        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Each title is wrapped in a span carrying the asset font, so the TabLayout draws it
            // in that typeface.
            return typefaceDecorator.decorate(tabTitles.get(position));
        }
    }

    private class CalligraphyTypefaceDecorator {

        private Typeface typeface;

        public CalligraphyTypefaceDecorator(Context context, String path) {
            // The font is read from assets once per adapter, not once for each title that is
            // drawn.
            typeface = Typeface.createFromAsset(context.getAssets(), path);
        }

        public CharSequence decorate(CharSequence string) {
            // A new span is made for each call and covers the whole string, from index 0 to its
            // length, with flags 0.
            CalligraphyTypefaceSpan calligraphyTypefaceSpan = new CalligraphyTypefaceSpan(typeface);
            SpannableStringBuilder span = new SpannableStringBuilder(string);
            span.setSpan(calligraphyTypefaceSpan, 0, string.length(), 0);

            return span;

        }
    }


    private void reloadMatchDetails() {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (android.R.id.home == i) {
            getActivity().finish();
        }
        // Any item counts as handled, since true is returned for every id, not only for home.
        return true;
    }


    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

}

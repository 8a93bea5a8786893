/*
 * Shows one match's detail screen: a header child fragment, a toolbar titled with the match date
 * or competition name beside the league logo, an optional strip of live streams, and a tab pager
 * whose tabs depend on the loaded match config. Loads are requested through MatchDetailService,
 * and results come back as events on the shared Otto bus, which the fragment listens to only
 * between onResume and onPause. A load event for this match stores matchInfo, may reveal the
 * stream strip and request streams, and builds the pager once. A later streams event then fills
 * the strip.
 */
package at.orf.sport.fussball.matchdetail2.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import at.orf.analytics.core.ORFAnalytics;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.di.AppModule;
import at.orf.sport.fussball.di.DaggerAppComponent;
import at.orf.sport.fussball.events.LiveEventStreamsLoadedEvent;
import at.orf.sport.fussball.events.LoadingMatchDetailFailedEvent;
import at.orf.sport.fussball.events.MatchDetailLoadedEvent;
import at.orf.sport.fussball.fragments.NetworkFragment;
import at.orf.sport.fussball.interfaces.TvThekClickListener;
import at.orf.sport.fussball.matchdetail2.services.MatchDetailService;
import at.orf.sport.fussball.models.MatchDetailTabConfig;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.models.TvThekEpisode;
import at.orf.sport.fussball.models.TvThekStrip;
import at.orf.sport.fussball.navigation.NavigationController;
import at.orf.sport.fussball.oewa.FussballAppTracker;
import at.orf.sport.fussball.overview.view.TvThekStripViewHolder;
import at.orf.sport.fussball.service.TvThekEpisodesService;
import at.orf.sport.fussball.utils.Image;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.videoplayer.VideoActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class MatchDetail2Fragment extends NetworkFragment implements TvThekClickListener {

  /**
   * Argument keys; newInstance writes all five and the getters below read them back from the same
   * bundle.
   */
  public static final String ARG_MATCH_ID = "matchId";
  public static final String NAVIGATION_FROM = "navigation_from";

  public static final String ARG_COMPETITION_NAME = "extra_competition_name";
  public static final String ARG_COMPETITION_IMAGE_PATH = "extra_competition_image_path";
  public static final String ARG_MATCH_DATE = "extra_match_date";

  /**
   * getInt returns 0 if the key is absent; with no arguments bundle at all this throws
   * NullPointerException, so the fragment must be created through newInstance.
   */
  public int getMatchId() {
    return getArguments().getInt(ARG_MATCH_ID);
  }

  public int getNavigationFrom() {
    return getArguments().getInt(NAVIGATION_FROM);
  }

  /**
   * Taken from the shared analytics instance when the fragment is constructed; in this class it is
   * used only by onTvThekClicked.
   */
  FussballAppTracker oewaTracker = ORFAnalytics.Companion.getInstance().track(FussballAppTracker.class);

  private PagerAdapter adapter;

  /**
   * The bundle is the only place these values live, so they survive recreation with the fragment;
   * a matchDate of 0 makes setTitle fall back to the competition name.
   */
  public static MatchDetail2Fragment newInstance(int matchId, long matchDate,
                                                 String competitionName, String competitionLogo, int navigationFrom) {
    MatchDetail2Fragment fragment = new MatchDetail2Fragment();
    Bundle arguments = new Bundle();
    arguments.putInt(ARG_MATCH_ID, matchId);
    arguments.putInt(NAVIGATION_FROM, navigationFrom);
    arguments.putLong(ARG_MATCH_DATE, matchDate);
    arguments.putString(ARG_COMPETITION_NAME, competitionName);
    arguments.putString(ARG_COMPETITION_IMAGE_PATH, competitionLogo);
    fragment.setArguments(arguments);
    return fragment;
  }

  @BindView(R.id.viewpager) ViewPager viewPager;
  @BindView(R.id.tabs) TabLayout tabLayout;
  @BindView(R.id.header) FrameLayout header;
  @BindView(R.id.tvThekStripLayout) View tvThekStripLayout;
  @BindView(R.id.appbar) AppBarLayout appBarLayout;
  @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeToRefreshLayout;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.title) TextView title;
  @BindView(R.id.leagueLogo) ImageView leagueLogo;

  @Inject MatchDetailService matchDetailService;
  @Inject TvThekEpisodesService tvThekEpisodesService;

  /**
   * Registration follows onResume and onPause, so events posted while the fragment is paused are
   * not delivered here.
   */
  private Bus bus = OttoBus.get();
  private int currentPosition = 0;
  /**
   * Null until the first load event for this match arrives; isContentVisbleToUser and the streams
   * handler both test it.
   */
  private MatchInfo matchInfo;

  /**
   * Last list from a streams event; null or empty hides the strip in addTvThekStrip.
   */
  private List<TvThekEpisode> liveEventStreams;

  /**
   * Builds a new Dagger component on every attach and injects the two services plus the base
   * class's preferences before any view or request work.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);

    DaggerAppComponent.builder()
        .appModule(new AppModule(context.getApplicationContext()))
        .build()
        .inject(this);
  }

  @Override public void onPerformRequest() {
    reloadMatchdetails(false);
  }

  /**
   * Content counts as visible once any match info has loaded, even if the pager has since been
   * given no tabs.
   */
  @Override public boolean isContentVisbleToUser() {
    return matchInfo != null;
  }

  @Override public View getContentView() {
    return swipeToRefreshLayout;
  }

  @Override public void onReload() {
    reloadMatchdetails(true);
  }

  /**
   * Shows the spinner, then asks the service to load; force is false for the first request and
   * true for reloads. Both id arguments are the match id, so whatever request id the service
   * echoes back satisfies the getMatchId() checks in the event handlers.
   */
  private void reloadMatchdetails(boolean force) {
    // Posted to the view's message queue, so the refreshing state is set after the current layout
    // work rather than during view setup.
    swipeToRefreshLayout.post(new Runnable() {
      @Override
      public void run() {
        swipeToRefreshLayout.setRefreshing(true);
      }
    });
    matchDetailService.loadMatchDetail(getMatchId(), getMatchId(), force);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_match_detail2, container, false);
    // Fills the @BindView fields from the inflated layout; every setup step in onViewCreated
    // relies on them being set.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Each step needs the bound views; setupHeader adds the header only on a fresh start, because
    // on restore the child fragment manager brings back the existing header itself.
    setupHeader(savedInstanceState);
    setupAppBarLayout();
    setOnRefreshListener();
    setTitle();
    loadCompetitionImage();
    setUpToolbar();
  }

  /**
   * Livestreams open by episode id; other items open by encoded segment id when present, else by
   * encoded episode id. Every click, whichever branch it takes, is tracked under the same video
   * category.
   */
  @Override
  public void onTvThekClicked(final TvThekEpisode tvThekEpisodeItem) {
    if (tvThekEpisodeItem.getIsLivestream()) {
      VideoActivity.Companion.startWithLivestream(getActivity(), tvThekEpisodeItem.getEpisodeId());
    } else {
      if (tvThekEpisodeItem.getSegmentIdEncoded() != null) {
        VideoActivity.Companion.startWithSegment(getActivity(), tvThekEpisodeItem.getSegmentIdEncoded());
      } else {
        VideoActivity.Companion.startWithSegment(getActivity(), tvThekEpisodeItem.getEpisodeIdEncoded());
      }
    }
    oewaTracker.trackCategory("videos/vod");
  }

  private void setUpToolbar() {
    // The back arrow goes through NavigationController with this fragment's tag, whereas the
    // options-menu home item finishes the whole activity.
    toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_white_24);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        new NavigationController(getActivity(), getFragmentManager()).goBack(getTag());
      }
    });
  }

  private void loadCompetitionImage() {
    // The path comes from the arguments and is null when newInstance received none; that case is
    // left to Image.load.
    Image.load(leagueLogo.getContext(), getCompetitionImagePath(), leagueLogo);
  }

  private String getCompetitionImagePath() {
    return getArguments().getString(ARG_COMPETITION_IMAGE_PATH);
  }

  private void setTitle() {
    // A nonzero date wins and is formatted as weekday plus dd.MM.yyyy in the default time zone and
    // locale; a date of 0 falls through to the competition name, and with neither the title keeps
    // its layout text.
    if (getArguments().getLong(ARG_MATCH_DATE) != 0) {
      DateTime dateTime = new DateTime(getArguments().getLong(ARG_MATCH_DATE, 0));
      title.setText(dateTime.toString("EEE dd.MM.yyyy"));
    } else if (getArguments().getString(ARG_COMPETITION_NAME) != null) {
      title.setText(getArguments().getString(ARG_COMPETITION_NAME));
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // From here until onPause, load, failure and streams events reach the @Subscribe methods.
    bus.register(this);
  }

  @Override
  public void onPause() {
    super.onPause();

    bus.unregister(this);
  }

  @Subscribe
  public void onMatchDetailLoaded( MatchDetailLoadedEvent matchDetailLoadedEvent) {
    // Results for other matches travel on the same bus, so events whose request id differs from
    // this match id are ignored.
    if (getMatchId() == matchDetailLoadedEvent.getRequestId()) {
      networkRequestSucceeded();
      hideLoadingView();

      matchInfo = matchDetailLoadedEvent.getMatchInfo();
      // The header grows to a fixed dimension and the strip is shown before its contents arrive;
      // the streams come back later through onLiveEventStreamsLoadedEvent.
      if (matchInfo.isHasLiveEventStreams()) {
        header.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.match_detail_header_hight);
        tvThekStripLayout.setVisibility(View.VISIBLE);
        tvThekEpisodesService.loadLiveEventStreams();

        TextView liveStramsTextView = (TextView) tvThekStripLayout.findViewById(R.id.live_streams_title_left);
        // The stream title must be non-null here; an empty title leaves the layout's own text in
        // place.
        if (liveStramsTextView != null && !matchInfo.getHasLiveEventStreamsTitel().isEmpty()) {
          liveStramsTextView.setText(matchInfo.getHasLiveEventStreamsTitel());
        }
      }

      // Called on every successful load, but only the first call per view builds the pager.
      setupViewPager(matchInfo.getMatchDetailTabConfig(), matchInfo.getLiveTickerUrl());
    }
  }

  @Subscribe
  public void onLiveEventStreamsLoadedEvent(LiveEventStreamsLoadedEvent liveEventStreamsLoadedEvent) {
    // Drops streams that arrive before any match info or for a match without streams, the only
    // case in which the strip was shown.
    if (matchInfo != null && matchInfo.isHasLiveEventStreams()) {
      liveEventStreams = liveEventStreamsLoadedEvent.getLiveEventStreams();
      addTvThekStrip();
    }
  }

  @Subscribe
  public void onLoadingMatchDetailFailed(LoadingMatchDetailFailedEvent loadingMatchDetailFailedEvent) {
    // Failures for other request ids are ignored; for this match the base class is told, and the
    // spinner stops either way.
    if (getMatchId() == loadingMatchDetailFailedEvent.getRequestId()) {
      networkRequestFailed();
      hideLoadingView();
    }
  }

  private void addTvThekStrip() {
    // Skips all view work once the fragment is no longer added to its activity.
    if (!isAdded()) {
      return;
    }
    if (this.liveEventStreams == null || this.liveEventStreams.isEmpty()) {
      tvThekStripLayout.setVisibility(View.GONE);
    } else {
      // A new view holder is bound to the same strip layout on each event, with this fragment as
      // the click listener, so taps arrive in onTvThekClicked.
      new TvThekStripViewHolder(tvThekStripLayout, this, true).bind(
              new TvThekStrip(liveEventStreams));
      tvThekStripLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Stops the spinner; both the success and the failure handler call it.
   */
  public void hideLoadingView() {
    swipeToRefreshLayout.setRefreshing(false);
  }

  public void setOnRefreshListener() {
    // A pull goes through the base class's performRequest rather than calling reloadMatchdetails
    // directly.
    swipeToRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        performRequest();
      }
    });
  }

  private void setupAppBarLayout() {
    // Pull-to-refresh works only while the app bar is fully expanded (offset 0); any collapse, for
    // example an offset of -40, disables it until the bar is back at 0.
    appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      @Override
      public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
          swipeToRefreshLayout.setEnabled(true);
        } else {
          swipeToRefreshLayout.setEnabled(false);
        }
      }
    });
  }

  private void setupHeader(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      getChildFragmentManager().beginTransaction()
          .add(R.id.header, HeaderMatchInfoFragment.newInstance(getMatchId(), getNavigationFrom()))
          .commit();
    }
  }

  /**
   * Receives the config and ticker URL from onMatchDetailLoaded.
   */
  public void setupViewPager(MatchDetailTabConfig tabConfig, String liveTickerUrl) {
    // The adapter is built once per view; its tab set is fixed by the first config seen.
    if (viewPager.getAdapter() == null) {
      // Tabs are nested in this fragment, so the child fragment manager owns their fragments.
      adapter = new PagerAdapter(getChildFragmentManager(), getActivity(), tabConfig, liveTickerUrl);
      viewPager.setAdapter(adapter);
      tabLayout.setupWithViewPager(viewPager);

      // Four tabs, for example with every config flag set, scroll; three or fewer share the fixed
      // width.
      if (adapter.getCount() > 3) {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
      } else {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
      }

      // keep all fragments alive in memory
      viewPager.setOffscreenPageLimit(adapter.getCount());

      // Records the selected tab index for getCurrentPosition; scroll callbacks are unused.
      viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
          // do nothing
        }

        @Override
        public void onPageSelected(int position) {
          setCurrentPosition(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
          // do nothing
        }
      });

      // Re-broadcasts the loaded match info once the tabs exist, so any subscriber registered by
      // then gets it; should it reach onMatchDetailLoaded again, the adapter is no longer null and
      // nothing is posted a second time.
      bus.post(new MatchDetailLoadedEvent(matchInfo, matchInfo.getMatchId(), false));
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The home item finishes the activity; every item, home or not, is reported as handled.
    if (android.R.id.home == item.getItemId()) {
      getActivity().finish();
    }
    return true;
  }

  public void setCurrentPosition(int position) {
    this.currentPosition = position;
  }

  public int getCurrentPosition() {
    return currentPosition;
  }

  /**
   * Builds titles and fragments in one pass, so index i in both lists is the same tab; getCount
   * reads the titles and getItem the fragments.
   */
  private class PagerAdapter extends FragmentStatePagerAdapter {

    private final CalligraphyTypefaceDecorator typefaceDecorator;
    private ArrayList<String> tabTitles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private Context mContext;
    private MatchDetailTabConfig tabs;
    private String liveTickerUrl;


    public PagerAdapter(FragmentManager fm, Context context, MatchDetailTabConfig tabConfig, String liveTickerUrl1) {
      super(fm);
      mContext = context;
      tabs = tabConfig;
      liveTickerUrl = liveTickerUrl1;
      typefaceDecorator = new CalligraphyTypefaceDecorator(context, "fonts/orf_universalsc_tx_a_cdrg.ttf");

      initTitlesAndFragments();
    }

    /**
     * Tab order is fixed as ticker, details, statistics, standings, each added only when its flag
     * is set; for example, details and standings alone give two tabs at positions 0 and 1. Each
     * tab fragment is created here once and returned by getItem for its position.
     */
    public void initTitlesAndFragments() {

      if (tabs.getHasTickerWebView()) {
        tabTitles.add(new String(mContext.getResources().getString(R.string.match_detail_tab1)));
        // Only the ticker tab receives the live ticker URL.
        fragments.add(WebViewLiveTickerFragment.newInstance(liveTickerUrl, getMatchId()));
      }

      if (tabs.getHasDetails()) {
        tabTitles.add(new String(mContext.getResources().getString(R.string.match_detail_tab2)));
        fragments.add(GeneralMatchInfoFragment.newInstance(getMatchId(), getNavigationFrom()));

      }

      if (tabs.getHasStatistics()) {
        tabTitles.add(new String(mContext.getResources().getString(R.string.match_detail_tab3)));
        fragments.add(StatisticsMatchInfoFragment.newInstance(getMatchId()));
      }


      if (tabs.getHasStandings()) {
        tabTitles.add(new String(mContext.getResources().getString(R.string.match_detail_tab4)));
        fragments.add(TableMatchInfoFragment.newInstance(getMatchId(), getNavigationFrom()));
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
      // Each title is wrapped with the adapter's font each time the tab layout asks for it.
      String tabTtitle = tabTitles.get(position);
      return typefaceDecorator.decorate(tabTtitle);
    }
  }

  /**
   * Loads the font once; decorate then applies it to whole strings.
   */
  private class CalligraphyTypefaceDecorator {
    private Typeface typeface;

    public CalligraphyTypefaceDecorator(Context context, String assetPath) {
      // createFromAsset throws if the asset cannot be read, so an unreadable font makes the
      // adapter constructor fail.
      this.typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
    }

    public CharSequence decorate(CharSequence charSequence) {
      // A new span per call covers every character; for example a 7-character title gets one span
      // over 0 to 7, with no flags.
      CalligraphyTypefaceSpan calligraphyTypefaceSpan = new CalligraphyTypefaceSpan(typeface);
      SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
      spannableStringBuilder.setSpan(calligraphyTypefaceSpan, 0, charSequence.length(), 0);
      return spannableStringBuilder;
    }
  }

  /**
   * Answers the base class's frequent-reload question with yes; timing and triggering are decided
   * there.
   */
  @Override public boolean shouldReloadFrequently() {
    return true;
  }
}

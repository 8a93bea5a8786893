/*
 * Shows the football front page as a two-column list assembled from separately loaded feeds:
 * stories, TV episodes, fan facts, live matches, social wall, toolbar data and an ad. Loads are
 * started by the base-class request hooks and by pull to refresh, and each service answers later
 * with an event on the shared Otto bus; the @Subscribe handlers get these only between onResume
 * and onPause. Every handler hands its data to the injected OverviewListBuilder, which keeps all
 * sections, and then updateAdapter builds a new adapter from the builder's whole current state.
 * Item clicks come back through the listener interfaces and open story pagers, match or player
 * details, a web view or the video player. Injection in onAttach must run before any view or
 * request code uses the services.
 */
package at.orf.sport.fussball.overview.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.orf.analytics.core.ORFAnalytics;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.ad.AdService;
import at.orf.sport.fussball.ad.OnAdClosedEvent;
import at.orf.sport.fussball.ad.OnAdLoadedEvent;
import at.orf.sport.fussball.ad.OrfAdConfiguration;
import at.orf.sport.fussball.ad.OrfAdParameter;
import at.orf.sport.fussball.di.AppModule;
import at.orf.sport.fussball.di.DaggerAppComponent;
import at.orf.sport.fussball.events.EpisodesLoadedEvent;
import at.orf.sport.fussball.events.FanFactLoadedEvent;
import at.orf.sport.fussball.events.LiveNowLoadedEvent;
import at.orf.sport.fussball.events.LoadingEpisodesFailedEvent;
import at.orf.sport.fussball.events.LoadingLiveNowFailedEvent;
import at.orf.sport.fussball.events.LoadingStoriesFailedEvent;
import at.orf.sport.fussball.events.SocialWallLoadedEvent;
import at.orf.sport.fussball.events.StoriesLoadedEvent;
import at.orf.sport.fussball.fragments.NetworkFragment;
import at.orf.sport.fussball.gdpr.GdprStore;
import at.orf.sport.fussball.interfaces.BreakingNewsClickListener;
import at.orf.sport.fussball.interfaces.LastMessageClickListener;
import at.orf.sport.fussball.interfaces.LivestreamClickListener;
import at.orf.sport.fussball.interfaces.MatchDetailClickListener;
import at.orf.sport.fussball.interfaces.PlayerClickListener;
import at.orf.sport.fussball.interfaces.SeasonCompetitionClickListener;
import at.orf.sport.fussball.interfaces.StoryClickListener;
import at.orf.sport.fussball.interfaces.TvThekClickListener;
import at.orf.sport.fussball.models.LightStoriesSection;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.models.SeasonCompetition;
import at.orf.sport.fussball.models.Story;
import at.orf.sport.fussball.models.TvThekEpisode;
import at.orf.sport.fussball.navigation.NavigationController;
import at.orf.sport.fussball.navigation.NavigationPaths;
import at.orf.sport.fussball.oewa.FussballAppTracker;
import at.orf.sport.fussball.overview.adapters.OverviewAdapter;
import at.orf.sport.fussball.overview.adapters.OverviewListBuilder;
import at.orf.sport.fussball.overview.models.OverviewItem;
import at.orf.sport.fussball.overview.models.StyledText;
import at.orf.sport.fussball.service.FanFactService;
import at.orf.sport.fussball.service.LiveNowService;
import at.orf.sport.fussball.service.SocialWallService;
import at.orf.sport.fussball.service.StoriesService;
import at.orf.sport.fussball.service.ToolbarService;
import at.orf.sport.fussball.service.TvThekEpisodesService;
import at.orf.sport.fussball.util.DeviceType;
import at.orf.sport.fussball.utils.Logger;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.videoplayer.VideoActivity;
import at.orf.sport.fussball.views.CustomSwipeToRefresh;
import at.orf.sport.fussball.views.ToolBarMatchDisplay;
import at.orf.sport.fussball.webview.WebViewActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.didomi.sdk.Didomi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class OverviewFragment extends NetworkFragment implements SeasonCompetitionClickListener, MatchDetailClickListener, StoryClickListener, PlayerClickListener, BreakingNewsClickListener, LastMessageClickListener, TvThekClickListener, LivestreamClickListener {
	/**
	 * Ad slot id for this page. Ad loaded and closed events that carry any other slot id are
	 * ignored, so ads for other screens on the same bus never reach this list.
	 */
	private static final int AD_SID = OrfAdConfiguration.Parallax.INSTANCE.getFront();

	@BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;
	@BindView(R.id.mSwipeRefreshLayout) CustomSwipeToRefresh mSwipeRefreshLayout;
	@BindView(R.id.toolbarDisplay) ToolBarMatchDisplay toolBarMatchDisplay;
	
	/**
	 * Obtained once when the fragment is constructed. It tracks "front" each time the page becomes
	 * visible and connected, and "videos/vod" after every TV episode click.
	 */
	FussballAppTracker oewaTracker = 
			ORFAnalytics.Companion.getInstance().track(FussballAppTracker.class);
	
	/**
	 * The same bus delivers every service result below. Registration is tied to onResume and
	 * onPause, so results posted while the fragment is paused never reach it.
	 */
	private final Bus bus = OttoBus.get();
	/**
	 * These fields stay null until onAttach runs injection. They are package-visible so the
	 * members injector can assign them directly.
	 */
	@Inject StoriesService storiesService;
	@Inject TvThekEpisodesService tvThekEpisodesService;
	@Inject FanFactService fanFacService;
	@Inject LiveNowService liveNowService;
	@Inject OverviewListBuilder overviewListBuilder;
	@Inject SocialWallService socialWallService;
	@Inject ToolbarService toolbarService;
	@Inject GdprStore gdprStore;
	@Inject AdService adService;

	
	private OverviewAdapter adapter;
	/**
	 * Main and light stories flattened into one list, rebuilt on every stories load. The story
	 * pager receives it so swiping moves through all of them. It starts empty so a click before
	 * the first load still has a list.
	 */
	private List<Story> allStories = Collections.emptyList();
	private List<Story> breakingNews = Collections.emptyList();
	/**
	 * Sent with every live-now request and compared against each live reply, so live results
	 * requested by other screens with another id are ignored here.
	 */
	private final String requestId = getClass().getCanonicalName();

	public static OverviewFragment newInstance() {
		return new OverviewFragment();
	}

	@Override
	public boolean isContentVisbleToUser() {
		// Content counts as visible once the list builder holds any data, whichever feed delivered
		// it.
		return !overviewListBuilder.isEmpty();
	}

	@Override
	public View getContentView() {
		return mSwipeRefreshLayout;
	}

	@Override
	public void onPerformRequest() {
		// A full request reloads every feed. onReload below refreshes only the live section.
		reloadOverview();
	}

	@Override
	public void onReload() {
		// Refreshes only the live data. It runs each time the page becomes resumed, visible and
		// connected, so live matches update without reloading stories or episodes.
		showLoadingView();
		liveNowService.loadLiveForOverview(requestId, "start");
	}
	
	@Override
	public void onResumedAndVisibleAndConnected() {
		// The base class runs first, then the live reload, page tracking and the ad request, in
		// that order.
		super.onResumedAndVisibleAndConnected();
		onReload();
		
		oewaTracker.trackCategory("front");
		loadAd();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Registration here is paired with unregistration in onPause, so the toolbar display and
		// the bus subscription live exactly as long as the resumed state.
		toolBarMatchDisplay.register();
		bus.register(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		toolBarMatchDisplay.unregister();
		bus.unregister(this);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// A new component is built on every attach from the application context, so the module
		// holds no activity. Injection fills the @Inject fields before onCreateView, onViewCreated
		// or any request uses them.
		DaggerAppComponent.builder()
				.appModule(new AppModule(context.getApplicationContext()))
				.build().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_overview, container, false);
		// Assigns the three @BindView fields from the inflated layout. This must happen before
		// initRecyclerView in onViewCreated touches mRecyclerView or mSwipeRefreshLayout.
		ButterKnife.bind(this, v);
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initRecyclerView();
	}

	public void initRecyclerView() {
		// The list starts empty so the RecyclerView has an adapter before any feed arrives. The
		// same listeners are set again in updateAdapter because every rebuild creates a new
		// adapter.
		adapter = new OverviewAdapter(mRecyclerView, getActivity(), new ArrayList<>());
		adapter.setStoryClickListener(this);
		adapter.setBreakingNewsClickListener(this);
		adapter.setLastMessageClickListener(this);
		adapter.setTvThekClickListener(this);
		adapter.setLivestreamClickListener(this);
		adapter.setMatchDetailClickListener(this);
		adapter.setPlayerClickListener(this);
		adapter.setSeasonCompetitionClickListener(this);
		// Two spans per row. An item of span 1 takes half the width, so two such items share a
		// row, while span 2 fills the whole row. The lookup reads the adapter field, so after each
		// swap it asks the current adapter.
		GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// view types 1 and 2 always take one column, 5 and 8 only on tablets
				switch (adapter.getItemViewType(position)) {
					case OverviewItem.TYPE_STORY_MEDIUM_IMAGE_TOP:
						return 1;
					case OverviewItem.TYPE_STORY_MEDIUM_IMAGE_BOTTOM:
						return 1;
					case OverviewItem.TYPE_SOCIAL_PAGER:
						// On tablets these pagers sit two to a row. On phones they take the full
						// width.
						return DeviceType.isTablet(getActivity())?1:2;
					case OverviewItem.TYPE_FAN_FACT_PAGER:
						return DeviceType.isTablet(getActivity())?1:2;
					default:
						return 2;
				}
			}
		});
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setAdapter(adapter);
		setOnRefreshListener();
	}

	private void reloadOverview() {
		// Six loads start independently. Their results arrive as bus events in any order, and each
		// one updates its own section and rebuilds the list.
		showLoadingView();
		storiesService.loadStories();
		tvThekEpisodesService.loadEpisodes();
		// Passes null as the argument, so the fan facts come without a match filter.
		fanFacService.loadFanFacs(null);
		// The requestId and "start" argument match onReload, so the reply passes the id check in
		// onLiveGamesLoaded.
		liveNowService.loadLiveForOverview(requestId, "start");
		socialWallService.load();
		toolbarService.loadToolbarData();
	}

	@Subscribe
	public void onAdLoaded(OnAdLoadedEvent onAdLoaded) {
		// Only a response for this page's slot goes into the list, and the list is then rebuilt so
		// the ad item appears.
		if (onAdLoaded.getAdResponse().getSid() == AD_SID) {
			overviewListBuilder.setAd(onAdLoaded.getAdResponse());
			updateAdapter();
		}
	}

	@Subscribe
	public void onAdClosed(OnAdClosedEvent onAdClosed) {
		if (onAdClosed.getSid() == AD_SID) {
			// A null ad in the builder removes the ad item when the list is rebuilt.
			overviewListBuilder.setAd(null);
			updateAdapter();
		}
	}

	private void loadAd() {
		try {
			// The ad request waits until the Didomi consent SDK reports ready, and it is made only
			// on phones, so tablets never request this ad. Exceptions thrown while registering the
			// callback are swallowed, so the page still works without an ad.
			Didomi.getInstance().onReady(() -> {
				if (!DeviceType.isTablet(getActivity())) {
					OrfAdParameter adParams = new OrfAdParameter(getActivity());
					adService.loadAd(AD_SID, adParams);
				}
			});
		} catch (Exception ignore) {
		}
	}

	public void setOnRefreshListener() {
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Pull to refresh runs the base-class request path and then asks for the ad again.
				performRequest();
				loadAd();
			}
		});
	}

	/**
	 * Each call rebuilds a full adapter from everything the builder currently holds, so any single
	 * feed event redraws the whole list. Synchronizing on the fragment keeps two rebuilds from
	 * interleaving. Passing false to swapAdapter keeps the existing item views instead of
	 * recycling them all first.
	 */
	private synchronized void updateAdapter() {
		adapter = new OverviewAdapter(mRecyclerView, getActivity(), overviewListBuilder.build());
		adapter.setStoryClickListener(this);
		adapter.setBreakingNewsClickListener(this);
		adapter.setLastMessageClickListener(this);
		adapter.setTvThekClickListener(this);
		adapter.setLivestreamClickListener(this);
		adapter.setMatchDetailClickListener(this);
		adapter.setPlayerClickListener(this);
		adapter.setSeasonCompetitionClickListener(this);
		mRecyclerView.swapAdapter(adapter, false);
	}

	@Override
	public void onStoryClicked(Story story) {
		// A main or light story pages through allStories, while a breaking-news story pages only
		// through breakingNews.
		openStoryDetails(story, allStories);
	}

	@Override
	public void onBreakingNewsClicked(Story story) {
		openBreakingNewsDetails(story);
	}

	@Override
	public void onLastMessageClicked(String url, boolean isExternalViaLightbox, StyledText name) {
		// Lightbox links open in the in-app WebViewActivity with the item name as header. Any
		// other link goes to whatever app handles ACTION_VIEW for the URL.
		if (isExternalViaLightbox) {
			Intent shareIntent = new Intent(getActivity(), WebViewActivity.class);
			shareIntent.putExtra(WebViewActivity.EXTRA_URL, url);
			shareIntent.putExtra(WebViewActivity.EXTRA_HEADER, name.getText());
			startActivity(shareIntent);
		}
		else {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
	}

	@Override
	public void livestreamClicked(long id) {
		Logger.log("episodeId: '" + id + "'");
		// The long id is narrowed to int, so values outside the int range wrap around.
		VideoActivity.Companion.startWithLivestream(getActivity(), (int) id);
	}

	private void openBreakingNewsDetails(Story story) {
		openStoryDetails(story, breakingNews);
	}

	private void openStoryDetails (Story story, List<Story> listOfAllStories){
		// Adds the story pager to the main container on the back stack, so Back returns to the
		// overview. The pager starts at the clicked story and uses the given list for paging.
		new NavigationController(getActivity(), getFragmentManager())
				.mainContainer()
				.addToBackStack(true)
				.storyPager(story, listOfAllStories)
				.add();
	}

	@Override
	public void onTvThekClicked(TvThekEpisode tvThekEpisode) {
		// The player start is chosen in this order: a non-empty Sophora id, then the livestream
		// flag, then the encoded segment id, falling back to the encoded episode id. For example,
		// an episode with Sophora id "", livestream false and a null segment id starts with its
		// encoded episode id.
		if (tvThekEpisode.getSophoraId() != null && ! tvThekEpisode.getSophoraId().isEmpty()){
			VideoActivity.Companion
					.startWithSophora(getActivity(), String.valueOf(tvThekEpisode.getSophoraId()));
		} else if ( tvThekEpisode.getIsLivestream()) {
			VideoActivity.Companion
					.startWithLivestream(getActivity(), tvThekEpisode.getEpisodeId());
		} else {
			if (tvThekEpisode.getSegmentIdEncoded() != null) {
				VideoActivity.Companion
						.startWithSegment(getActivity(), tvThekEpisode.getSegmentIdEncoded());
			} else {
				VideoActivity.Companion
						.startWithSegment(getActivity(), tvThekEpisode.getEpisodeIdEncoded());
			}
		}
		// Tracked after whichever start path ran.
		oewaTracker.trackCategory("videos/vod");
	}

	@Subscribe
	public void onStoriesLoaded(StoriesLoadedEvent event) {
		// Only the stories feed reports network success or failure to the base class. The other
		// feeds just update their sections.
		networkRequestSucceeded();
		// The pager lists are rebuilt before the builder is updated, and updateAdapter runs last,
		// so one rebuild shows all story sections together.
		addStoriesToAllStories(event);
		setBreakingNews(event.getBreakingNewsStories());
		hideLoadingView();
		// Main stories [A, B, C] become top story A and medium stories [B, C]. With an empty list
		// neither setter is called, so the builder keeps the previous top and medium stories.
		addFirstStoryAsTopStory(event.getMainStories());
		addOthersAsMediumStories(event.getMainStories());
		overviewListBuilder.setLightStories(event.getLightStories());
		overviewListBuilder.setBreakingNews(event.getBreakingNewsStories());
		updateAdapter();
	}

	private void addFirstStoryAsTopStory(List<Story> stories) {
		if (!stories.isEmpty()) {
			Story story = stories.get(0);
			overviewListBuilder.setTopStory(story);
		}
	}

	private void addOthersAsMediumStories(List<Story> stories) {
		if (stories.size() > 0) {
			// Copies the list so that removing the top story leaves the event's list untouched.
			List<Story> listOfOthers = new ArrayList<>(stories);
			listOfOthers.remove(0);
			overviewListBuilder.setMediumStories(listOfOthers);
		}
	}

	private void addStoriesToAllStories(StoriesLoadedEvent event) {
		// Replaced, not appended. The type is set on the same Story objects that the builder
		// receives, so main stories carry TYPE_GRID there too, and light stories carry
		// TYPE_TICKER.
		allStories = new ArrayList<>();
		for (Story story : event.getMainStories()) {
			story.setType(Story.TYPE_GRID);
			allStories.add(story);
		}
		for (LightStoriesSection lightStoriesSection: event.getLightStories()) {
			addLightStories(lightStoriesSection.getStories());
		}
	}

	private void addLightStories(List<Story> lightStories) {
		for (Story story : lightStories) {
			story.setType(Story.TYPE_TICKER);
			allStories.add(story);
		}
	}

	@Subscribe
	public void onLoadingStoriesFailed(LoadingStoriesFailedEvent event) {
		// Marks the request as failed and stops the spinner. Sections already in the builder stay
		// as they were.
		networkRequestFailed();
		hideLoadingView();
	}

	@Subscribe
	public void onLiveGamesLoaded(LiveNowLoadedEvent event) {
		// Replies for other request ids are dropped completely, including the spinner handling.
		if (event.getRequestId().equals(requestId)) {
			hideLoadingView();
			setTopLiveMatch(event);
			setOtherLiveMatches(event);
			setLastMessage(event);
			setLastTicker(event);
			updateAdapter();
		}
	}

	private void setLastTicker(LiveNowLoadedEvent event) {
		overviewListBuilder.setLastTicker(event.getLastTicker());
	}

	private void setLastMessage(LiveNowLoadedEvent event) {
		overviewListBuilder.setLastMessage(event.getLastMessage());
	}

	private void setTopLiveMatch(LiveNowLoadedEvent event) {
		overviewListBuilder.setLiveTop(event.getLiveTopEpgItem());
	}

	private void setOtherLiveMatches(LiveNowLoadedEvent event) {
		// With no match infos the builder gets null and an empty description, which clears the
		// sub-live section instead of keeping stale matches.
		if (event.getMax5MatchInfos().size() > 0) {
			overviewListBuilder.setLiveSub(event.getMax5MatchInfos(), event.getLiveMatchesDescription());
		} else {
			overviewListBuilder.setLiveSub(null, "");
		}
	}

	@Subscribe
	public void onLoadingLiveGamesFailed(LoadingLiveNowFailedEvent event) {
		// Only a failure for this page's own request stops the spinner.
		if (event.getRequestId().equals(requestId)) {
			hideLoadingView();
		}
	}

	@Subscribe
	public void onEpisodesLoaded(EpisodesLoadedEvent event) {
		// The episode, fan fact and social wall handlers leave the spinner alone. Only stories
		// results, this page's live results and episode failures hide it.
		overviewListBuilder.setTvThekEpisodes(event.getEpisodes());
		updateAdapter();
	}

	@Subscribe
	public void onFanFactsLoaded(FanFactLoadedEvent event) {
		overviewListBuilder.setFanFacts(event.getFanFacts());
		updateAdapter();
	}

	@Subscribe
	public void onSocialWallLoaded(SocialWallLoadedEvent event) {
		overviewListBuilder.setSocialItems(event.getSocialItems());
		updateAdapter();
	}

	@Subscribe
	public void onLoadingEpisodesFailedEvent(LoadingEpisodesFailedEvent event) {
		// Stops the spinner but keeps any previously loaded episodes in the list.
		hideLoadingView();
	}

	private void showLoadingView() {
		// Posted to the view's message queue so the spinner is switched on from the UI thread
		// after pending view work.
		mSwipeRefreshLayout.post(new Runnable() {
			@Override
			public void run() {
				mSwipeRefreshLayout.setRefreshing(true);
			}
		});
	}

	public void hideLoadingView() {
		// The first stories or live response hides the spinner even if other feeds are still
		// loading. The 300 ms delay keeps it on screen briefly. For example, if a reply arrives
		// right after the show is posted, the spinner still stays visible for 300 ms.
		mSwipeRefreshLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				mSwipeRefreshLayout.setRefreshing(false);
			}
		}, 300);
	}		

	public void setBreakingNews(List<Story> stories) {
		// Like allStories, the list is replaced on each load, and every breaking-news story is set
		// to TYPE_TICKER for the pager.
		breakingNews = new ArrayList<>();
		for (Story story : stories) {
			story.setType(Story.TYPE_TICKER);
			breakingNews.add(story);
		}
	}

	@Override
	public void onMatchDetailClicked(MatchInfo matchInfo) {
		long finishedMatchTime = 0;
		// A match in state "FullTime" passes its date in milliseconds and no competition name. Any
		// other state passes 0 and a name, which is the "now live" string when a stream is enabled
		// and the competition name otherwise.
		boolean matchFinished = matchInfo.getMatchState().equals("FullTime");
		String competitionName = null;
		if (matchFinished) {
			finishedMatchTime = matchInfo.getMatchDate().getMillis();
		} else {
			competitionName = matchInfo.streamIsEnabled() ? getString(R.string.now_live) : matchInfo.getCompetitionName();
		}
		new NavigationController(getActivity(), getFragmentManager())
				.mainContainer()
				.addToBackStack(true)
				.matchDetail(matchInfo.getMatchId() , finishedMatchTime, competitionName, matchInfo.getCompetitionImagePath(), NavigationPaths.matchDetail.INSTANCE.getFront())
				.add();
	}
	
	/**
	 * Clicks that report only a player id do nothing here. Only the three-argument variant below
	 * navigates.
	 */
	@Override
	public void onPlayerClicked(int playerId) {

	}

	@Override
	public void onPlayerClicked(int teamId, int playerId, int competitionId) {
		// Opens the player detail with an empty string as its last argument, on the back stack.
		new NavigationController(getActivity(), getFragmentManager())
				.mainContainer()
				.playerDetail(playerId, competitionId, teamId, "")
				.addToBackStack(true)
				.add();
	}

	@Override
	public void onSeasonCompetitionClicked(SeasonCompetition seasonCompetition) {
		// The clicked competition is not used. Every such click opens the live games view with
		// "all".
		new NavigationController(getActivity(), getFragmentManager())
				.mainContainer()
				.liveGames("all")
				.addToBackStack(true)
				.add();
	}

	@Override
	public boolean shouldReloadFrequently() {
		// Opts this screen into frequent reloading in the base class, unconditionally.
		return true;
	}
}

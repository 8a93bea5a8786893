/*
 * Shows the live matches of one type, given as an argument, as grouped rows with a single ad
 * banner. Each load asks LiveNowService under a new random request id, and the result comes back
 * as a bus event that is handled only while the fragment is resumed and only when its id matches.
 * A successful result is kept in matchGroups and rebuilt into views: the top group in its own
 * container, then the other groups, each as header, alternately colored match rows and a drop
 * shadow. The banner goes after the third match of the first non-empty group drawn, and its ad is
 * requested once and reused until the fragment becomes visible again.
 */
package at.orf.sport.fussball.board.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.orf.orfads.AdResponse;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.ad.AdService;
import at.orf.sport.fussball.ad.OnAdLoadedEvent;
import at.orf.sport.fussball.ad.OrfAdConfiguration;
import at.orf.sport.fussball.ad.OrfAdParameter;
import at.orf.sport.fussball.board.view.MatchInfoHolder;
import at.orf.sport.fussball.di.AppModule;
import at.orf.sport.fussball.di.DaggerAppComponent;
import at.orf.sport.fussball.events.LiveNowLoadedEvent;
import at.orf.sport.fussball.events.LoadingLiveNowFailedEvent;
import at.orf.sport.fussball.fragments.NetworkFragment;
import at.orf.sport.fussball.interfaces.MatchDetailClickListener;
import at.orf.sport.fussball.models.MatchGroup;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.navigation.NavigationController;
import at.orf.sport.fussball.navigation.NavigationPaths;
import at.orf.sport.fussball.service.LiveNowService;
import at.orf.sport.fussball.utils.Image;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.CustomSwipeToRefresh;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Lists the matches of one live view of the live endpoint, grouped like the board detail: "all"
 * for the matches live now, "day" for today's and "yesterday" for yesterday's matches.
 */
public class LiveGamesFragment extends NetworkFragment implements MatchDetailClickListener {

	private static final String ARG_TYPE = "arg_type";
	private static final String TYPE_ALL = "all";
	private static final String TYPE_YESTERDAY = "yesterday";
	/**
	 * Banner slot: after this many matches of a group, see bannerPosition.
	 */
	private static final int AD_POSITION = 3;
	private static final int AD_SID = OrfAdConfiguration.Stat.INSTANCE.getRanking();

	@Inject
	LiveNowService liveNowService;
	@Inject
	AdService adService;
	@BindView(R.id.mSwipeRefreshLayout)
	CustomSwipeToRefresh mSwipeRefreshLayout;
	@BindView(R.id.contentLayout)
	ViewGroup contentLayout;
	@BindView(R.id.topMatchGroup)
	ViewGroup topMatchGroupLayout;
	@BindView(R.id.matchGroups)
	ViewGroup matchGroupsLayout;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.title)
	TextView titleTextView;
	@BindView(R.id.leagueLogo)
	ImageView leagueLogoImageView;

	private Bus bus = OttoBus.get();
	private String requestId = "";
	/**
	 * Set by onAdLoaded and reused by setUpAdBanner while non-null.
	 */
	private AdResponse adResponse;
	/**
	 * Container for the banner and the child index it goes to; both are stored when the slot is
	 * reached, because the ad may arrive later.
	 */
	private ViewGroup banner;
	private int bannerIndex;
	/**
	 * Reset on each load so only one banner slot is set up per build, across the top and the other
	 * groups.
	 */
	private boolean adAdded = false;
	/**
	 * Null until the first successful load; from then on it also marks the content as shown.
	 */
	private List<MatchGroup> matchGroups;

	public static LiveGamesFragment newInstance(String type) {
		Bundle args = new Bundle();
		args.putString(ARG_TYPE, type);
		LiveGamesFragment fragment = new LiveGamesFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private String getType() {
		return getArguments().getString(ARG_TYPE);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Builds a fresh component on every attach and injects liveNowService and adService, so
		// both are null before onAttach.
		DaggerAppComponent.builder().appModule(new AppModule(context.getApplicationContext())).build().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View inflatedView = inflater.inflate(R.layout.fragment_live_games, container, false);
		ButterKnife.bind(this, inflatedView);
		return inflatedView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setOnRefreshListener();
		setUpToolbar();
		setToolbarTitle();
		loadCompetitionIcon();
	}

	private void setUpToolbar() {
		toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_white_24);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				new NavigationController(getActivity(), getFragmentManager()).goBack(getTag());
			}
		});
	}

	/**
	 * Same titles as LiveGamesActivity: "all" is live now, every other type the match day.
	 */
	private void setToolbarTitle() {
		if (TYPE_ALL.equals(getType())) {
			titleTextView.setText(getString(R.string.live_now));
		} else {
			titleTextView.setText(getString(R.string.live_day));
		}
	}

	/**
	 * "all" gets the live image, "yesterday" its own image, and every other type, "day" included,
	 * the today image, all from the app's asset images folder.
	 */
	private void loadCompetitionIcon() {
		String prefix = "file:///android_asset/images/";
		String path;
		if (TYPE_ALL.equals(getType())) {
			path = prefix + "LIVE_256x256.png";
		} else if (TYPE_YESTERDAY.equals(getType())) {
			path = prefix + "yesterday_256x256.png";
		} else {
			path = prefix + "Heute_256x256.png";
		}
		Image.load(getActivity(), path, leagueLogoImageView);
	}

	public void setOnRefreshListener() {
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				reloadLiveGames();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Bus events reach this fragment only between onResume and onPause; results posted while
		// paused are not delivered here.
		bus.register(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		bus.unregister(this);
	}

	/**
	 * Drops any cached ad so that becoming visible again fetches a new one.
	 */
	@Override
	public void onResumedAndVisibleAndConnected() {
		super.onResumedAndVisibleAndConnected();
		adResponse = null;
		reloadLiveGames();
	}

	@Override
	public void onPerformRequest() {
		reloadLiveGames();
	}

	@Override
	public void onReload() {
		reloadLiveGames();
	}

	@Override
	public boolean shouldReloadFrequently() {
		return true;
	}

	@Override
	public boolean isContentVisbleToUser() {
		return matchGroups != null;
	}

	@Override
	public View getContentView() {
		return mSwipeRefreshLayout;
	}

	/**
	 * A fresh request id per load; the overview listens to the same events, so results for other
	 * ids are dropped.
	 */
	private void reloadLiveGames() {
		// setRefreshing is posted to the layout's queue, so the spinner turns on after this method
		// returns, while the request below starts at once.
		mSwipeRefreshLayout.post(new Runnable() {
			@Override
			public void run() {
				mSwipeRefreshLayout.setRefreshing(true);
			}
		});
		adAdded = false;
		requestId = UUID.randomUUID().toString();
		liveNowService.loadLiveForOverview(requestId, getType());
	}

	@Subscribe
	public void onLiveGamesLoaded(LiveNowLoadedEvent event) {
		if (requestId.equals(event.getRequestId())) {
			networkRequestSucceeded();
			hideLoadingView();
			matchGroups = event.getMatchGroups();
			updateUi();
		}
	}

	@Subscribe
	public void onLoadingLiveGamesFailed(LoadingLiveNowFailedEvent event) {
		if (requestId.equals(event.getRequestId())) {
			networkRequestFailed();
			hideLoadingView();
		}
	}

	public void hideLoadingView() {
		mSwipeRefreshLayout.setRefreshing(false);
	}

	/**
	 * Every container is emptied first, because each load appends views. The top group is added
	 * first, so it takes the banner when it has matches.
	 */
	private void updateUi() {
		// Without an activity the inflations below cannot run, so nothing is drawn.
		if (!isAdded()) return;
		contentLayout.setVisibility(View.VISIBLE);
		topMatchGroupLayout.removeAllViews();
		matchGroupsLayout.removeAllViews();

		addTopMatchGroup();
		addOtherMatchGroups();
	}

	private void addTopMatchGroup() {
		MatchGroup topMatchGroup = getTopMatchGroup();
		if (topMatchGroup != null) {
			topMatchGroupLayout.setVisibility(View.VISIBLE);
			addMatchGroup(topMatchGroup, topMatchGroupLayout);
		} else {
			topMatchGroupLayout.setVisibility(View.GONE);
		}
	}

	private void addOtherMatchGroups() {
		// Stays true when every group is the top group or the list is empty, which hides the
		// container.
		boolean isHidden = true;
		for (MatchGroup matchGroup : matchGroups) {
			if (!matchGroup.isTopGroup()) {
				isHidden = false;
				addMatchGroup(matchGroup, matchGroupsLayout);
			}
		}
		matchGroupsLayout.setVisibility(isHidden ? View.GONE : View.VISIBLE);
	}

	/**
	 * Returns the first group flagged as top, or null; a later flagged group is left out here and
	 * is skipped by addOtherMatchGroups too.
	 */
	private MatchGroup getTopMatchGroup() {
		for (MatchGroup matchGroup : matchGroups) {
			if (matchGroup.isTopGroup()) {
				return matchGroup;
			}
		}
		return null;
	}

	private void addMatchGroup(MatchGroup matchGroup, ViewGroup parent) {
		addHeader(matchGroup.getMatchGroupName(), parent);
		addMatches(matchGroup, parent);
		// Inflated with attachToRoot true, so the drop shadow is appended directly after the
		// group's rows.
		LayoutInflater.from(getActivity()).inflate(R.layout.bottom_drop_shadow_view, parent, true);
	}

	private void addHeader(String text, ViewGroup parent) {
		View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.board_detail_header, parent, false);
		TextView textView = (TextView) headerView.findViewById(R.id.title);
		textView.setText(text);
		parent.addView(headerView);
	}

	private void addMatches(MatchGroup matchGroup, ViewGroup parent) {
		int matchPosition = 0;
		for (MatchInfo match : matchGroup.getMatches()) {
			matchPosition++;
			// odd positions (first, third, ...) get the highlighted background
			addMatch(match, parent, (matchPosition % 2) != 0);
			// With AD_POSITION 3, a five-match group gets its banner after match 3 and a two-match
			// group after match 2; an empty group never reaches this check, and adAdded keeps
			// later groups from adding a second banner.
			if (matchPosition == bannerPosition(matchGroup) && !adAdded) {
				setUpAdBanner(parent);
				adAdded = true;
			}
		}
	}

	private void addMatch(MatchInfo match, ViewGroup parent, boolean hasBackgroundColor) {
		View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_board_match, parent, false);
		// No competition is passed: the matches come from several competitions, and every match
		// opens its detail.
		MatchInfoHolder matchInfoHolder = new MatchInfoHolder(itemView, null, this);
		matchInfoHolder.bind(match);
		int color = hasBackgroundColor ? R.color.blue_list_section : R.color.white;
		itemView.setBackgroundColor(itemView.getContext().getResources().getColor(color));
		parent.addView(itemView);
	}

	/**
	 * The banner goes after the third match, or after the last one of a shorter group.
	 */
	private int bannerPosition(MatchGroup matchGroup) {
		return Math.min(AD_POSITION, matchGroup.getMatches().size());
	}

	/**
	 * With no cached response, remembers the container and position and requests a new ad; with
	 * one, the same WebView is moved into the newly built container.
	 */
	private void setUpAdBanner(ViewGroup parent) {
		banner = parent;
		// The index right after the match just added: a header plus three matches gives 4, so the
		// banner lands after the third match and before the drop shadow added later.
		bannerIndex = parent.getChildCount();
		if (adResponse == null) {
			// The response comes back later through onAdLoaded.
			adService.loadAd(AD_SID, new OrfAdParameter(getActivity()));
		} else {
			renderAd(adResponse);
		}
	}

	@Subscribe
	public void onAdLoaded(OnAdLoadedEvent event) {
		// Only ads for AD_SID are taken; others on the shared bus are ignored.
		if (event.getAdResponse().getSid() == AD_SID) {
			adResponse = event.getAdResponse();
			renderAd(adResponse);
		}
	}

	private void renderAd(AdResponse adResponse) {
		// With no slot from a build yet, the response is only cached and is shown by the next
		// setUpAdBanner.
		if (banner != null) {
			WebView webView = adResponse.getWebView();
			// A view that still has a parent cannot be added again.
			if (webView.getParent() != null) {
				((ViewGroup) webView.getParent()).removeView(webView);
			}
			// Clamped to the child count, so an index past the end appends the banner instead of
			// throwing.
			banner.addView(webView, Math.min(bannerIndex, banner.getChildCount()));
		}
	}

	@Override
	public void onMatchDetailClicked(MatchInfo matchInfo) {
		// A full-time match opens with its date and no title; any other state opens with date 0
		// and a title: the now-live text when its stream is enabled, else the competition name.
		long dateMillis = 0;
		String title = null;
		if ("FullTime".equals(matchInfo.getMatchState())) {
			dateMillis = matchInfo.getMatchDate().getMillis();
		} else {
			title = matchInfo.streamIsEnabled() ? getString(R.string.now_live) : matchInfo.getCompetitionName();
		}
		new NavigationController(getActivity(), getFragmentManager()).deviceTypeContainer().addToBackStack(true)
				.matchDetail(matchInfo.getMatchId(), dateMillis, title, matchInfo.getCompetitionImagePath(), NavigationPaths.matchDetail.INSTANCE.getRanking()).add();
	}
}

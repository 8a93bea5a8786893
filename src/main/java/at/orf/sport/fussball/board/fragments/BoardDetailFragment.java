/*
 * Shows one competition's board: the match groups, the standings tables and one ad banner.
 * newInstance stores the competition, group name and phase as arguments, and onCreate reads the
 * competition back before any view setup uses it. A load can come from a swipe, onReload,
 * onPerformRequest or onResumedAndVisibleAndConnected; each one shows the spinner, resets the ad
 * state and asks SeasonDetailService for data. The results come back as Otto bus events, which
 * reach the fragment only while it is registered, between onResume and onPause. A successful load
 * stores the lists and, 200 ms later, rebuilds three containers in order: the top group, the
 * standings, then the other groups. During that rebuild the first group whose match count reaches
 * the banner position gets the ad slot, and the ad's WebView is inserted there when
 * OnAdLoadedEvent arrives.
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

import at.orf.analytics.core.ORFAnalytics;
import at.orf.orfads.AdResponse;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.ad.AdService;
import at.orf.sport.fussball.ad.OnAdLoadedEvent;
import at.orf.sport.fussball.ad.OrfAdLeague;
import at.orf.sport.fussball.ad.OrfAdParameter;
import at.orf.sport.fussball.board.view.MatchInfoHolder;
import at.orf.sport.fussball.board.view.TableHolder;
import at.orf.sport.fussball.di.AppModule;
import at.orf.sport.fussball.di.DaggerAppComponent;
import at.orf.sport.fussball.events.LoadingSeasonDetailFailedEvent;
import at.orf.sport.fussball.events.SeasonDetailLoadedEvent;
import at.orf.sport.fussball.fragments.NetworkFragment;
import at.orf.sport.fussball.interfaces.MatchDetailClickListener;
import at.orf.sport.fussball.interfaces.TeamAndPersonClickListener;
import at.orf.sport.fussball.models.MatchGroup;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.models.SeasonCompetition;
import at.orf.sport.fussball.models.Standing;
import at.orf.sport.fussball.navigation.NavigationController;
import at.orf.sport.fussball.navigation.NavigationPaths;
import at.orf.sport.fussball.oewa.FussballAppTracker;
import at.orf.sport.fussball.service.SeasonDetailService;
import at.orf.sport.fussball.utils.Image;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.CustomSwipeToRefresh;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class BoardDetailFragment extends NetworkFragment implements MatchDetailClickListener, TeamAndPersonClickListener {

	public static final String ARG_PHASE_NAME = "arg_phase_name";
	private static final String ARG_COMPETITION = "arg_competition";
	private static final String ARG_GROUP_NAME = "arg_group_name";
	/**
	 * The banner goes after the third match of a group, or after the last match when a group has
	 * three or fewer.
	 */
	private static final int AD_POSITION = 3;
	/**
	 * Taken from ORFAnalytics in the constructor rather than injected, so it exists before
	 * onAttach runs.
	 */
	FussballAppTracker oewaTracker;
	@Inject
	SeasonDetailService seasonDetailService;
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
	@BindView(R.id.standings)
	ViewGroup standingsContainer;
	@BindView(R.id.standingsDropShadow)
	View standingsDropShadow;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.title)
	TextView titleTextView;
	@BindView(R.id.leagueLogo)
	ImageView leagueLogoImageView;
	/**
	 * The shared bus delivers the season-detail and ad events to this fragment.
	 */
	private Bus bus;
	/**
	 * The sid of the latest ad request; renderAd drops any response whose sid differs, because
	 * other screens' ad events travel on the same bus.
	 */
	private int AD_SID;
	/**
	 * The ad response last received; null means the next banner setup requests a new ad instead of
	 * reusing this one.
	 */
	private AdResponse adResponse;
	/**
	 * Stays null until the first successful load, which is what isContentVisbleToUser reports.
	 */
	private List<MatchGroup> matchGroups;
	private List<Standing> standings;
	/**
	 * The container that receives the ad WebView once it arrives.
	 */
	private ViewGroup banner;
	private SeasonCompetition competition;

	public BoardDetailFragment() {
		oewaTracker = ORFAnalytics.Companion.getInstance().track(FussballAppTracker.class);
		bus = OttoBus.get();
	}


	/**
	 * The competition is wrapped with Parceler; groupName and phase may be null, and the getters
	 * then return null.
	 */
	public static BoardDetailFragment newInstance(SeasonCompetition competition, String groupName, String phase) {
		Bundle args = new Bundle();
		args.putParcelable(ARG_COMPETITION, Parcels.wrap(competition));
		args.putString(ARG_GROUP_NAME, groupName);
		args.putString(ARG_PHASE_NAME, phase);
		BoardDetailFragment fragment = new BoardDetailFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onReload() {
		reloadBoardDetail();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needs the arguments from newInstance, since getArguments() is used without a null check;
		// every later method relies on competition being set here.
		competition = Parcels.unwrap(getArguments().getParcelable(ARG_COMPETITION));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View inflatedView = inflater.inflate(R.layout.fragment_board_detail, container, false);
		ButterKnife.bind(this, inflatedView);
		return inflatedView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after onCreate, so competition is already available for the toolbar title and the
		// logo.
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
				// Passes this fragment's tag so the controller knows which entry to leave.
				new NavigationController(getActivity(),getFragmentManager()).goBack(getTag());
			}
		});
	}

	private void loadCompetitionIcon() {
		Image.load(getActivity(),competition.getCompetitionImagePath(), leagueLogoImageView);
	}

	/**
	 * Tournaments show the phase name and leagues show the competition name; when the chosen value
	 * is null, the title keeps its layout default.
	 */
	private void setToolbarTitle() {
		if (competition.isTournament()) {
			if (getPhaseName() != null) {
				titleTextView.setText(getPhaseName());
			}
		} else if (competition.getCompetitionName() != null) {
			titleTextView.setText(competition.getCompetitionName());
		}
	}

	@Override
	public void onPerformRequest() {
		reloadBoardDetail();
	}

	@Override
	public boolean isContentVisbleToUser() {
		return matchGroups != null;
	}

	@Override
	public View getContentView() {
		return mSwipeRefreshLayout;
	}


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Injection happens in onAttach, before onCreate and any reload, so both services are set
		// before they are first used.
		DaggerAppComponent.builder().appModule(new AppModule(context.getApplicationContext())).build().inject(this);
	}


	@Override
	public void onResume() {
		super.onResume();
		bus.register(this);
	}


	@Override
	public void onResumedAndVisibleAndConnected() {
		super.onResumedAndVisibleAndConnected();
		// Clearing the cached ad makes the rebuild after this load request a fresh ad.
		adResponse = null;
		reloadBoardDetail();
		// Called with an empty prefix, so competition 12 with group "A" is tracked as
		// "league/detail/12/A".
		oewaTracker.trackCategory(buildContentPath(""));
	}

	/**
	 * The group segment is added only when it is non-null and not blank after trimming; otherwise
	 * the path ends at the competition id.
	 */
	private String buildContentPath(String sportType) {
		String competitionPart = String.valueOf(competition.getCompetitionId());

		String groupPart = getGroupName();
		String path = sportType + "league/detail/" + competitionPart;
		if (groupPart != null && groupPart.trim().length() > 0) {
			path += "/" + groupPart;
		}
		return path;
	}


	@Override
	public void onPause() {
		super.onPause();
		bus.unregister(this);
	}

	public void setOnRefreshListener() {
		mSwipeRefreshLayout.setOnRefreshListener(
				new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						reloadBoardDetail();
					}
				}
		);
	}

	private void reloadBoardDetail() {
		// Posted to the view's queue so the indicator is turned on after pending layout, even when
		// this runs during view setup.
		mSwipeRefreshLayout.post(new Runnable() {
			@Override
			public void run() {
				mSwipeRefreshLayout.setRefreshing(true);
			}
		});
		// Both resets let the next rebuild place one new banner and request a new ad.
		adResponse = null;
		adAddes = false;
		// The result does not come back from this call; it arrives later as
		// SeasonDetailLoadedEvent or LoadingSeasonDetailFailedEvent.
		seasonDetailService.loadSeasonDetail(competition.getCompetitionId(), getGroupName());
	}

	private String getGroupName() {
		return getArguments().getString(ARG_GROUP_NAME);
	}

	private String getPhaseName() {
		return getArguments().getString(ARG_PHASE_NAME);
	}

	@Subscribe
	public void onSeasonDetailLoaded(SeasonDetailLoadedEvent event) {
		networkRequestSucceeded();
		hideLoadingView();
		matchGroups = event.getMatchGroups();
		standings = event.getStandings();
		updateUiDelayed();
	}

	private void updateUiDelayed() {
		// The delay means the fragment may be detached by the time this runs, which is why
		// updateUi checks isAdded first.
		contentLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				updateUi();
			}
		}, 200);
	}

	private void updateUi() {
		if (!isAdded()) return;
		contentLayout.setVisibility(View.VISIBLE);
		// All three containers are cleared first so that repeated loads replace rows rather than
		// add to them.
		topMatchGroupLayout.removeAllViews();
		standingsContainer.removeAllViews();
		matchGroupsLayout.removeAllViews();

		// This order decides where the ad goes: the top group is filled first, so it gets the
		// banner whenever it reaches the banner position.
		addTopMatchGroup();
		addStandings();
		addOtherMatchGroups();
	}

	private void addOtherMatchGroups() {
		boolean isHidden = true;
		for (MatchGroup matchGroup : matchGroups) {
			if (!matchGroup.isTopGroup()) {
				isHidden = false;
				addMatchGroup(matchGroup, matchGroupsLayout);
			}
		}
		// The section is hidden when every group is a top group or the list is empty.
		matchGroupsLayout.setVisibility(isHidden ? View.GONE : View.VISIBLE);
	}

	private void addStandings() {
		// A null list hides the shadow; an empty list shows the shadow but adds no rows.
		if (standings != null) {
			standingsDropShadow.setVisibility(View.VISIBLE);
			for (Standing standing : standings) {
				addStandingsHeader(standingsContainer,standing);
				addTable(standingsContainer, standing);
			}
		} else {
			standingsDropShadow.setVisibility(View.GONE);
		}
	}

	private void addTable(ViewGroup parent, Standing standing) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_table_section, parent, false);
		TableHolder tableHolder = new TableHolder(view, this);
		tableHolder.bind(standing);
		parent.addView(view);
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

	private void addMatchGroup(MatchGroup matchGroup, ViewGroup parent) {
		addHeader(matchGroup.getMatchGroupName(), parent);
		addMatches(matchGroup, parent);
		addDropShadow(parent);
	}

	private void addDropShadow(ViewGroup parent) {
		LayoutInflater.from(getActivity()).inflate(R.layout.bottom_drop_shadow_view, parent, true);
	}

	private void addMatches(MatchGroup matchGroup, ViewGroup parent) {
		int matchPosition = 0;
		for (MatchInfo match : matchGroup.getMatches()) {
			// Positions start at 1, so bannerPosition values and the odd/even striping both use
			// 1-based numbers.
			matchPosition++;
			// odd positions (first, third, ...) get the highlighted background
			addMatch(match, competition, parent, (matchPosition % 2) != 0);
			// Checked after the match is added, so a banner set up here is placed directly below
			// that match.
			calcPositionForAd(matchGroup,parent,matchPosition,matchGroup.getMatches().size());
		}
	}

	private void calcPositionForAd(MatchGroup matchGroup, ViewGroup parent, int position, int size) {
		// adAddes allows only one banner per rebuild across all groups; only reloadBoardDetail
		// clears it again.
		if (position == bannerPosition(matchGroup) && !adAddes) {
			setUpAdBanner(parent);
			adAddes = true;
		}
	}

	/**
	 * Examples: 5 matches give 3, 2 matches give 2, and 0 matches give 1, but with 0 matches the
	 * loop in addMatches never runs, so that group gets no banner.
	 */
	private int bannerPosition(MatchGroup matchGroup) {
		if (AD_POSITION >= matchGroup.getMatches().size()) {
			if (matchGroup.getMatches().size() == 0) {
				return 1;
			} else {
				return matchGroup.getMatches().size();
			}
		}else{
			return AD_POSITION;
		}
	}

	@Subscribe
	public void onAdLoaded(OnAdLoadedEvent event) {
		// The response is cached so that setUpAdBanner can reuse it instead of sending a second
		// request.
		adResponse = event.getAdResponse();
		renderAd(adResponse);
	}

	private void renderAd(AdResponse adResponse) {
		if (adResponse.getSid() == AD_SID) {
			WebView webView = adResponse.getWebView();
			if (banner != null) {
				// A view can have only one parent, so the WebView is detached first;
				// removeAllViews also removes any other children of that old parent.
				if (webView.getParent() != null) {
					((ViewGroup) webView.getParent()).removeAllViews();
				}
				// The index is clamped to the current child count, so an index saved before the
				// container shrank appends the WebView at the end instead of failing; for example,
				// an index of 7 with 4 children inserts at 4.
				banner.addView(webView, Math.min(bannerIndex, banner.getChildCount()));
			}
		}
	}

	boolean adAddes = false;
	private int bannerIndex;
	/**
	 * With no cached response, remembers the container and position and requests a new ad; the
	 * result arrives later through onAdLoaded. With a cached response, the same WebView is moved
	 * into the newly built container instead.
	 */
	private void setUpAdBanner(ViewGroup parent) {
		// Example: top-group header plus three matches gives 4 children, so the ad is later
		// inserted at index 4, right below the third match, even if more matches follow.
		bannerIndex = parent.getChildCount();
		if (adResponse == null) {
			banner = parent;
			// The sid is chosen from the competition's bewerb value, and the same value is sent as
			// the competition targeting parameter.
			AD_SID = OrfAdLeague.Companion.boardDetailSid(competition.getAditionProfileVariables().getBewerb());
			OrfAdParameter orfAdRequest = new OrfAdParameter(getActivity());
			orfAdRequest.setCompetition(competition.getAditionProfileVariables().getBewerb());
			orfAdRequest.setStatus(competition.getAditionProfileVariables().getStatus());
			orfAdRequest.setHomeTeam(competition.getAditionProfileVariables().getHomeTeam());
			orfAdRequest.setAwayTeam(competition.getAditionProfileVariables().getAwayTeam());
			orfAdRequest.setGender(competition.getAditionProfileVariables().getGender());
			adService.loadAd(AD_SID,orfAdRequest);
		} else {
			renderAd(adResponse);
		}
	}


	@Override
	public boolean shouldReloadFrequently() {
		// Always true, so the screen is reloaded frequently rather than loaded once.
		return true;
	}

	private void addMatch(MatchInfo match, SeasonCompetition competition, ViewGroup parent, boolean hasBackgroundColor) {
		View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_board_match, parent, false);
		MatchInfoHolder matchInfoHolder = new MatchInfoHolder(itemView, competition, this);
		matchInfoHolder.bind(match);

		if (hasBackgroundColor) {
			itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.blue_list_section));
		} else {
			itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.white));
		}

		parent.addView(itemView);
	}

	private View addStandingsHeader(ViewGroup parent,Standing standing) {
		View view = addHeader(standing.getGroupName(),parent);
		// For live standings the header turns red and the group name is replaced by the
		// live-standings text.
		if (standing.isLive()) {
			view.setBackgroundColor(getResources().getColor(R.color.red));
			((TextView)view.findViewById(R.id.title)).setText(getString(R.string.livestandings));
		}
		return view;
	}

	private View addHeader(String text, ViewGroup parent) {
		// Inflated without attaching and then added by hand, so the header view itself can be
		// returned; inflating with attach set to true would return the parent.
		View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.board_detail_header, parent, false);
		TextView textView = (TextView) headerView.findViewById(R.id.title);
		textView.setText(text);
		parent.addView(headerView);
		return headerView;
	}

	/**
	 * Returns only the first group flagged as top; addOtherMatchGroups skips every flagged group.
	 */
	private MatchGroup getTopMatchGroup() {
		for (MatchGroup matchGroup : matchGroups) {
			if (matchGroup.isTopGroup()) {
				return matchGroup;
			}
		}
		return null;
	}

	@Subscribe
	public void onLoadingSeasonDetailFailed(LoadingSeasonDetailFailedEvent event) {
		networkRequestFailed();
		hideLoadingView();
	}

	public void hideLoadingView() {
		mSwipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onTeamClicked(int teamId) {
		// Opens the team detail on the back stack, and only for competitions that have team or
		// person details.
		if (competition.isHasTeamOrPersonDetails()) {
			new NavigationController(getActivity(), getFragmentManager()).deviceTypeContainer().teamDetail(competition.getCompetitionId(), competition.getSeasonId(), teamId, competition.getCompetitionImagePath(),NavigationPaths.matchDetail.INSTANCE.getRanking()).addToBackStack(true).add();
		}
	}


	@Override
	public void onTeamClickedEvent(int oevTeamId, int ballsportWorldTeamId, int ballsportTeamId) {
		if (competition.isHasTeamOrPersonDetails()) {
			// Only oevTeamId is passed on; the other two ids do not affect the navigation.
			new NavigationController(getActivity(), getFragmentManager()).deviceTypeContainer().teamDetail(competition.getCompetitionId(), competition.getSeasonId(), oevTeamId, competition.getCompetitionImagePath(),NavigationPaths.matchDetail.INSTANCE.getRanking()).addToBackStack(true).add();
		}
	}

	@Override
	public void onPersonClicked(int personId) {

	}

	@Override
	public void onMatchDetailClicked(MatchInfo matchInfo) {
		// A match in state "FullTime" passes its date and no title; any other match passes date 0
		// and a title, "now live" when a stream is enabled and otherwise the competition name.
		long dateMillis = 0;
		String title = null;
		if (matchInfo.getMatchState().equals("FullTime")) {
			dateMillis = matchInfo.getMatchDate().getMillis();
		} else {
			title = matchInfo.streamIsEnabled() ? getString(R.string.now_live) : matchInfo.getCompetitionName();
		}
		new NavigationController(getActivity(),getFragmentManager()).deviceTypeContainer().addToBackStack(true).matchDetail(matchInfo.getMatchId(), dateMillis, title,matchInfo.getCompetitionImagePath(),NavigationPaths.matchDetail.INSTANCE.getRanking()).add();
	}



}

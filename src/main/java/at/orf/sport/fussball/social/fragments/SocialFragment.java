/*
 * Shows the social wall feed in a pull-to-refresh list with at most one ad. Feed loading runs
 * through NetworkFragment's request cycle and through pull-to-refresh. Results arrive as Otto
 * events, which this fragment receives only between onResume and onPause. Each feed result or ad
 * change builds a fresh SocialAdapter from the current items and adResponse. After a feed loads,
 * the post id held by MainActivity is looked up and scrolled to.
 */
package at.orf.sport.fussball.social.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.orf.analytics.core.ORFAnalytics;
import at.orf.orfads.AdResponse;
import at.orf.sport.fussball.MainActivity;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.ad.AdService;
import at.orf.sport.fussball.ad.OnAdClosedEvent;
import at.orf.sport.fussball.ad.OnAdLoadedEvent;
import at.orf.sport.fussball.ad.OrfAdConfiguration;
import at.orf.sport.fussball.ad.OrfAdParameter;
import at.orf.sport.fussball.di.AppModule;
import at.orf.sport.fussball.di.DaggerAppComponent;
import at.orf.sport.fussball.events.LoadingSocialWallFailedEvent;
import at.orf.sport.fussball.events.SocialWallLoadedEvent;
import at.orf.sport.fussball.fragments.NetworkFragment;
import at.orf.sport.fussball.gdpr.GdprSettings;
import at.orf.sport.fussball.gdpr.GdprStore;
import at.orf.sport.fussball.models.flypsite.SocialItem;
import at.orf.sport.fussball.oewa.FussballAppTracker;
import at.orf.sport.fussball.service.SocialWallService;
import at.orf.sport.fussball.service.ToolbarService;
import at.orf.sport.fussball.social.adapters.SocialAdapter;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.utils.ViewRouter;
import at.orf.sport.fussball.views.CustomSwipeToRefresh;
import at.orf.sport.fussball.views.ToolBarMatchDisplay;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The social wall: the posts of the social wall feed as a list of cards, with an ad. When the user
 * has switched social media content off in the privacy settings, the GDPR panel is shown instead.
 */
public class SocialFragment extends NetworkFragment {

    /**
     * Slot id of the social parallax ad. Ad load and close events carrying any other slot id are
     * ignored by the handlers below.
     */
    private static final int AD_SID = OrfAdConfiguration.Parallax.INSTANCE.getSocial();

    FussballAppTracker oewaTracker = ORFAnalytics.Companion.getInstance().track(FussballAppTracker.class);
    private Bus bus = OttoBus.get();
    private AdResponse adResponse;
    /**
     * Starts empty, so isContentVisbleToUser reports no content before the first load. It is never
     * set to null, because a null feed is replaced by an empty list.
     */
    private List<SocialItem> socialItems = new ArrayList<>();

    @Inject
    SocialWallService socialWallService;
    @Inject
    GdprStore gdprStore;
    @Inject
    AdService adService;
    @Inject
    ToolbarService toolbarService;

    @BindView(R.id.toolbarDisplay)
    ToolBarMatchDisplay toolBarMatchDisplay;
    @BindView(R.id.swipeRefreshLayout)
    CustomSwipeToRefresh swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static SocialFragment newInstance() {
        return new SocialFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerAppComponent.builder()
                .appModule(new AppModule(context.getApplicationContext()))
                .build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_social, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A pull reloads the feed and requests a new ad, which replaces the shown one through
        // onAdLoaded.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                performRequest();
                loadAd();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means events posted while the fragment is
        // paused do not reach these handlers.
        bus.register(this);
        toolBarMatchDisplay.register();
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
        toolBarMatchDisplay.unregister();
    }

    @Override
    public void onResumedAndVisibleAndConnected() {
        super.onResumedAndVisibleAndConnected();
        // The ad is requested each time the screen becomes resumed, visible and connected, not
        // only once.
        oewaTracker.trackCategory("social");
        loadAd();
    }

    @Override
    public boolean isContentVisbleToUser() {
        return !socialItems.isEmpty();
    }

    @Override
    public View getContentView() {
        return swipeRefreshLayout;
    }

    @Override
    public void onPerformRequest() {
        // Toolbar data for the match display is requested together with every feed load.
        showLoadingView();
        socialWallService.load();
        toolbarService.loadToolbarData();
    }

    /**
     * Social media content stays hidden while the user has switched it off.
     */
    @Override
    public boolean gdprDissableContent() {
        return gdprStore.getSettings().getSocial() == GdprSettings.Companion.getSOCIAL_DEACTIVATED();
    }

    /**
     * Opens the privacy settings; coming back reloads, as the panel counts as a failed request.
     */
    @Override
    public void onEnableGdpr() {
        new ViewRouter(getActivity()).starGdpr();
    }

    private void loadAd() {
        // While social content is switched off the wall shows the GDPR panel, so no ad is
        // requested for it.
        if (!gdprDissableContent()) {
            adService.loadAd(AD_SID, new OrfAdParameter(getActivity()));
        }
    }

    @Subscribe
    public void onSocialWallLoaded(SocialWallLoadedEvent event) {
        networkRequestSucceeded();
        hideLoadingView();
        // A null feed becomes an empty list, so the adapter and isContentVisbleToUser can call
        // size and isEmpty safely.
        socialItems = event.getSocialItems() != null ? event.getSocialItems() : new ArrayList<SocialItem>();
        // The new adapter must be in place before scrollToSelectedItem, which looks up the post's
        // position in it.
        updateAdapter();
        scrollToSelectedItem();
    }

    @Subscribe
    public void onLoadingSocialWallFailed(LoadingSocialWallFailedEvent event) {
        networkRequestFailed();
        hideLoadingView();
    }

    @Subscribe
    public void onAdLoaded(OnAdLoadedEvent event) {
        // Example: an ad loaded for another slot leaves adResponse and the list unchanged.
        if (event.getAdResponse().getSid() == AD_SID) {
            adResponse = event.getAdResponse();
            updateAdapter();
        }
    }

    @Subscribe
    public void onAdClosed(OnAdClosedEvent event) {
        if (event.getSid() == AD_SID) {
            // A closed ad drops its row, and the rebuilt adapter moves the items after index 2
            // back up by one.
            adResponse = null;
            updateAdapter();
        }
    }

    /**
     * Skipped while the fragment is not added, since the adapter needs the activity as its
     * context. Passing false leaves the existing views in place for the change instead of
     * recycling them all at once.
     */
    private synchronized void updateAdapter() {
        if (isAdded()) {
            recyclerView.swapAdapter(new SocialAdapter(recyclerView, getActivity(), socialItems, adResponse), false);
        }
    }

    /**
     * A post picked in the overview's social pager is scrolled to once, then forgotten.
     */
    private void scrollToSelectedItem() {
        String socialIdToSelect = MainActivity.getSocialIdToSelect();
        // The instanceof check also rules out a null adapter.
        if (socialIdToSelect != null && recyclerView.getAdapter() instanceof SocialAdapter) {
            int position = ((SocialAdapter) recyclerView.getAdapter()).getPositionOfItem(socialIdToSelect);
            if (position != RecyclerView.NO_POSITION) {
                recyclerView.scrollToPosition(position);
                // Cleared only when the post was found, so an id not yet in the feed is tried
                // again after the next load.
                MainActivity.setSocialIdToSelect(null);
            }
        }
    }

    private void showLoadingView() {
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // Posted to the view's message queue instead of being set directly, so it runs
                // after the work already queued for the view.
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    public void hideLoadingView() {
        // The spinner stays visible for 300 ms after a result arrives, then hides.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 300);
    }
}

/*
 * Shows the live ticker of one match in a RecyclerView and keeps a local list of entries built
 * from bus events. A first request loads the opening page. Scrolling to the bottom loads further
 * pages keyed by the last entry's envelop id, and later requests fetch only the changes since the
 * newest entry, stopping once the content is archived. Results arrive as Otto events while the
 * fragment is resumed. Each result is merged into tickerItems, which has a header entry at the
 * front, and a fresh adapter over that list is then swapped in. A placeholder is shown while the
 * list is empty.
 */
package at.orf.sport.fussball.lifeticker.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.orf.analytics.core.ORFAnalytics;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.di.AppModule;
import at.orf.sport.fussball.di.DaggerAppComponent;
import at.orf.sport.fussball.events.LoadingMatchDetailFailedEvent;
import at.orf.sport.fussball.events.MatchDetailLoadedEvent;
import at.orf.sport.fussball.fragments.NetworkFragment;
import at.orf.sport.fussball.lifeticker.adapters.TickerAdapter;
import at.orf.sport.fussball.lifeticker.events.LoadingTickerListFailedEvent;
import at.orf.sport.fussball.lifeticker.events.TickerListLoadedEvent;
import at.orf.sport.fussball.lifeticker.events.UpdatedTickerListEvent;
import at.orf.sport.fussball.lifeticker.events.UpdatingTickerListFailedEvent;
import at.orf.sport.fussball.lifeticker.models.LiveTickerEnvelopItem;
import at.orf.sport.fussball.lifeticker.models.TickerEntry;
import at.orf.sport.fussball.lifeticker.services.TickerListService;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.oewa.FussballAppTracker;
import at.orf.sport.fussball.reqres.GetTickerResponse;
import at.orf.sport.fussball.utils.Logger;
import at.orf.sport.fussball.utils.OttoBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LiveTickerFragment extends NetworkFragment {
    /**
     * Bundle key under which newInstance stores the match id that getMatchId reads back.
     */
    public static final String ARG_MATCH_ID = "matchId";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set during onAttach by the component and null before that, so reloadTicker checks it before
     * any request.
     */
    @Inject
    TickerListService tickerListService;

    /**
     * Placeholder that toggleNoData shows while tickerItems is empty.
     */
    @BindView(R.id.noData)
    ViewGroup noData;

    private LinearLayoutManager linearLayoutManager;

    /**
     * Analytics tracker fetched when the fragment object is created; it is used only for section
     * tracking in oewaTrackerCall.
     */
    FussballAppTracker oewaTracker = ORFAnalytics.Companion.getInstance().track(FussballAppTracker.class);

    private TickerAdapter tickerAdapter;

    private MatchInfo matchInfo;
    private Bus bus = OttoBus.get();
    /**
     * True from a page request until its loaded or failed event arrives. In between, it blocks
     * further scroll-triggered pages and first-page reloads.
     */
    private boolean paginationIsLoading = false;
    /**
     * Decides in reloadTicker whether the next request is the first page or an incremental update.
     * It flips once, after the first page is requested.
     */
    private boolean initialRestCall = true;
    /**
     * Set from each loaded or updated response; once true, updateTickerList stops asking for
     * changes.
     */
    private boolean isArchived = false;
    /**
     * Working list of entries. When the first page arrives into an empty list, the header sits at
     * index 0, which is why update and delete scans start at 1 and new entries go in at index 1.
     * Each adapter built by updateAdapter wraps this same list.
     */
    private List<TickerEntry> tickerItems = new ArrayList<>();

    /**
     * The only place the match id is set; getMatchId reads it back from these arguments.
     */
    public static LiveTickerFragment newInstance(int matchId) {
        LiveTickerFragment fragment = new LiveTickerFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_MATCH_ID, matchId);

        fragment.setArguments(args);
        return fragment;
    }

    public int getMatchId() {
        return getArguments().getInt(ARG_MATCH_ID);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Builds a component with the application context and injects this fragment, which
        // provides tickerListService before any view or request exists.
        super.onAttach(context);
        DaggerAppComponent.builder()
                .appModule(new AppModule(context.getApplicationContext()))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_live_ticker, container, false);
        // Binds recyclerView and noData from the inflated layout, so both are usable from here on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list must exist before bus registration in onResume, because every result handler
        // touches recyclerView and the adapter.
        initRecyclerView();
    }

    @Override
    public boolean isContentVisbleToUser() {
        return true;
    }

    @Override
    public void onResumedAndVisibleAndConnected() {
        super.onResumedAndVisibleAndConnected();
        // Tracking does nothing useful here if matchInfo has not arrived yet; the redo flag then
        // lets onMatchDetailLoaded retry.
        oewaTrackerCall();
    }

    private void redoOewaTrackerCall() {
        // Tracks again only if an earlier attempt lacked match info, so a match-detail reload does
        // not count the section twice.
        if (isRedoOewaTrackerCall()) {
            oewaTrackerCall();
        }
    }

    // oewa tracker.
    private void oewaTrackerCall() {

        // Example: match 4711 with streaming enabled gives match/4711/ticker/live, and without
        // streaming gives match/4711/ticker. A missing match or an id of 0 leaves the redo flag
        // set.
        if (matchInfo != null && matchInfo.getMatchId() != 0) {

            String sectionName = "match/" + matchInfo.getMatchId() + "/ticker" + (matchInfo.streamIsEnabled() ? "/live" : "");

            oewaTracker.trackCategory(sectionName);

            setRedoOewaTrackerCall(false);
        } else {
            setRedoOewaTrackerCall(true);
        }
    }

    private void initRecyclerView() {
        // Starts with an empty list of its own; the real tickerItems list is attached only by
        // updateAdapter.
        tickerAdapter = new TickerAdapter(getActivity(), new ArrayList<>());
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(tickerAdapter);
        initRecyclerPagination();
    }

    private void initRecyclerPagination() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int visibleItemCount;
            int totalItemCount;
            int pastVisiblesItems;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can reach the end, so upward scrolls are ignored.
                if (dy > 0) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    if (!paginationIsLoading) {
                        // The end is reached when the first visible position plus the visible
                        // count covers all items. For example, first visible 15 plus 5 visible
                        // with 20 items gives 20 >= 20.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            Logger.log("Last Item Wow !");
                            doPagination();
                        }
                    }
                }
            }
        });
    }

    /**
     * Uses the envelop id of the last entry as the cursor for the next page. With an empty list,
     * nothing is requested.
     */
    private void doPagination() {
        int lastItemEnvelopId = 0;
        if (tickerItems.size() > 0) {

            lastItemEnvelopId = tickerItems.get(tickerItems.size() - 1).getEnvelopId();
            loadTickerList(lastItemEnvelopId);
        }
    }

    private void loadTickerList(Integer envelopId) {
        // Set before the call so scrolling cannot start a second request; it is cleared in
        // onTickerListLoaded or onLoadingTickerListFailed. A null envelopId requests the first
        // page.
        paginationIsLoading = true;
        tickerListService.loadTickerList(getMatchId(), envelopId);
    }

    private void updateTickerList() {

        // do not update ticker when match is archived.
        if (isArchived) {
            return;
        }

        // Without any real entry there is no base time, so the first page is fetched again.
        if (tickerItems.size() <= 1) {
            if (!paginationIsLoading) {
                loadTickerList(null);
            }
            return;
        }

        // Index 1 is the newest real entry, because new entries are inserted right after the
        // header. For example, a list of header, entry modified 500, entry modified 300 asks for
        // changes since 500.
        long modifiedSince = tickerItems.get(1).getModified();
        tickerListService.loadUpdateTickerList(getMatchId(), modifiedSince);
    }

    private synchronized void updateAdapter() {
        // A new adapter over the same list replaces the old one. swapAdapter with false keeps the
        // existing views instead of recycling all of them first.
        tickerAdapter = new TickerAdapter(getActivity(), tickerItems);
        recyclerView.swapAdapter(tickerAdapter, false);
    }

    @Override
    public void onPerformRequest() {
        // Each request from the base class either loads the first page or fetches changes,
        // depending on initialRestCall.
        reloadTicker();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bus events reach this fragment only between onResume and onPause; results posted while
        // it is paused are not delivered here.
        bus.register(this);
    }

    private void reloadTicker() {
        // Before injection the service is null and the request is skipped. initialRestCall stays
        // true, so the next call still loads the first page.
        if (tickerListService != null) {
            if (initialRestCall) {
                loadTickerList(null);
                initialRestCall = false;
            } else {
                updateTickerList();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    private void hideNoData() {
        noData.setVisibility(View.GONE);
    }

    private void showNoData() {
        noData.setVisibility(View.VISIBLE);
    }

    private void toggleNoData() {
        // The header entry counts here, so once it is added the placeholder stays hidden even with
        // no real entries.
        if (tickerItems.size() > 0) {
            hideNoData();
        } else {
            showNoData();
        }
    }

    @Override
    public boolean shouldReloadFrequently() {
        return false;
    }

    @Override
    public View getContentView() {
        return null;
    }

    /**
     * Match details both trigger a ticker request and supply the match info that tracking needs.
     */
    @Subscribe
    public void onMatchDetailLoaded(MatchDetailLoadedEvent matchDetailLoadedEvent) {
        MatchInfo matchInfo = matchDetailLoadedEvent.getMatchInfo();
        this.matchInfo = matchInfo;
        reloadTicker();
        redoOewaTrackerCall();
    }

    @Subscribe
    public void onTickerListLoaded(TickerListLoadedEvent event) {
        paginationIsLoading = false;
        // Read before merging so that updateTickerList knows whether to keep asking for changes.
        isArchived = event.getTickerResponse().isLiveContentArchived();

        // The header is built only while none is in the list, so later pages only append.
        if (!hasHeader()) {
            addTickerHeader(event.getTickerResponse());
        }

        // Page entries go to the end, after the header and any earlier entries.
        tickerItems.addAll(event.getTickerItems());

        updateAdapter();
        toggleNoData();
    }

    private boolean hasHeader() {
        for (TickerEntry tickerEntry : tickerItems) {
            if (tickerEntry.getItemTypeId() == TickerEntry.TYPE_HEADER) {
                return true;
            }
        }
        return false;
    }

    private void addTickerHeader(GetTickerResponse tickerResponse) {
        TickerEntry tickerEntry = new TickerEntry();
        tickerEntry.setLiveContentTitle(tickerResponse.getLiveContentTitle());
        tickerEntry.setLiveContentTeaser(tickerResponse.getLiveContentTeaser());
        tickerEntry.setLiveContentImage(tickerResponse.getLiveContentImage());
        tickerEntry.setPortraitImage(tickerResponse.getPortraitImage());
        tickerEntry.setItemTypeId(TickerEntry.TYPE_HEADER);

        tickerItems.add(tickerEntry);
    }

    /**
     * Applies new, changed and deleted entries in that order, so an envelope that is both updated
     * and deleted in one event ends up removed. A single adapter swap follows.
     */
    @Subscribe
    public void onTickerUpdate(UpdatedTickerListEvent event) {
        Logger.log(event.getNewItems().size() + " size of new ticker items");
        Logger.log(event.getUpdatedItems().size() + " size of update ticker items");
        Logger.log(event.getDeletedItems().size() + " size of deleted ticker items");
        Logger.log(event.getTickerResponse().isLiveContentArchived() + " isArchived");

        // Any update can switch the ticker to archived, which stops further update requests.
        isArchived = event.getTickerResponse().isLiveContentArchived();

        // prepend new items.
        List<TickerEntry> newItems = event.getNewItems();
        processNewTickerItems(newItems);

        // update existing items
        List<LiveTickerEnvelopItem> updatedItems = event.getUpdatedItems();
        processUpdateTickerItems(updatedItems);

        // delete removed items
        List<LiveTickerEnvelopItem> deletedItems = event.getDeletedItems();
        processDeletedTickerItems(deletedItems);

        // notify view
        updateAdapter();
        toggleNoData();
    }

    /**
     * Drops entries whose envelop id is already in the list, so a repeated update does not
     * duplicate them; entries within the same batch are not checked against each other. Kept
     * entries go right after the header, or to the end when there is no header.
     */
    private void processNewTickerItems(List<TickerEntry> newItems) {
        List<TickerEntry> addNewItems = new ArrayList<>();
        for (TickerEntry newItem : newItems) {
            if (!listAlreadyContainsEnvelopId(newItem.getEnvelopId())) {
                addNewItems.add(newItem);
            }
        }

        if (hasHeader()) {
            tickerItems.addAll(1, addNewItems);
        } else {
            tickerItems.addAll(addNewItems);
        }
    }

    /**
     * Linear scan over all entries, index 0 included.
     */
    private boolean listAlreadyContainsEnvelopId(int newEnvelop) {
        for (int i = 0; i < tickerItems.size(); i++) {
            if (tickerItems.get(i).getEnvelopId() == newEnvelop) {
                return true;
            }
        }
        return false;
    }

    private void processUpdateTickerItems(List<LiveTickerEnvelopItem> updatedItems) {
        for (LiveTickerEnvelopItem updatedItem : updatedItems) {
            updateItem(updatedItem);
        }
    }

    /**
     * Removes every entry with this envelop id from index 1 on, then inserts the envelope's
     * replacements where the last removal happened. For example, header, A(7), B(7), C(9) updated
     * with envelope 7 holding A2 and B2 gives header, A2, B2, C. An unknown id adds nothing.
     */
    private void updateItem(LiveTickerEnvelopItem updatedItem) {
        boolean didReplace = false;
        int position = 0;
        for (int i = 1; i < tickerItems.size(); i++) {
            if (tickerItems.get(i).getEnvelopId() == updatedItem.getEnvelopId()) {
                tickerItems.remove(i);
                position = i;
                didReplace = true;
                // Steps back so the entry that moved into index i after the removal is checked
                // too.
                i--;
            }
        }
        if (didReplace) {
            tickerItems.addAll(position, updatedItem.getLiveTickerEnvelopItem());
        }
    }

    private void processDeletedTickerItems(List<LiveTickerEnvelopItem> deletedItems) {
        for (LiveTickerEnvelopItem deletedItem : deletedItems) {
            // Starts at 1 to skip the header slot. The i-- re-checks the same index after each
            // removal, so adjacent matches are all removed.
            for (int i = 1; i < tickerItems.size(); i++) {
                if (tickerItems.get(i).getEnvelopId() == deletedItem.getEnvelopId()) {
                    tickerItems.remove(i);
                    i--;
                }
            }
        }
    }

    @Subscribe
    public void onTickerUpdatedFailed(UpdatingTickerListFailedEvent event) {
        // A failed update keeps the current entries and only re-checks the placeholder.
        // paginationIsLoading is left alone because updates never set it.
        toggleNoData();
    }

    @Subscribe
    public void onLoadingTickerListFailed(LoadingTickerListFailedEvent event) {
        // Clearing the flag lets scrolling or the next reload request a page again.
        paginationIsLoading = false;
        toggleNoData();
    }

    @Subscribe
    public void onLoadingMatchDetailFailed(LoadingMatchDetailFailedEvent event) {
        // Failures for other matches arrive on the same bus and are ignored by comparing the
        // request id with this fragment's match id.
        if (getMatchId() == event.getRequestId()) {
            toggleNoData();
        }
    }
}

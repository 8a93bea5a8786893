/*
 * Lists push topics in a pull-to-refresh list and lets the user subscribe to or unsubscribe from
 * each one. onViewCreated installs an empty adapter and calls the inherited performRequest, and
 * onPerformRequest asks PushService for topics. The answer comes back as an Otto bus event that
 * replaces the adapter and stops the spinner. Subscription toggles also arrive as bus events and
 * are passed to PushService by topic id. Events reach the fragment only between onResume and
 * onPause, and onAttach injection and onCreateView binding must run before a request starts.
 */
package at.orf.sport.fussball.push.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.orf.analytics.core.ORFAnalytics;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.di.AppModule;
import at.orf.sport.fussball.di.DaggerAppComponent;
import at.orf.sport.fussball.fragments.NetworkFragment;
import at.orf.sport.fussball.oewa.FussballAppTracker;
import at.orf.sport.fussball.push.events.LoadingTopicsFailedEvent;
import at.orf.sport.fussball.push.events.PushTopicClickedEvent;
import at.orf.sport.fussball.push.events.SubscribeTopicClickedEvent;
import at.orf.sport.fussball.push.events.TopicsLoadedEvent;
import at.orf.sport.fussball.push.services.PushService;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.skialpin.push.models.PushTopic;
import at.orf.sport.skialpin.push.ui.PushTopicsAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PushTopicsFragment extends NetworkFragment {

    /**
     * Injected in onAttach; both loadTopics and the subscription handler dereference it, so both
     * depend on attach having run.
     */
    @Inject
    PushService pushService;


    /**
     * Created with the instance from the shared analytics singleton; the same tracker records the
     * page view and each subscription toggle.
     */
    FussballAppTracker oewaTracker = ORFAnalytics.Companion.getInstance().track(FussballAppTracker.class);

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Otto bus fetched in the constructor and used both to register and to unregister.
     */
    private Bus bus;
    private LinearLayoutManager linearLayoutManager;
    private PushTopicsAdapter adapter;
    /**
     * Replaced as a whole by each TopicsLoadedEvent and never merged with the previous list.
     */
    private List<PushTopic> topics;


    public static PushTopicsFragment newInstance() {
        return new PushTopicsFragment();
    }


    /**
     * Each attach builds a new component from the application context and injects pushService
     * along with the preferences used by NetworkFragment.
     */
    public void onAttach(Context context) {
        super.onAttach(context);

        DaggerAppComponent
                .builder()
                .appModule(new AppModule(context.getApplicationContext()))
                .build()
                .inject(this);
    }


    /**
     * The public no-argument constructor lets the framework recreate the fragment, and fetching
     * the bus here makes it ready before any callback.
     */
    public PushTopicsFragment() {
        this.bus = OttoBus.get();
    }

    @Override
    public boolean isContentVisbleToUser() {
        // topics is null until the first TopicsLoadedEvent, so a failure before it shows the error
        // panel.
        return topics != null && !topics.isEmpty();
    }

    @Override
    public View getContentView() {
        return recyclerView;
    }

    @Override
    public void onPerformRequest() {
        loadTopics();
    }

    /**
     * Registering here and unregistering in onPause keeps Otto's calls paired; a load or click
     * event posted while the fragment is paused does not reach it. The page view is tracked on
     * every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        trackOewa();
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    /**
     * Uses a different category from the push-messages screen, so the two screens are counted
     * separately.
     */
    private void trackOewa() {
        oewaTracker.trackCategory("push-service");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Requests options-menu callbacks for this fragment.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_push_topics, container, false);
        // Fills both view fields through PushTopicsFragment_ViewBinding; they are null before this
        // line.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and refresh listener are installed before the first request, so its result
        // has a list to swap into.
        initRecyclerView();
        setOnRefreshListener();

        performRequest();
    }


    private void loadTopics(){
        // Its result comes back as a TopicsLoadedEvent handled by onTopicsLoaded.
        pushService.getTopics();
    }


    /**
     * A pull gesture reruns the inherited request path, the same one the first load uses.
     */
    private void setOnRefreshListener(){
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                performRequest();
            }
        });
    }




    /**
     * Marks the request as succeeded, schedules the spinner to stop, then shows the new topics. An
     * empty list still swaps the adapter but leaves isContentVisbleToUser false.
     */
    @Subscribe
    public void onTopicsLoaded(TopicsLoadedEvent event){
        Log.d("TAG", "topics: " + event.getTopics());
        networkRequestSucceeded();
        hideLoadingView();
        topics = event.getTopics();
        updateAdapter();
    }

    /**
     * Leaves any topics already shown in place and updates only the request state and the spinner.
     */
    @Subscribe
    public void onLoadingTopicsFailed(LoadingTopicsFailedEvent event) {
        networkRequestFailed();
        hideLoadingView();
    }


    @Subscribe
    public void onPushTopicClickedEvent(PushTopicClickedEvent event){
        Log.d("TAG", "onPushTopicClickedEvent: ");
    }

    /**
     * Treats the click as a toggle of the current state: if isSubscribed is true it calls
     * unsubscribeTopic, otherwise subscribeTopic, both with the topic's id. For example, tapping a
     * topic that the event reports as subscribed sends an unsubscribe for that id. An event
     * without a topic is ignored and not tracked.
     */
    @Subscribe
    public void onSubscribeTopicClickedEvent(SubscribeTopicClickedEvent event){
        Log.d("TAG", "onSubscribeTopicClickedEvent: ");
        if(event != null && event.getPushTopic() != null) {
            // Counted before the service call, once for each accepted toggle in either direction.
            oewaTracker.trackCategory("toggle-push-service");
            if (event.isSubscribed()) {
                pushService.unsubscribeTopic(event.getPushTopic().getId());
            } else {
                pushService.subscribeTopic(event.getPushTopic().getId());
            }
        }
    }


    /**
     * Rebuilds the adapter with the same header text instead of changing the old one. getString
     * needs the fragment to be attached, which holds while it is resumed and registered on the
     * bus. Passing false keeps the current item views so they are rebound.
     */
    private synchronized void updateAdapter() {
        adapter = new PushTopicsAdapter(false, getString(R.string.push_text_header),  topics);
        recyclerView.swapAdapter(adapter, false);
    }


    /**
     * Starts with an empty list so the view has an adapter, with its header text, before the first
     * result.
     */
    private void initRecyclerView() {
        adapter = new PushTopicsAdapter(false, getString(R.string.push_text_header), new ArrayList<PushTopic>());
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Posting queues the change on the view's message queue, so it runs on the UI thread after
     * pending work.
     */
    private void showLoadingView() {
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    /**
     * Stops the spinner 300 ms later; it is called on both success and failure.
     */
    public void hideLoadingView() {
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 300);
    }
}

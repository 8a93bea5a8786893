/*
 * Shows the most recent push messages in a pull-to-refresh list and opens a tapped message's URL
 * in a web view. onViewCreated installs an empty list and calls the inherited performRequest, and
 * onPerformRequest asks PushService for messages. The answer arrives later as an Otto bus event,
 * which replaces the adapter and stops the refresh spinner. Events reach the fragment only between
 * onResume and onPause, because it registers and unregisters there. Dependencies are injected in
 * onAttach and view fields are bound in onCreateView, and both must happen before a request
 * starts.
 */
package at.orf.sport.fussball.push.ui;

import android.content.Context;
import android.os.Bundle;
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
import at.orf.sport.fussball.push.events.LastPushMessagesLoadedEvent;
import at.orf.sport.fussball.push.events.LoadingLastPushMessagesFailedEvent;
import at.orf.sport.fussball.push.events.PushItemClickEvent;
import at.orf.sport.fussball.push.services.PushService;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.utils.ViewRouter;
import at.orf.sport.skialpin.push.models.PushMessage;
import at.orf.sport.skialpin.push.ui.PushMessageAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LastPushMessagesFragment extends NetworkFragment {

    /**
     * Set in onAttach through the injector and null before then; loadLastPushMessages dereferences
     * it, so loading depends on attach having run.
     */
    @Inject
    PushService pushService;

    /**
     * Taken from the shared analytics singleton when the instance is constructed, before attach.
     */
    FussballAppTracker oewaTracker = ORFAnalytics.Companion.getInstance().track(FussballAppTracker.class);

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Otto bus fetched in the constructor; the same instance is used to register and to
     * unregister.
     */
    private Bus bus;
    private LinearLayoutManager linearLayoutManager;
    private PushMessageAdapter adapter;
    /**
     * Replaced as a whole by each successful load and never merged with the previous list;
     * isContentVisbleToUser reads it.
     */
    private List<PushMessage> messages;


    public static LastPushMessagesFragment newInstance() {
        return new LastPushMessagesFragment();
    }


    /**
     * Builds a new component on every attach and injects into this instance; the module receives
     * the application context rather than the activity.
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
     * Fragments need a public no-argument constructor so the framework can recreate them; fetching
     * the bus here makes it available before any lifecycle callback.
     */
    public LastPushMessagesFragment() {
        this.bus = OttoBus.get();
    }

    @Override
    public boolean isContentVisbleToUser() {
        // messages stays null until the first LastPushMessagesLoadedEvent, so a failure before it
        // shows the error panel.
        return messages != null && !messages.isEmpty();
    }

    @Override
    public View getContentView() {
        return recyclerView;
    }

    @Override
    public void onPerformRequest() {
        loadLastPushMessages();
    }

    /**
     * Registering here and unregistering in onPause keeps the calls paired, because Otto rejects a
     * second register and an unregister of an object that is not registered. Events posted while
     * the fragment is paused are not delivered to it.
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
     * Sends the page category on every call, and it is called from each onResume, so returning to
     * the screen counts again.
     */
    private void trackOewa() {
        oewaTracker.trackCategory("push-messages");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Requests options-menu callbacks for this fragment.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_last_push_topics, container, false);
        // Fills the @BindView fields through LastPushMessagesFragment_ViewBinding; recyclerView
        // and swipeRefreshLayout are null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter, layout manager and refresh listener are set up before the first request, so
        // a result that lands later has a list to swap into.
        initRecyclerView();
        setOnRefreshListener();

        performRequest();
    }


    private void loadLastPushMessages(){
        // The result is delivered later as a LastPushMessagesLoadedEvent, handled in
        // onLastPushMessagesLoaded.
        pushService.getLastPushMessages();
    }


    /**
     * Each pull gesture reruns the same inherited request path that the first load uses.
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
     * Marks the request as succeeded, schedules the spinner to stop, then shows the new list. For
     * example, an event carrying three messages swaps in an adapter over those three, and
     * isContentVisbleToUser becomes true.
     */
    @Subscribe
    public void onLastPushMessagesLoaded(LastPushMessagesLoadedEvent event){
        networkRequestSucceeded();
        hideLoadingView();
        messages = event.getMessages();
        updateAdapter();
    }

    /**
     * Leaves any messages already shown in place and updates only the request state and the
     * spinner.
     */
    @Subscribe
    public void onLoadingLastPushMessagesFailed(LoadingLastPushMessagesFailedEvent event) {
        networkRequestFailed();
        hideLoadingView();
    }



    /**
     * Opens the URL only when both the message and a non-empty URL exist; a message whose URL is
     * null or "" does nothing when tapped.
     */
    @Subscribe
    public void onPushItemClickEvent(PushItemClickEvent event){
        PushMessage pushMessage = event.getPushMessage();
        if (pushMessage != null && pushMessage.getUrl() != null && !pushMessage.getUrl().isEmpty()) {
            new ViewRouter(getActivity()).startWebView(pushMessage.getUrl());
        }
    }




    /**
     * Builds a new adapter over the current list instead of changing the old one; passing false to
     * swapAdapter keeps the current item views so they are rebound to the new adapter.
     */
    private synchronized void updateAdapter() {
        adapter = new PushMessageAdapter(messages);
        recyclerView.swapAdapter(adapter, false);
    }


    /**
     * Starts with an empty adapter so the list has something to render before the first result.
     */
    private void initRecyclerView() {
        adapter = new PushMessageAdapter(new ArrayList<PushMessage>());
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
     * Stops the spinner 300 ms after the call, through the view's message queue; the success
     * handler and the failure handler both call it.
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

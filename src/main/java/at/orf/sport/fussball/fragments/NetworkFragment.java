package at.orf.sport.fussball.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.di.AppModule;
import at.orf.sport.fussball.di.DaggerAppComponent;
import at.orf.sport.fussball.models.AppConfig;
import at.orf.sport.fussball.service.ConfigService;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import javax.inject.Inject;

/**
 *
 * Base class for fragments that get data from a backend
 *
 */
public abstract class NetworkFragment extends BaseFragment {

    private ViewGroup errorContainer;

    /**
     * Fragment state.
     *
     * Initial state is paused and connected.
     *
     * Handles transitions between different states. It contains several state objects
     * that handle events for one specific combination of state, network and visibility.
     *
     */
    private interface State {
        void setConnected();
        void setDisconnected();
        void setVisible();
        void setInvisible();
        void resume();
        void pause();
    }

    /**
     * Each State object stands for one combination of lifecycle, visibility and connectivity.
     * Loading and auto reload start only on entering resumedVisibleConnected, and leaving that
     * state stops auto reload.
     */
    private State pausedInvisibleConnected = new State() {
        @Override
        public void setConnected() {
            // ignore this event
        }

        @Override
        public void setVisible() {
            state = pausedVisibleConnected;
        }

        @Override public void setDisconnected() {
            state = pausedInvisibleDisconnected;
        }

        @Override
        public void setInvisible() {
            // ignore this event
        }

        @Override
        public void resume() {
            state = resumedInvisibleConnected;
        }

        @Override
        public void pause() {
            // ignore this event
        }
    };

    private State pausedVisibleConnected = new State() {
        @Override
        public void setConnected() {
            // ignore this event
        }

        @Override
        public void setVisible() {
            // ignore this event
        }

        @Override public void setDisconnected() {
            state = pausedVisibleDisconnected;
        }

        @Override
        public void setInvisible() {
            state = pausedInvisibleConnected;
        }

        // Resume with the fragment visible and online reloads failed data, restarts periodic
        // reload and tells the subclass.
        @Override
        public void resume() {
            state = resumedVisibleConnected;
            performRequestIfLastOneFailed();
            startAutoReload();
            onResumedAndVisibleAndConnected();
        }

        @Override
        public void pause() {
            // ignore this event
        }
    };

    private State resumedVisibleConnected = new State() {
        @Override
        public void setConnected() {
            // ignore this event
        }

        @Override
        public void setVisible() {
            // ignore this event
        }

        @Override public void setDisconnected() {
            state = resumedVisibleDisconnected;
            stopAutoReload();
        }

        @Override
        public void setInvisible() {
            state = resumedInvisibleConnected;
            stopAutoReload();
        }

        @Override
        public void resume() {
            // ignore this event
        }

        @Override
        public void pause() {
            state = pausedVisibleConnected;
            stopAutoReload();
        }
    };

    private State resumedVisibleDisconnected = new State() {
        @Override
        public void setConnected() {
            state = resumedVisibleConnected;
            performRequestIfLastOneFailed();
            startAutoReload();
            onResumedAndVisibleAndConnected();
        }

        @Override
        public void setVisible() {
            // ignore this event
        }

        @Override
        public void setDisconnected() {
            // ignore this event
        }

        @Override
        public void setInvisible() {
            state = resumedInvisibleDisconnected;
        }

        @Override
        public void resume() {
            // ignore this event
        }

        @Override
        public void pause() {
            state = pausedVisibleDisconnected;
        }
    };

    private State pausedVisibleDisconnected = new State() {
        @Override
        public void setConnected() {
            state = pausedVisibleConnected;
        }

        @Override
        public void setVisible() {
            // ignore this event
        }
        @Override
        public void setDisconnected() {
            // ignore this event
        }

        @Override
        public void setInvisible() {
            state = pausedInvisibleDisconnected;
        }

        // While offline only the retry request runs. Auto reload waits until setConnected moves
        // the state to resumedVisibleConnected.
        @Override
        public void resume() {
            state = resumedVisibleDisconnected;
            performRequestIfLastOneFailed();
        }

        @Override
        public void pause() {
            // ignore this event
        }
    };

    private State resumedInvisibleDisconnected = new State() {
        @Override
        public void setConnected() {
            state = resumedInvisibleConnected;
        }

        // Becoming visible while offline still retries a failed request, so the failure message or
        // error panel can be shown.
        @Override
        public void setVisible() {
            state = resumedVisibleDisconnected;
            performRequestIfLastOneFailed();
        }

        @Override
        public void setDisconnected() {
            // ignore this event
        }

        @Override
        public void setInvisible() {
            // ignore this event
        }

        @Override
        public void resume() {
            // ignore this event
        }

        @Override
        public void pause() {
            state = pausedInvisibleDisconnected;
        }
    };

    private State pausedInvisibleDisconnected = new State() {
        @Override
        public void setConnected() {
            state = pausedInvisibleConnected;
        }

        @Override
        public void setVisible() {
            state = pausedVisibleDisconnected;
        }

        @Override
        public void setDisconnected() {
            // ignore this event
        }

        @Override
        public void setInvisible() {
            // ignore this event
        }

        @Override
        public void resume() {
            state = resumedInvisibleDisconnected;
        }

        @Override
        public void pause() {
            // ignore this event
        }
    };

    private State resumedInvisibleConnected = new State() {
        @Override
        public void setConnected() {
            // ignore this event
        }

        @Override
        public void setVisible() {
            state = resumedVisibleConnected;
            performRequestIfLastOneFailed();
            startAutoReload();
            onResumedAndVisibleAndConnected();
        }

        @Override
        public void setDisconnected() {
            state = resumedInvisibleDisconnected;
        }

        @Override
        public void setInvisible() {
            // ignore this event
        }

        @Override
        public void resume() {
            // ignore this event
        }

        @Override
        public void pause() {
            state = pausedInvisibleConnected;
        }
    };

    /*
     * When requests from network where failing, we show a message or try to reload.
     * When network requests succeed we hide these state again.
     * At resume, we perform a request if the last one failed.
     */
    private boolean lastRequestFailed = true;

    /*
     * If we get not visible, we don't perform a request at resume.
     * Instead we wait until we are visible again.
     */
    private boolean isVisibleToUser = true;

    /*
     * Logical state of the fragment (paused/resumed / visible/invisible / connected/disconnected)
     * Used to perform actions for certain logical events (device not visible,  device online etc)
     */
    private State state;

    /*
     * Some fragments get data that has to be refreshed frequently,
     * every x seconds. We use our own autoreload mechanism for this.
     */
    private int autoReloadInterval;
    /**
     * Milliseconds, used only when no stored app config can be parsed.
     */
    private static final int DEFAULT_AUTO_INTERVAL = 30000;

    /*
     * Autoreload state: true if currently refreshing data frequently
     */
    private boolean autoReloadRunning = false;

    /*
     * Whether oewa tracking should be redone.
     */
    private boolean redoOewaTrackerCall = false;

    private View emptyErrorPanel;

    /*
     * Handler to refresh data frequently
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onAutoReload();
        }
    };

    @Inject
    SharedPreferences preferences;

    /**
     * Schedules the next tick after each reload, which makes the reload chain repeat until
     * stopAutoReload removes the pending message.
     */
    private void onAutoReload() {
        onReload();
        startNextInterval();
    }

    /*
     * Notifies a derived class that data has to get refreshed
     */
    public void onReload() {
        // Ignore this event by default
    }

    /**
     * The running flag stops a second message chain from starting, which would double the reload
     * rate.
     */
    private synchronized void startAutoReload() {
        if (shouldReloadFrequently() && !autoReloadRunning) {
            autoReloadRunning = true;
            startNextInterval();
        }
    }

    private void startNextInterval() {
        handler.sendEmptyMessageDelayed(0, autoReloadInterval);
    }

    private synchronized void stopAutoReload() {
        // This is called at pause
        autoReloadRunning = false;
        handler.removeMessages(0);
    }

    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateNetworkState();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Get preferences
        DaggerAppComponent.builder().appModule(new AppModule(context.getApplicationContext())).build().inject(this);
        // Initialize state
        state = isVisibleToUser ? pausedVisibleConnected : pausedInvisibleConnected;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeAutoReloadInterval();
    }

    private void initializeAutoReloadInterval() {
        Gson gson = new Gson();
        // A missing key gives "", which Gson parses to null, so the default interval applies.
        String json = preferences.getString(ConfigService.LOCAL_APP_CONFIG, "");
        AppConfig config = gson.fromJson(json, AppConfig.class);
        // The config value is in seconds. For example, 15 gives 15000 ms. A config value of 0
        // makes reloads follow each other without delay.
        autoReloadInterval = (config != null) ? config.getRefreshLiveCallsInSeconds() * 1000 : DEFAULT_AUTO_INTERVAL;
    }

    public boolean shouldReloadFrequently() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Visibility hints can arrive before onAttach, when state is still null. The flag is still
        // stored so onAttach picks the right initial state.
        if (state != null) {
            if (isVisibleToUser) {
                state.setVisible();
            } else {
                state.setInvisible();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume is applied before the network check, so the connectivity update then runs against
        // a resumed state.
        state.resume();
        registerConnectivityReceiver();
        // Get current network state, because callback is only triggered when state really changes.
        updateNetworkState();
    }

    @Override
    public void onPause() {
        super.onPause();
        state.pause();
        // Pairs with registration in onResume; unregistering a receiver that is not registered
        // throws.
        getActivity().unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpErrorContainer(view);
    }

    public String getRequestFailedMessage() {
        return getString(R.string.data_could_not_be_loaded);
    }

    private void setUpErrorContainer(View view) {
        errorContainer = (ViewGroup) view.findViewById(R.id.error_container);
    }

    public int getEmptyErrorLayout() {
        return R.layout.panel_empty_error;
    }

    public int getGdprErrorLayout() {
        return R.layout.panel_gdpr_error;
    }

    private void setEmptyErrorMessage() {
        if (emptyErrorPanel != null) {
            TextView messageTv = (TextView) emptyErrorPanel.findViewById(R.id.empty_message);
            if (messageTv != null) {
                messageTv.setText(getRequestFailedMessage());
            }
        }
    }

    private void registerConnectivityReceiver() {
           IntentFilter connectivityIntentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
           getActivity().registerReceiver(connectivityReceiver, connectivityIntentFilter);
    }

    /*
     * Performs a request if the last one failed
     * (for example at onResume).
     *
     * When the last one did not fail,
     * nothing happens (because data is already loaded).
     */
    private void performRequestIfLastOneFailed() {
        if (lastRequestFailed) {
            performRequest();
        }
    }

    /*
     * Called by the request handler if request was successful.
     * Subclasses should call this method, for example at
     * onSuccess of the RequestCallback implementation.
     *
     * Sets state to requestSucceeded
     */
    public void networkRequestSucceeded() {
        lastRequestFailed = false;
        hideEmptyErrorPanel();
        showContentView();
    }

    /*
     * Called by the request handler if request was not successful.
     * Subclasses should call this method, for example at
     * onFailure of the RequestCallback implementation.
     *
     * Sets state to requestFailed
     */
    public void networkRequestFailed() {
        lastRequestFailed = true;
        // Content already on screen keeps showing with a snackbar. Otherwise the content is
        // replaced by the error panel.
        if (isContentVisbleToUser()) {
            showRequestFailedSnackbar();
        } else {
            hideContentView();
            showEmptyErrorPanel();
        }
    }

    protected void showRequestFailedSnackbar() {
        boolean connected = isCurrentlyConnected();
        String message = connected ? getRequestFailedMessage() : getString(R.string.you_are_offline);
        // Requires the fragment view to exist; getView() is null before onViewCreated and after
        // the view is destroyed.
        Snackbar snackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_LONG);
        // Retry is offered only when online, since offline it would fail again.
        if (connected) {
            snackbar.setAction(R.string.retry, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performRequest();
                }
            });
        }
        snackbar.show();
    }

    public abstract boolean isContentVisbleToUser();

    public abstract View getContentView();

    private void showContentView() {
        getContentView().setVisibility(View.VISIBLE);
    }

    private void hideContentView() {
        getContentView().setVisibility(View.GONE);
    }

    /**
     * Error layouts live in R.id.error_container; fragments without one silently skip the panel.
     */
    private void showEmptyErrorPanel() {
        if (errorContainer == null) {
            return;
        }
        inflateErrorView();
        setEmptyErrorMessage();
        showOrHideRetryButton();
        errorContainer.setVisibility(View.VISIBLE);
        hideContentView();
    }

    private void showGdprErrorPanel() {
        if (errorContainer == null) {
            return;
        }
        inflateGdprView();
        errorContainer.setVisibility(View.VISIBLE);
        hideContentView();
    }

    private void showOrHideRetryButton() {
        // Assumes the inflated layout has a retry view; a custom layout without R.id.retry would
        // throw here.
        View retryButton = emptyErrorPanel.findViewById(R.id.retry);
        if (isCurrentlyConnected()) {
            retryButton.setVisibility(View.VISIBLE);
        } else {
            retryButton.setVisibility(View.GONE);
        }
    }

    private void hideEmptyErrorPanel() {
        if (errorContainer != null) {
            errorContainer.setVisibility(View.GONE);
        }
    }

    /**
     * A new panel is added on each failure without removing the earlier ones, so panels can pile
     * up in the container.
     */
    private void inflateErrorView() {
        emptyErrorPanel = LayoutInflater.from(getActivity())
                .inflate(getEmptyErrorLayout(), errorContainer, false);
        View retryButton = emptyErrorPanel.findViewById(R.id.retry);
        if (retryButton != null) {
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performRequest();
                }
            });
        }

        errorContainer.addView(emptyErrorPanel);
    }

    public void onEnableGdpr(){

    }

    /**
     * Subclasses may overwrite this method if they want to disable their content because of
     * GDPR. The gdpr panel instead is shown.
     *
     * @return a boolean determining if the content should not be shown.
     */
    public boolean gdprDissableContent(){
        return false;
    }

    private void inflateGdprView() {
        emptyErrorPanel = LayoutInflater.from(getActivity())
                .inflate(getGdprErrorLayout(), errorContainer, false);
        View enableGdpr = emptyErrorPanel.findViewById(R.id.enableGdpr);
        if (enableGdpr != null) {
            enableGdpr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEnableGdpr();
                }
            });
        }

        errorContainer.addView(emptyErrorPanel);
    }

    private void updateNetworkState() {
        if (isCurrentlyConnected()) {
            state.setConnected();
        } else {
            state.setDisconnected();
        }
    }

    private boolean isCurrentlyConnected() {
        // Throws if the fragment is detached, because getActivity() is then null.
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Called when the fragment becomes resumed, visible and connected.
     */
    public void onResumedAndVisibleAndConnected() {

    }

    /**
     * Restarting auto reload resets the interval, so the next automatic reload comes a full
     * interval after this manual request.
     */
    protected void performRequest() {
        // The GDPR check comes first, so no request or auto reload runs while content is disabled.
        if (gdprDissableContent()) {
            showGdprErrorPanel();
        } else {
            stopAutoReload();
            if (state == resumedVisibleConnected) {
                startAutoReload();
            }
            onPerformRequest();
        }
    }

    /**
     * Just a method that is called when a request should be performed. Should not be called
     * from a child class.
     */
    public abstract void onPerformRequest();

    public boolean isRedoOewaTrackerCall() {
        return redoOewaTrackerCall;
    }

    public void setRedoOewaTrackerCall(final boolean redoOewaTrackerCall){
        this.redoOewaTrackerCall = redoOewaTrackerCall;
    }
}

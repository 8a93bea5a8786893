/*
 * Hosts the main screen, where a bottom navigation bar swaps the board, news and TV-guide
 * fragments into the main container through NavigationController, adding each replacement to the
 * back stack. On a fresh start, with no saved state, it shows the first menu item, adds the board
 * overview to a second container on tablets, fixes the orientation and opens any push url in the
 * launch intent; onNewIntent opens urls from later intents. Fields come from ButterKnife and then
 * a Dagger component built in onCreate, so both must run before anything uses them. The Otto bus
 * and the offline panel are registered only between onResume and onPause, so the @Subscribe
 * methods fire only while the activity is resumed.
 */
package at.orf.sport.fussball;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import at.orf.sport.fussball.board.fragments.BoardOverviewFragment;
import at.orf.sport.fussball.di.AppModule;
import at.orf.sport.fussball.di.DaggerAppComponent;
import at.orf.sport.fussball.epg.fragments.EPGFragment;
import at.orf.sport.fussball.events.GoToSocialWallEvent;
import at.orf.sport.fussball.events.SettingsButtonClickEvent;
import at.orf.sport.fussball.gdpr.GdprCookies;
import at.orf.sport.fussball.gdpr.GdprStore;
import at.orf.sport.fussball.models.AppConfig;
import at.orf.sport.fussball.navigation.NavigationController;
import at.orf.sport.fussball.overview.fragments.OverviewFragment;
import at.orf.sport.fussball.push.services.PushService;
import at.orf.sport.fussball.push.util.NotificationHelper;
import at.orf.sport.fussball.service.ToolbarService;
import at.orf.sport.fussball.settings.activities.SettingsActivity;
import at.orf.sport.fussball.social.fragments.SocialFragment;
import at.orf.sport.fussball.util.DeviceType;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.utils.ViewRouter;
import at.orf.sport.fussball.views.OfflinePanel;
import at.orf.toolbox.android.ViewExtKt;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.didomi.sdk.Didomi;

import javax.inject.Inject;

import org.parceler.Parcels;

public class MainActivity extends BaseActivity {

    /**
     * Intent extra key for a Parceler-wrapped AppConfig, which onCreate unwraps with
     * Parcels.unwrap.
     */
    public static final String EXTRA_APP_CONFIG = "config";
    private static final String SELECTED_ITEM = "arg_selected_item";
    /**
     * Static, so a value set from a GoToSocialWallEvent outlives this activity instance and is
     * shared by every instance.
     */
    public static String socialIdToSelect;

    public static String getSocialIdToSelect() {
        return socialIdToSelect;
    }

    public static void setSocialIdToSelect(String socialIdToSelect) {
        MainActivity.socialIdToSelect = socialIdToSelect;
    }

    private AppConfig appConfig;
    private Bus bus = OttoBus.get();

    @Inject
    GdprStore gdprStore;

    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigationView;

    @Inject
    PushService pushService;

    @Inject
    SharedPreferences sharedPreferences;

    @BindView(R.id.rootView)
    View rootView;

    @Inject
    ToolbarService toolbarService;

    private boolean firstFragment = true;
    /**
     * Id of the checked bottom navigation item; selectBottomNavigationItem updates it and
     * onSaveInstanceState writes it under SELECTED_ITEM.
     */
    private int bottomNavigationSelectedId;
    private OfflinePanel offlinePanel;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(SELECTED_ITEM, bottomNavigationSelectedId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // With zero or one back stack entries the activity finishes instead of popping, so the
        // last fragment is never popped off to leave an empty container.
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
            return;
        }
        // check current fragment and select corresponding item
        String tag = getSupportFragmentManager().findFragmentById(R.id.mainContainer).getTag();

        if (tag.equals(BoardOverviewFragment.class.getCanonicalName())) {
            selectBottomNavigationItem(bottomNavigationView.getMenu().findItem(R.id.action_board));
        } else if (tag.equals(OverviewFragment.class.getCanonicalName())) {
            selectBottomNavigationItem(bottomNavigationView.getMenu().findItem(R.id.action_news));
        } else if (tag.equals(EPGFragment.class.getCanonicalName())) {
            selectBottomNavigationItem(bottomNavigationView.getMenu().findItem(R.id.action_tvguide));
        } else if (tag.equals(SocialFragment.class.getCanonicalName())) {
            // none
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife must bind before initBottomNavigation uses bottomNavigationView, and Dagger
        // must inject before sharedPreferences and pushService are read below.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        DaggerAppComponent.builder().appModule(new AppModule(getApplicationContext())).build().inject(this);

        appConfig = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_APP_CONFIG));

        initBottomNavigation();

        offlinePanel = new OfflinePanel(this, getWindow().getDecorView());

        // After a recreation the fragment manager restores the shown fragments itself, so the
        // first screen, the tablet container and the orientation are set only on a fresh start.
        if (savedInstanceState == null) {
            // getInitialScreen returns 0, so the first menu item is shown; going through
            // selectBottomNavigationFragment both replaces the fragment and checks the item.
            selectBottomNavigationFragment(bottomNavigationView.getMenu().getItem(getInitialScreen()));

            initTabletStuff();
            fixScreenOrientation();
        }

        initDidomi();

        // A token stored earlier under PushService.KEY_PUSH_TOKEN is handed to checkUpdateToken;
        // with none stored, nothing is sent.
        String savedPushToken = sharedPreferences.getString(PushService.KEY_PUSH_TOKEN, null);
        if (savedPushToken != null) {
            pushService.checkUpdateToken(savedPushToken);
        }

        ViewExtKt.applyEdgeToEdgeTopPadding(rootView);

        // Not after recreation, when the page was opened already.
        if (savedInstanceState == null) {
            openPushUrl(getIntent());
        }
    }

    /**
     * A tapped push notification brings an existing MainActivity forward with its extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openPushUrl(intent);
    }

    /**
     * The url of a tapped push notification (NotificationHelper) opens like that of a tapped last
     * push message; its category only named the notification channel.
     */
    private void openPushUrl(Intent intent) {
        String url = intent.getStringExtra(NotificationHelper.KEY_URL);
        // A missing or empty url is ignored, so ordinary launches that carry no push extras open
        // nothing.
        if (url != null && !url.isEmpty()) {
            new ViewRouter(this).startWebView(url);
        }
    }

    private void initDidomi() {
        try {
            // setupUI is deferred until the SDK reports ready, and any exception from getInstance
            // or onReady is logged rather than breaking onCreate.
            Didomi.getInstance().onReady(() -> Didomi.getInstance().setupUI(this));
        } catch (Exception e) {
            Log.e("App", "Error while initializing the Didomi SDK", e);
        }
    }

    private void initTabletStuff() {
        // on tablets, add the board overview to the device type container
        if (DeviceType.isTablet(this)) {
            NavigationController navigationController = new NavigationController(this, getSupportFragmentManager());
            navigationController.deviceTypeContainer().boardOverview().add();
        }
    }

    /**
     * Tablets are locked to landscape, every other device to portrait.
     */
    private void fixScreenOrientation() {
        if (DeviceType.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * The hide-banner cookie is always set. With stored GDPR data, the marketing and social
     * cookies follow the stored settings; without it, the current defaults are saved first so the
     * store has data, then marketing is set to true and social to 0.
     */
    private void initCookieManager() {
        // init all setting related cookies
        GdprCookies gdprCookies = new GdprCookies(this);
        gdprCookies.setHideBannerCookie();

        if (gdprStore.hasData()) {
            // set gdpr cookies based on store
            gdprCookies.setMarketingEnabledCookie(gdprStore.getSettings().getMarketingCookies());
            gdprCookies.setSocialMediaCookie(gdprStore.getSettings().getSocial());
        } else {
            // save the current defaults so the store has data
            gdprStore.saveSettings(gdprStore.getSettings(), true);
            gdprCookies.setMarketingEnabledCookie(true);
            gdprCookies.setSocialMediaCookie(0);
        }
    }

    private void initBottomNavigation() {
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                selectBottomNavigationFragment(item);
                // Returning true lets the tapped item be shown as selected.
                return true;
            }
        });
    }

    /**
     * Each known item replaces the main container's fragment and adds the change to the back
     * stack; an unknown id replaces nothing but still gets checked below.
     */
    private void selectBottomNavigationFragment(MenuItem item) {
        NavigationController navigationController = new NavigationController(this, getSupportFragmentManager());
        switch (item.getItemId()) {
            case R.id.action_board:
                navigationController.mainContainer().addToBackStack(true).boardOverview().replace();
                break;
            case R.id.action_news:
                navigationController.mainContainer().addToBackStack(true).news().replace();
                firstFragment = false;
                break;
            case R.id.action_tvguide:
                navigationController.mainContainer().addToBackStack(true).epg().replace();
                break;
        }
        selectBottomNavigationItem(item);
    }

    private int getInitialScreen() {

        return 0;
    }

    private void selectBottomNavigationItem(MenuItem item) {
        // findItem returns null when no item has the id, and that case is skipped.
        if (item == null) {
            return;
        }
        bottomNavigationSelectedId = item.getItemId();
        item.setChecked(true);
    }

    /**
     * Only stores the social item's id in the static field; nothing is opened here.
     */
    @Subscribe
    public void onGoToSocialWall(GoToSocialWallEvent event) {
        MainActivity.setSocialIdToSelect(event.getSocialItem().getId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister calls in onPause, so bus events and offline-panel updates
        // reach the activity only while it is in the foreground.
        bus.register(this);
        offlinePanel.register();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bus.unregister(this);
        offlinePanel.unregister();
    }

    public void hideTitle() {
        getSupportActionBar().setTitle("");
    }

    @Subscribe
    public void onSettingsButtonClick(SettingsButtonClickEvent event) {
        startActivity(new Intent(this, SettingsActivity.class));
    }
}

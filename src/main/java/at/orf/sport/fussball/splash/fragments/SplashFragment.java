/*
 * Runs the splash step. On each resume it listens on the Otto bus and asks ConfigService to load
 * the app config, then sends the user to the main screen or to an upgrade screen. onAttach injects
 * the services through Dagger, onResume registers and starts the load, and onPause unregisters, so
 * config events are handled only while the fragment is resumed. A loaded config is saved to
 * preferences as JSON; if loading fails, the last saved config or a built-in default is used
 * instead.
 */
package at.orf.sport.fussball.splash.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import at.orf.sport.fussball.MainActivity;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.di.AppModule;
import at.orf.sport.fussball.di.DaggerAppComponent;
import at.orf.sport.fussball.events.ConfigLoadedEvent;
import at.orf.sport.fussball.events.LoadingConfigFailedEvent;
import at.orf.sport.fussball.fragments.BaseFragment;
import at.orf.sport.fussball.gdpr.GdprStore;
import at.orf.sport.fussball.models.AppConfig;
import at.orf.sport.fussball.models.Didomi;
import at.orf.sport.fussball.models.Gfk;
import at.orf.sport.fussball.models.Oewa;
import at.orf.sport.fussball.service.ConfigService;
import at.orf.sport.fussball.splash.activities.UpgradeActivity;
import at.orf.sport.fussball.utils.Logger;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.videoplayer.ORFVideoPlayer;
import at.orf.videoplayer.tracking.GfkTrackingConfiguration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import org.parceler.Parcels;

public class SplashFragment extends BaseFragment {

    @BindView(R.id.splashForeground)
    ImageView splashForeground;

    /**
     * Shared bus; register and unregister are paired in onResume and onPause.
     */
    private Bus bus = OttoBus.get();

    @Inject
    ConfigService configService;

    @Inject
    GdprStore gdprStore;

    @Inject
    SharedPreferences prefs;



    public static SplashFragment newInstance() {
        SplashFragment fragment = new SplashFragment();

        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering before loadConfig means an event posted right away during the load still
        // reaches this fragment.
        bus.register(this);
        configService.loadConfig();

    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injecting here sets configService and prefs before onResume and the event handlers use
        // them.
        DaggerAppComponent.builder() // builder created
                .appModule(new AppModule(context.getApplicationContext())) // passing the module here
                .build().inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Subscribe
    public void onConfigLoaded(ConfigLoadedEvent loadedEvent) {

        try {
            AppConfig config = loadedEvent.getConfig();
            Oewa oewaConfig = config.getOewa();

            Gfk gfkConfig = config.getGfk();
            // Video player tracking is switched on only when this config section is present and
            // enabled.
            if (gfkConfig != null && gfkConfig.getEnabled()) {
                ORFVideoPlayer.INSTANCE.getTrackingConfiguration().enable(new GfkTrackingConfiguration.SensicTracking.Production(gfkConfig.getPlayerId()));
            }

            if (oewaConfig != null) {
                // Each value in the section is written to preferences under its own key. If the
                // section is missing, values stored earlier stay in place.
                prefs.edit().putBoolean(AppConfig.KEY_OEWA_ENABLED, oewaConfig.isEnabled()).apply();
                prefs.edit().putString(AppConfig.KEY_OEWA_BASECONTENT_PATH, oewaConfig.getBaseContentPath()).apply();
                prefs.edit().putString(AppConfig.KEY_OEWA_OFFERID, oewaConfig.getOfferId()).apply();
                prefs.edit().putBoolean(AppConfig.KEY_OEWA_FORCE_CUSTOM_CONSENT, oewaConfig.getForceCustomConsentUsage()).apply();
                prefs.edit().putString(AppConfig.KEY_OEWA_IOMB_BASEURL, oewaConfig.getIombSessionBaseUrl()).apply();
            }

            Didomi didomi = config.getDidomi();
            if (didomi != null) {
                prefs.edit().putBoolean(AppConfig.KEY_DIDOMI_ENABLED, didomi.isEnabled()).apply();
                prefs.edit().putString(AppConfig.KEY_DIDOMI_API_KEY, didomi.getApiKey()).apply();
            }

            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            int versionCode = pInfo.versionCode;
            Logger.log(versionCode + " current versionCode");

            int minVersionCode = config.getUpdateInfo().getMinVersion().getVersionCode();
            Logger.log(minVersionCode + " mincode");

            // Example: an installed versionCode of 41 with a minimum of 42 opens the upgrade
            // screen, while 42 or more goes to the main screen. Either way the config is first
            // saved through handleConfigEdgeCase.
            if (versionCode < minVersionCode) {
                AppConfig updateConfig = handleConfigEdgeCase(config);
                loadUpgrade(updateConfig);
            } else {
                AppConfig appConfig = handleConfigEdgeCase(config);
                loadMain(appConfig);
            }

        } catch (Exception e) {
            // Any exception above, for example from the package lookup or a missing nested value,
            // falls back to the stored or default config and the main screen.
            loadMain(handleConfigEdgeCase(null));
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onLoadingConfigFailed(LoadingConfigFailedEvent failedEvent) {
        AppConfig appConfig = handleConfigEdgeCase(null);
        loadMain(appConfig);
    }


    /**
     * With a non-null config, stores it as JSON under LOCAL_APP_CONFIG and returns it unchanged.
     * With null, reads that stored JSON back through the same Gson setup, and if that yields no
     * object, returns the default from createStandardAppConfig. Needs the fragment's view, because
     * it takes its Context from getView().
     */
    public AppConfig handleConfigEdgeCase(AppConfig appConfig) {

        if(appConfig == null) {
            GdprStore tmpStore = new GdprStore(getView().getContext());

            Gson gson = tmpStore.getGson();

            String json = prefs.getString(ConfigService.LOCAL_APP_CONFIG, "");

            AppConfig tmpConfig = gson.fromJson(json, AppConfig.class);

            if(tmpConfig == null) {
                tmpConfig = createStandardAppConfig();
            }

            return tmpConfig;
        }

        prefs.edit().putString(ConfigService.LOCAL_APP_CONFIG, new GdprStore(getView().getContext()).getGson().toJson(appConfig)).apply();

        return appConfig;
    }

    /**
     * Goes straight to the main screen with the stored or default config, without waiting for a
     * load.
     */
    public void skipSplashAnLoadWithDefault() {
        loadMain(handleConfigEdgeCase(null));
    }

    public AppConfig createStandardAppConfig() {
        return new AppConfig(30);
    }

    public void loadUpgrade(AppConfig config) {
        // Does nothing unless the fragment is resumed, so a late call starts no screen.
        if (isResumed()) {
            Intent intent = new Intent(getActivity(), UpgradeActivity.class);

            Bundle bundle = new Bundle();
            bundle.putParcelable(UpgradeActivity.EXTRA_APP_CONFIG, Parcels.wrap(config));
            intent.putExtras(bundle);

            startActivity(intent);
            // Finishing the host activity keeps the splash out of the back stack.
            getActivity().finish();
        }
    }

    public void loadMain(AppConfig config) {
        // Uses the same resumed check and finish as loadUpgrade, but opens MainActivity with the
        // config wrapped as a Parceler parcel.
        if (isResumed()) {
            Intent intentMainActivity = new Intent(getActivity(), MainActivity.class);

            Bundle bundle = new Bundle();
            bundle.putParcelable(MainActivity.EXTRA_APP_CONFIG, Parcels.wrap(config));
            intentMainActivity.putExtras(bundle);

            startActivity(intentMainActivity);
            getActivity().finish();
        }
    }
}

package at.orf.sport.fussball.settings.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.di.AppModule;
import at.orf.sport.fussball.di.DaggerAppComponent;
import at.orf.sport.fussball.fragments.BaseFragment;
import at.orf.sport.fussball.models.AppConfig;
import at.orf.sport.fussball.push.events.LastPushMessagesClickedEvent;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.utils.ViewRouter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.didomi.sdk.Didomi;

import javax.inject.Inject;

/**
 * A list of rows leading to the push topics, the last push messages, the privacy pages, the consent
 * settings and the imprint. The consent row is shown only while the config enables the consent
 * SDK.
 */
public class SettingsFragment extends BaseFragment {

    @Inject
    SharedPreferences sharedPreferences;

    @BindView(R.id.consentSettings)
    View consentSettings;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new component is built on every attach; sharedPreferences must be set here, before
        // onViewCreated reads it.
        DaggerAppComponent.builder()
                .appModule(new AppModule(context.getApplicationContext()))
                .build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binds consentSettings and all row clicks; a row id missing from fragment_settings makes
        // the binding throw.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same default as at app start, where this flag decides whether the consent SDK runs.
        boolean didomiEnabled = sharedPreferences.getBoolean(AppConfig.KEY_DIDOMI_ENABLED, true);
        // GONE also takes the row out of the layout, so no gap is left.
        consentSettings.setVisibility(didomiEnabled ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.pushTopics)
    void onPushTopicsClicked() {
        new ViewRouter(getActivity()).startNotifications();
    }

    /**
     * The hosting activity shows the last push messages on this event.
     */
    @OnClick(R.id.lastPushMessages)
    void onLastPushMessagesClicked() {
        OttoBus.get().post(new LastPushMessagesClickedEvent());
    }

    @OnClick(R.id.privacy)
    void onPrivacyClicked() {
        new ViewRouter(getActivity()).starGdpr();
    }

    @OnClick(R.id.consentSettings)
    void onConsentSettingsClicked() {
        // Like at the start of MainActivity, failures of the consent SDK are logged and swallowed.
        try {
            // requireActivity() throws IllegalStateException when the fragment is detached; the
            // catch below swallows that too.
            Didomi.getInstance().showPreferences(requireActivity());
        } catch (Exception e) {
            Log.e("SettingsFragment", "Error while showing the Didomi preferences", e);
        }
    }

    @OnClick(R.id.imprint)
    void onImprintClicked() {
        new ViewRouter(getActivity()).startImprint();
    }
}

/*
 * Checks the privacy consent flow through AppDriver. Accepting and then rejecting in the settings
 * sets and then clears the Didomi consent string, and the settings row disappears once the stored
 * config flag turns consent off. Leaving the privacy web page returns to the overview. A saved
 * social-media choice is written to GdprStore and is still selected when the screen reopens. Each
 * test keeps its driver in try-with-resources, so the driver is closed even when an assertion
 * fails.
 */
package at.orf.sport.fussball.gdpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.RadioButton;

import io.didomi.sdk.Didomi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import at.orf.sport.fussball.AppDriver;
import at.orf.sport.fussball.AppTestRunner;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.models.AppConfig;
import at.orf.sport.fussball.settings.activities.SettingsActivity;

@RunWith(AppTestRunner.class)
public class ConsentTest {

    /**
     * The Robolectric application context serves the shared preferences, the intents and GdprStore
     * in every test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theSettingsConsentRowAsksAgainWhileTheConfigEnablesConsent() throws Exception {
        try (AppDriver app = new AppDriver(AppDriver.defaultData())) {
            app.launch().tap("Zustimmen");
            // Once Zustimmen is tapped, the consent string must hold something; the next step
            // relies on it being cleared again.
            assertFalse(Didomi.getInstance().getUserStatus().getConsentString().isEmpty());

            app.tap("settingsButton").tap("Datenschutz-Einstellungen").tap("Ablehnen");
            assertEquals("", Didomi.getInstance().getUserStatus().getConsentString());

            // commit() writes synchronously, so the disabled flag is stored before
            // SettingsActivity is opened on the next line.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(AppConfig.KEY_DIDOMI_ENABLED, false).commit();
            app.open(new Intent(context, SettingsActivity.class));
            assertFalse(app.texts().contains("Datenschutz-Einstellungen"));
        }
    }

    @Test
    public void leavingThePrivacyPageRightAfterItLoadedReturnsToTheOverview() throws Exception {
        try (AppDriver app = new AppDriver(AppDriver.defaultData())) {
            app.open(new Intent(context, GdprActivity.class)).tap("readGdpr");
            WebView page = app.activity().findViewById(R.id.webView);
            // The shadow web view never finishes a real load, so onPageFinished is called by hand
            // with the last loaded URL to reach the loaded state before going back.
            shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
            app.back();
            assertTrue(app.activity().findViewById(R.id.readGdpr).isShown());
        }
    }

    @Test
    public void theSocialMediaSettingIsKept() throws Exception {
        try (AppDriver app = new AppDriver(AppDriver.defaultData())) {
            app.open(new Intent(context, GdprActivity.class)).tap("socialMediaSettings").tap("deactivated").tap("saveButton");
            // Saving is expected to close the screen at once.
            assertTrue(app.activity().isFinishing());
            GdprSettings settings = new GdprStore(context).getSettings();
            assertEquals(GdprSettings.Companion.getSOCIAL_DEACTIVATED(), settings.getSocial());
            assertNotNull(settings.getSavedAt());

            // A fresh GdprActivity has to read the stored value back, which shows the choice was
            // persisted and not only kept in the old view.
            app.open(new Intent(context, GdprActivity.class)).tap("socialMediaSettings");
            assertTrue(((RadioButton) app.activity().findViewById(R.id.deactivated)).isChecked());
        }
    }
}

/*
 * Launches the app, accepts consent with Zustimmen and taps the settings button, then checks the
 * settings rows. The privacy row must open GdprActivity showing the social-media settings button
 * text, and Impressum must open WebViewActivity on the imprint URL.
 */
package at.orf.sport.fussball.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;

import at.orf.sport.fussball.AppDriver;
import at.orf.sport.fussball.AppTestRunner;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.gdpr.GdprActivity;
import at.orf.sport.fussball.settings.activities.SettingsActivity;
import at.orf.sport.fussball.webview.WebViewActivity;

@RunWith(AppTestRunner.class)
public class SettingsTest {

    @Test
    public void theSettingsButtonOpensSettingsWhosePrivacyRowOpensTheGdprScreen() throws Exception {
        try (AppDriver app = new AppDriver(AppDriver.defaultData())) {
            // Consent is accepted before the settings button is tapped.
            app.launch().tap("Zustimmen").tap("settingsButton");

            assertTrue(app.activity() instanceof SettingsActivity);
            // The five rows must all be on the settings screen at once.
            assertTrue(app.texts().containsAll(Arrays.asList("Push-Benachrichtigungen", "Letzte Push-Nachrichten",
                    "Datenschutz", "Datenschutz-Einstellungen", "Impressum")));
            app.tap("privacy");
            assertTrue(app.activity() instanceof GdprActivity);
            // The button text is read from the string resource of the open activity.
            assertTrue(app.texts().contains(app.activity().getString(R.string.btn_social_media_settings)));
        }
    }

    @Test
    public void theImprintOpensInTheWebViewOnItsUrl() throws Exception {
        try (AppDriver app = new AppDriver(AppDriver.defaultData())) {
            app.launch().tap("Zustimmen").tap("settingsButton").tap("Impressum");

            assertTrue(app.activity() instanceof WebViewActivity);
            WebView webView = app.activity().findViewById(R.id.webView);
            // The imprint URL is the one loaded last into the web view.
            assertEquals("https://sport.example/impressum", shadowOf(webView).getLastLoadedUrl());
        }
    }
}

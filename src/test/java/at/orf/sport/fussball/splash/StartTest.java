/*
 * Launches the app through AppDriver and checks the splash step: which config it requests, what it
 * passes on to MainActivity, and when it opens UpgradeActivity instead. Each test builds its own
 * AppDriver over a data folder. That folder is either the default data or an empty
 * TemporaryFolder, into which write can put a config at the path the app requests.
 * try-with-resources closes each driver. The config reaches MainActivity as a Parcels-wrapped
 * extra under EXTRA_APP_CONFIG, which the tests unwrap to inspect.
 */
package at.orf.sport.fussball.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RuntimeEnvironment;

import at.orf.sport.fussball.AppDriver;
import at.orf.sport.fussball.AppTestRunner;
import at.orf.sport.fussball.MainActivity;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.models.AppConfig;
import at.orf.sport.fussball.splash.activities.UpgradeActivity;

@RunWith(AppTestRunner.class)
public class StartTest {

    /**
     * Path relative to the data folder. The app's request line is "GET /" followed by this path,
     * and write places the file at the same relative path.
     */
    private static final String CONFIG = "appmeta.example/configs/sport/fussball/android/config.json";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void splashLoadsTheConfigAndOpensTheFirstTab() throws Exception {
        try (AppDriver app = new AppDriver(AppDriver.defaultData())) {
            app.launch();

            assertTrue(app.server.requests().contains("GET /" + CONFIG));
            MainActivity main = (MainActivity) app.activity();
            // The extra holds a Parcels wrapper, so it must be unwrapped before the AppConfig
            // getters can be read.
            AppConfig config = Parcels.unwrap(main.getIntent().getParcelableExtra(MainActivity.EXTRA_APP_CONFIG));
            assertEquals("sample-consent-key", config.getDidomi().getApiKey());
            BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
            // After the splash step, the bottom navigation has the news tab selected.
            assertEquals(R.id.action_news, navigation.getSelectedItemId());
        }
    }

    @Test
    public void aMinimumVersionAboveTheAppsOpensTheUpgradeScreen() throws Exception {
        Path data = folder.getRoot().toPath();
        // A versionCode of 99999999 is set far above the app's own version code, so the
        // minimum-version check sends the user to the upgrade screen and shows this message.
        write(data, "{\"updateInfo\":{\"minVersion\":{\"updateMessage\":\"Neue Version nötig\",\"versionCode\":99999999}}}");
        try (AppDriver app = new AppDriver(data)) {
            app.launch();

            assertTrue(app.activity() instanceof UpgradeActivity);
            assertTrue(app.texts().contains("Neue Version nötig"));
        }
    }

    @Test
    public void withoutAConfigTheCachedOneElseTheDefaultIsUsed() throws Exception {
        // The empty folder has no config file and the preferences hold no cached copy yet, so the
        // built-in default with its placeholder key is used.
        try (AppDriver app = new AppDriver(folder.getRoot().toPath())) {
            app.launch();
            AppConfig config = Parcels.unwrap(app.activity().getIntent().getParcelableExtra(MainActivity.EXTRA_APP_CONFIG));
            assertEquals("YOUR_DIDOMI_API_KEY", config.getDidomi().getApiKey());
        }
        // commit writes the cached config synchronously before the second launch. With the folder
        // still empty, that launch falls back to this cached copy, so 12 shows which source was
        // used.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("localAppConfig", "{\"refreshLiveCallsInSeconds\":12}").commit();
        try (AppDriver app = new AppDriver(folder.getRoot().toPath())) {
            app.launch();
            AppConfig config = Parcels.unwrap(app.activity().getIntent().getParcelableExtra(MainActivity.EXTRA_APP_CONFIG));
            assertEquals(12, config.getRefreshLiveCallsInSeconds());
        }
    }

    private static void write(Path data, String config) throws Exception {
        Path file = data.resolve(CONFIG);
        // The folder is empty at first, so the nested directories of CONFIG must exist before the
        // file can be written.
        Files.createDirectories(file.getParent());
        Files.write(file, config.getBytes(StandardCharsets.UTF_8));
    }
}

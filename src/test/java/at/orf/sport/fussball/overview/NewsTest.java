/*
 * Drives the app under Robolectric through an AppDriver that serves canned answers from a data
 * directory and records each request on its server. Each test launches the app, taps "Zustimmen"
 * on the consent screen, settles, and reads the visible texts. Banner and story web views are
 * finished explicitly through PageWebView, looked up by their URL. The variant tests first copy
 * the default data into a temporary folder and rewrite one answer file, so that a single changed
 * response shows in the UI. Counting requests before and after an action shows whether a timer or
 * the refresh gesture caused a reload.
 */
package at.orf.sport.fussball.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Stream;

import org.joda.time.DateTimeZone;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;

import at.orf.sport.fussball.AppDriver;
import at.orf.sport.fussball.AppTestRunner;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.ad.PageWebView;
import at.orf.sport.fussball.gdpr.GdprActivity;

/** The News tab as the app opens on it, the story pager it opens, its error and offline panels. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "de-rAT-w360dp-h5000dp", shadows = PageWebView.class)
public class NewsTest {

    /**
     * Prefix of the recorded measurement request. Tests append the page path and the consent and
     * app parameters, then look for that exact string among the server's requests.
     */
    private static final String OEWA = "GET /data-YOUR_IOMB_SITE_ID.apps.iocnt.de?st=YOUR_OEWA_OFFER_ID&cp=RedCont/Sport/Fussball/ta2fussball/";

    /**
     * A fresh directory for each test. The variant tests build their data tree in it, and the
     * offline test starts with it empty so that no request gets an answer.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Both default zones are set because the JDK and Joda-Time each keep their own. The expected
     * start time "Sa. 16.05. 16:45" only matches text rendered in this zone.
     */
    @Before
    public void inVienna() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Vienna"));
        DateTimeZone.setDefault(DateTimeZone.forID("Europe/Vienna"));
    }

    @Test
    public void newsShowsEachSectionAndATapOpensTheStoryWithItsAd() throws Exception {
        try (AppDriver app = new AppDriver(AppDriver.defaultData())) {
            app.launch().tap("Zustimmen");
            // The test finishes the banner page's load itself, matched by URL prefix, then settles
            // so that the ad row ("Werbung") can be checked among the texts.
            PageWebView.finishLoading(PageWebView.withUrl("/ad13.adfarm1.adition.com/banner?wpt=H&sid=4330657&"));
            app.settle();

            List<String> texts = app.texts();
            assertTrue(texts.toString(), texts.containsAll(List.of("Sa. 16.05. 16:45", "Derby-Tag in Wien",
                    "Rapid gewinnt das Wiener Derby", "Werbung", "Sturm bleibt Tabellenführer", "Fußball: Bundesliga-Highlights",
                    "Steffen Hofmann bestritt 540 Pflichtspiele für Rapid.", "Weitere Meldungen", "WAC verlängert mit Trainer")));
            // The hashtag is only part of a longer text, so this checks with contains rather than
            // equality.
            assertTrue(texts.stream().anyMatch(text -> text.contains("#FCBBVB")));
            // "front" is the page path appended to the prefix. consent=true follows from the tap
            // on "Zustimmen" above.
            assertTrue(app.server.requests().contains(OEWA + "front&consent=true&app=at.orf.sport.fussball"));

            // Live calls are counted, then 30 seconds of main-looper time pass. Exactly one more
            // call afterwards means one poll ran in that window.
            long liveCalls = count(app, "GET /sportapi.example/api/live?view=start");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            app.settle();
            assertEquals(liveCalls + 1, count(app, "GET /sportapi.example/api/live?view=start"));
            // The refresh gesture must reload the story list exactly once.
            long storyCalls = count(app, "GET /sportapi.example/api/sporton?ostype=2");
            pullToRefresh(app.activity().findViewById(R.id.mSwipeRefreshLayout));
            app.settle();
            assertEquals(storyCalls + 1, count(app, "GET /sportapi.example/api/sporton?ostype=2"));

            // Tapping the second story opens the pager, titled "Artikel 2 von 7": position two of
            // seven stories.
            app.tap("Sturm bleibt Tabellenführer");
            ViewPager pager = app.activity().findViewById(R.id.pager);
            Toolbar toolbar = ((View) pager.getParent()).findViewById(R.id.toolbar);
            assertEquals("Artikel 2 von 7", toolbar.getTitle().toString());
            WebView story = PageWebView.withUrl("https://sportapi.example/stories/3002.html");
            PageWebView.finishLoading(story);
            app.settle();
            // The last URL loaded into the story view must carry the ad profile variables keyed by
            // this story's id, 3002.
            assertTrue(shadowOf(story).getLastLoadedUrl().contains("'aditionProfileVariables': {'storyid':'3002'"));
            assertTrue(app.server.requests().contains(OEWA + "stories/grid/3002&consent=true&app=at.orf.sport.fussball"));

            // The pager index is zero-based, so index 2 is the third story and the title becomes
            // "Artikel 3 von 7".
            pager.setCurrentItem(2);
            app.settle();
            assertEquals("Artikel 3 von 7", toolbar.getTitle().toString());

            // Links from a story page take two paths. The privacy page starts GdprActivity inside
            // the app, while another link becomes an ACTION_VIEW intent with the same URL.
            shadowOf(story).getWebViewClient().shouldOverrideUrlLoading(story, "https://orf.at/stories/datenschutz-socialmedia/");
            assertEquals(GdprActivity.class.getName(), shadowOf(app.activity()).getNextStartedActivity().getComponent().getClassName());
            shadowOf(story).getWebViewClient().shouldOverrideUrlLoading(story, "https://sport.example/tabelle");
            Intent link = shadowOf(app.activity()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals("https://sport.example/tabelle", link.getDataString());
        }
    }

    @Test
    public void anAdPageWithAnEmptyHeightLeavesTheNewsWithoutTheAd() throws Exception {
        Path data = folder.getRoot().toPath();
        // Copying keeps the shared default data untouched while this test rewrites one file.
        copy(AppDriver.defaultData(), data);
        Path banner = data.resolve("ad13.adfarm1.adition.com/banner");
        // The banner script's height becomes an empty string. The news must still load, but
        // without the "Werbung" row.
        Files.writeString(banner, Files.readString(banner).replace("var adheight = 250;", "var adheight = \"\";"));
        try (AppDriver app = new AppDriver(data)) {
            app.launch().tap("Zustimmen");
            PageWebView.finishLoading(PageWebView.withUrl("/ad13.adfarm1.adition.com/banner?wpt=H&sid=4330657&"));
            List<String> texts = app.settle().texts();
            assertTrue(texts.contains("Rapid gewinnt das Wiener Derby"));
            assertFalse(texts.contains("Werbung"));
        }
    }

    @Test
    public void aPortugueseLeagueStoryGetsItsAdSlotAndATapOnAStoryOnItsTopicTurnsThePagerToIt() throws Exception {
        Path data = folder.getRoot().toPath();
        copy(AppDriver.defaultData(), data);
        // This file holds the answer to sporton?ostype=2; its name uses @ where the request has ?.
        Path stories = data.resolve("sportapi.example/api/sporton@ostype=2");
        // Story 3002 gains a subitem id and the ad variable bewerb "priml". With them, the story
        // page carries aditionId 4396615, and a tap on the linked story is checked against the
        // pager.
        Files.writeString(stories, Files.readString(stories).replace("\"id\": 3002,",
                "\"id\": 3002, \"subitemIds\": [3005], \"aditionProfileVariables\": {\"bewerb\": \"priml\"},"));
        try (AppDriver app = new AppDriver(data)) {
            app.launch().tap("Zustimmen");
            app.tap("Sturm bleibt Tabellenführer");
            WebView story = PageWebView.withUrl("https://sportapi.example/stories/3002.html");
            PageWebView.finishLoading(story);
            app.settle();
            assertTrue(shadowOf(story).getLastLoadedUrl().contains("'aditionId': 4396615,"));

            // The tap turns the open pager to that story rather than opening a new screen; the
            // title reads "Artikel 5 von 7".
            app.tap("LASK hofft auf Europacup-Platz");
            ViewPager pager = app.activity().findViewById(R.id.pager);
            Toolbar toolbar = ((View) pager.getParent()).findViewById(R.id.toolbar);
            assertEquals("Artikel 5 von 7", toolbar.getTitle().toString());
        }
    }

    @Test
    public void withoutAnswersTheErrorPanelShowsOfflineTheOfflinePanelAndRetryLoadsTheNews() throws Exception {
        Path data = folder.getRoot().toPath();
        // With an empty data folder, no request is answered, so the first load ends in the error
        // panel.
        try (AppDriver app = new AppDriver(data)) {
            app.launch().tap("Zustimmen");
            assertTrue(app.texts().containsAll(List.of("Die Daten konnten nicht geladen werden.", "Erneut versuchen")));

            ConnectivityManager connectivity = app.activity().getSystemService(ConnectivityManager.class);
            ShadowConnectivityManager network = shadowOf(connectivity);
            NetworkInfo online = connectivity.getActiveNetworkInfo();
            // The active network is cleared and CONNECTIVITY_ACTION is broadcast, which shows the
            // offline panel. Restoring the saved info and broadcasting again goes back online.
            network.setActiveNetworkInfo(null);
            app.activity().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            app.settle();
            assertTrue(app.texts().contains("Du bist offline."));
            network.setActiveNetworkInfo(online);
            app.activity().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            app.settle();

            // Data is copied in only after the failure, so the retry tap finds answers and the
            // error text goes away.
            copy(AppDriver.defaultData(), data);
            app.tap("Erneut versuchen");
            assertTrue(app.texts().contains("Rapid gewinnt das Wiener Derby"));
            assertTrue(!app.texts().contains("Die Daten konnten nicht geladen werden."));
        }
    }

    /** What the swipe-down gesture ends in: the layout's refresh listener. */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout keeps its listener in a private field, so reflection reads it.
        // Calling onRefresh does what the end of the gesture does, but it depends on the library's
        // field name "mListener".
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private static long count(AppDriver app, String request) {
        // Only exact matches count, so a request with any extra parameter is not counted.
        return app.server.requests().stream().filter(request::equals).count();
    }

    private static void copy(Path from, Path to) throws Exception {
        try (Stream<Path> files = Files.walk(from)) {
            // Files.walk lists each directory before its contents, so target directories exist
            // before files are copied into them.
            for (Path file : (Iterable<Path>) files::iterator) {
                // The relative path is resolved as a string, which also works when the two trees
                // are on different file systems.
                Path target = to.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    // REPLACE_EXISTING lets a copy land in a folder already in use, as in the
                    // offline test.
                    Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}

/*
 * Opens the live match with DetailSteps.openLiveMatch on AppDriver's served data. The first test
 * checks the request for match 101, the header, the tab titles, texts from the line-up, statistics
 * and table, and the ticker URL. The second checks that a team tapped in the table puts
 * TeamDetailFragment on top of mainContainer. The third removes the match answer from a copied
 * data set to show the error state, restores the file, and expects the retry button to load the
 * match.
 */
package at.orf.sport.fussball.matchdetail2;

import static at.orf.sport.fussball.DetailSteps.copyOfDefaultData;
import static at.orf.sport.fussball.DetailSteps.later;
import static at.orf.sport.fussball.DetailSteps.openLiveMatch;
import static at.orf.sport.fussball.DetailSteps.tapLast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import at.orf.sport.fussball.AppDriver;
import at.orf.sport.fussball.AppTestRunner;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.teamdetail.fragments.TeamDetailFragment;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MatchDetailTest {

    /**
     * Holds editable copies of the data set; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theLiveGameOpensItsMatchWithHeaderTickerAndTabs() throws Exception {
        try (AppDriver app = openLiveMatch(new AppDriver(AppDriver.defaultData()))) {
            // Recorded requests are compared as "GET /" plus the served path.
            assertTrue(app.server.requests().contains("GET /sportapi.example/api/matches/101"));
            List<String> texts = app.texts();
            TextView home = app.activity().findViewById(R.id.header).findViewById(R.id.homeTeamName);
            assertEquals("SK Rapid Wien", home.getText().toString());
            // All of these must appear somewhere on the screen at once, from the line-up,
            // substitutions, trainer, statistics and table parts.
            assertTrue(texts.containsAll(List.of("Liveticker", "Spielinfo", "Statistik", "Tabelle",
                    "9  0G. Burgstaller (C)", "(C) M. Fischer  30", "18 M. Seidl", "8 L. Grgić", "R. Klauß  (T)",
                    "Ballbesitz in %", "Schüsse aufs Tor\n6", "Wolfsberger AC", "Alle Angaben ohne Gewähr.")));
            WebView ticker = app.activity().findViewById(R.id.webView);
            assertEquals("https://sportapi.example/ticker/101.html", shadowOf(ticker).getLastLoadedUrl());
        }
    }

    @Test
    public void aTeamInItsTableOpensOverTheMatchNotTheNewsGameBeneath() throws Exception {
        try (AppDriver app = openLiveMatch(new AppDriver(AppDriver.defaultData()))) {
            app.tap("Tabelle").tap("SK Sturm Graz");
            Fragment top = ((FragmentActivity) app.activity()).getSupportFragmentManager().findFragmentById(R.id.mainContainer);
            // The fragment is used as the failure message, so a failing run shows what sat on top
            // instead.
            assertTrue(String.valueOf(top), top instanceof TeamDetailFragment);
        }
    }

    @Test
    public void aFailedAnswerShowsTheErrorStateAndRetryLoadsTheMatch() throws Exception {
        // Works on a copy, so deleting the answer leaves the default data untouched for other
        // tests.
        Path data = copyOfDefaultData(folder.getRoot().toPath());
        Path match = data.resolve("sportapi.example/api/matches/101");
        // The bytes are kept before the delete so the same answer can be written back for the
        // retry.
        byte[] json = Files.readAllBytes(match);
        Files.delete(match);
        try (AppDriver app = openLiveMatch(new AppDriver(data))) {
            assertTrue(app.texts().contains("Die Daten konnten nicht geladen werden."));
            assertFalse(app.texts().contains("Spielinfo"));

            // The answer is restored while the error screen is showing, so only a new request made
            // by the retry can bring the tabs in.
            Files.write(match, json);
            tapLast(app, "Erneut versuchen");
            assertTrue(app.texts().contains("Spielinfo"));
        }
    }
}

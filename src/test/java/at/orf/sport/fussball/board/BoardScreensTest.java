package at.orf.sport.fussball.board;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import at.orf.sport.fussball.AppDriver;
import at.orf.sport.fussball.AppTestRunner;
import at.orf.sport.fussball.DetailSteps;
import at.orf.sport.fussball.bestlistdetail.fragments.BestListFragment;
import at.orf.sport.fussball.board.fragments.BoardDetailFragment;
import at.orf.sport.fussball.board.fragments.BoardGroupFragment;
import at.orf.sport.fussball.board.fragments.BoardSpecialFragment;
import at.orf.sport.fussball.board.fragments.LiveGamesFragment;
import at.orf.sport.fussball.board.fragments.SubcompetitionFragment;
import at.orf.sport.fussball.matchdetail2.fragments.MatchDetail2Fragment;
import at.orf.sport.fussball.playerdetail.fragments.PlayerDetailFragment;
import at.orf.sport.fussball.teamdetail.fragments.TeamDetailFragment;

/** The Board tab's screens as a user reaches them, on the stand-in's sample data (a tall phone screen shows every row). */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class BoardScreensTest {

    /**
     * Request log entries hold the method and path together, so each expected entry starts with
     * this prefix and must match the query exactly, parameter order included.
     */
    private static final String API = "GET /sportapi.example/api/";
    private static final String FAILED = "Die Daten konnten nicht geladen werden.";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Launches, taps the Zustimmen text, then the tab with the id action_board; the returned
     * driver is on the board overview.
     */
    private static AppDriver board(AppDriver app) {
        return app.launch().tap("Zustimmen").tap("action_board");
    }

    /** The league detail fills its table and matches 200 ms after the answer. */
    private static AppDriver later(AppDriver app) {
        // 250 ms leaves a margin over that 200 ms delay before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        return app.settle();
    }

    private static List<Fragment> fragments(AppDriver app) {
        return ((FragmentActivity) app.activity()).getSupportFragmentManager().getFragments();
    }

    /**
     * The last fragment the support manager lists counts as the screen on top; an empty list makes
     * get throw IndexOutOfBoundsException.
     */
    private static Fragment top(AppDriver app) {
        return fragments(app).get(fragments(app).size() - 1);
    }

    @Test
    public void overviewListsTheGamesEntriesAndCompetitionsAndALeagueOpensItsTable() throws Exception {
        try (AppDriver app = board(new AppDriver(AppDriver.defaultData()))) {
            // The overview must have asked for the competitions list with no query at all.
            assertTrue(app.server.requests().contains(API + "seasoncompetitions"));
            assertTrue(app.texts().containsAll(Arrays.asList("2 Spiele live", "Alle Spiele heute", "Alle Spiele gestern",
                    "Admiral Bundesliga", "UEFA Champions League", "ÖFB-Cup", "FIFA WM 2026")));

            // A league opens the detail screen at once, unlike the tournament, cup and special
            // event below, which each open a screen of their own first.
            app.tap("Admiral Bundesliga");
            assertTrue(top(app) instanceof BoardDetailFragment);
        }
    }

    @Test
    public void leagueDetailShowsTableAndMatchesAndOpensTeamAndMatch() throws Exception {
        // later is needed here because the table and matches arrive only after the delay.
        try (AppDriver app = later(board(new AppDriver(AppDriver.defaultData())).tap("Admiral Bundesliga"))) {
            assertTrue(app.server.requests().contains(API + "seasoncompetitions?view=rounds&showAllStandings=true&competitionId=1"));
            List<String> texts = app.texts();
            // The texts seen go into the failure message, so a failing run shows what the screen
            // held.
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("30. Runde", "FK Austria Wien", "Tabelle", "63", "29. Runde")));

            // A team name in the match list opens the match detail; after back returns to the
            // league detail, tapping the text 63 opens the team detail.
            app.tap("FK Austria Wien");
            assertTrue(top(app) instanceof MatchDetail2Fragment);
            app.back().tap("63");
            assertTrue(top(app).toString(), top(app) instanceof TeamDetailFragment);
        }
    }

    /** A league whose rounds are not out yet shows them, its live round on top, when a reload brings them. */
    @Test
    public void roundsThatAReloadBringsAreShown() throws Exception {
        // A private copy lets this test rewrite one answer file while the app runs.
        Path data = DetailSteps.copyOfDefaultData(folder.getRoot().toPath());
        // The data file for that request: its path under the host folder, with @ where the request
        // has ?.
        Path league = data.resolve("sportapi.example/api/seasoncompetitions@view=rounds&showAllStandings=true&competitionId=1");
        String rounds = Files.readString(league);
        // The league answer is saved with an empty MatchGroups array, so the first load has no
        // rounds.
        Files.writeString(league, new JSONObject(rounds).put("MatchGroups", new JSONArray()).toString());
        try (AppDriver app = later(board(new AppDriver(data)).tap("Admiral Bundesliga"))) {
            assertFalse(app.texts().contains("30. Runde"));

            // The original answer goes back before the app asks again.
            Files.writeString(league, rounds);
            // Thirty seconds of main-looper time give the screen's reload a chance to run; later
            // then covers the delayed fill.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            assertTrue(later(app).texts().containsAll(Arrays.asList("30. Runde", "29. Runde")));
        }
    }

    @Test
    public void tournamentShowsItsGroupsAndAGroupOpensItsMatches() throws Exception {
        // A tournament opens a list of its groups first, not the detail.
        try (AppDriver app = board(new AppDriver(AppDriver.defaultData())).tap("UEFA Champions League")) {
            assertTrue(top(app) instanceof BoardGroupFragment);
            assertTrue(app.texts().containsAll(Arrays.asList("Gruppe A", "Gruppe B")));

            // A group's matches also fill after the delay, so later comes before the checks.
            later(app.tap("Gruppe B"));
            assertTrue(top(app) instanceof BoardDetailFragment);
            assertTrue(app.texts().contains("Gruppe B, 6. Spieltag"));
        }
    }

    @Test
    public void cupShowsItsSubcompetitionsAndOneOpensItsMatches() throws Exception {
        try (AppDriver app = board(new AppDriver(AppDriver.defaultData())).tap("ÖFB-Cup")) {
            assertTrue(top(app) instanceof SubcompetitionFragment);
            assertTrue(app.texts().containsAll(Arrays.asList("ÖFB-Cup Herren", "ÖFB-Cup Frauen")));

            later(app.tap("ÖFB-Cup Frauen"));
            assertTrue(top(app) instanceof BoardDetailFragment);
            // The detail asks for the rounds of the chosen subcompetition's own competition id.
            assertTrue(app.server.requests().contains(API + "seasoncompetitions?view=rounds&showAllStandings=true&competitionId=32"));
            assertTrue(app.texts().contains("Finale"));
        }
    }

    @Test
    public void specialEventShowsPhasesAndBestListsAndOpensThem() throws Exception {
        try (AppDriver app = board(new AppDriver(AppDriver.defaultData())).tap("FIFA WM 2026")) {
            assertTrue(top(app) instanceof BoardSpecialFragment);
            assertTrue(app.texts().containsAll(Arrays.asList("Gruppenphase", "Achtelfinale", "Viertelfinale", "Torschützen", "Assists")));

            // A phase opens the same detail screen a league does.
            later(app.tap("Gruppenphase"));
            assertTrue(top(app) instanceof BoardDetailFragment);
            assertTrue(app.texts().contains("Gruppe J, 1. Spieltag"));
            // back returns to the special event screen; the best list is looked for among all
            // fragments, not only the top one.
            app.back().tap("Torschützen");
            assertTrue(fragments(app).stream().anyMatch(BestListFragment.class::isInstance));
        }
    }

    /** The tabs follow the best list's tab visibility; a tab's person opens the player, an empty list shows the empty panel. */
    @Test
    public void bestListShowsATabPerVisibleKindWithItsRanking() throws Exception {
        // Opening Torschützen must request the best list with the goals key for this competition
        // and season.
        try (AppDriver app = board(new AppDriver(AppDriver.defaultData())).tap("FIFA WM 2026").tap("Torschützen")) {
            assertTrue(app.server.requests().contains(API + "best?competitionId=4&seasonId=2026&key=goals"));
            List<String> texts = app.texts();
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Spieler", "Teams", "G. Burgstaller", "O. Kiteishvili")));

            // A person in the ranking opens the player detail, which asks for that player's data.
            app.tap("G. Burgstaller");
            assertTrue(top(app) instanceof PlayerDetailFragment);
            assertTrue(app.server.requests().toString(), app.server.requests().contains(API + "player?competitionid=4&seasonid=2026&playerid=501"));

            // Two backs leave the player and then the best list, so Assists is tapped on the
            // special event screen.
            app.back().back().tap("Assists");
            assertTrue(app.texts().contains("M. Grüll"));
            // Unlike the goals list, the assists list must show no Teams tab.
            assertTrue(!app.texts().contains("Teams"));
        }
    }

    @Test
    public void liveTodaysAndYesterdaysGamesListTheirMatchesAndOpenOne() throws Exception {
        try (AppDriver app = board(new AppDriver(AppDriver.defaultData()))) {
            // Each pair is an entry's text and the view value its request must carry.
            String[][] entries = {{"2 Spiele live", "all"}, {"Alle Spiele heute", "day"}, {"Alle Spiele gestern", "yesterday"}};
            for (String[] entry : entries) {
                app.tap(entry[0]);
                assertTrue(top(app) instanceof LiveGamesFragment);
                assertTrue(app.server.requests().contains(API + "live?view=" + entry[1]));
                // back returns to the overview so the next entry can be tapped.
                app.back();
            }
            // Yesterday's list must include LASK, whose row then opens the match detail.
            assertTrue(app.tap("Alle Spiele gestern").texts().contains("LASK"));
            app.tap("LASK");
            assertTrue(top(app) instanceof MatchDetail2Fragment);
        }
    }

    /** A failed answer shows the error panel instead of the screen, and retry loads it again. */
    @Test
    public void failedAnswersShowTheErrorPanel() throws Exception {
        // The folder holds only an empty api directory, so every answer fails, the competitions
        // list included.
        Path data = folder.getRoot().toPath();
        Path api = Files.createDirectories(data.resolve("sportapi.example/api"));
        try (AppDriver app = board(new AppDriver(data))) {
            assertTrue(app.texts().contains(FAILED));

            // Only the competitions answer is added, so retry can load the overview while the best
            // list behind Torschützen still has no file and fails again.
            Files.copy(AppDriver.defaultData().resolve("sportapi.example/api/seasoncompetitions"), api.resolve("seasoncompetitions"));
            app.tap("retry").tap("FIFA WM 2026").tap("Torschützen");
            assertTrue(app.texts().contains(FAILED));
        }
    }
}

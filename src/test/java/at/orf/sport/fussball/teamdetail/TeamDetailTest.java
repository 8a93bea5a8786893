/*
 * Opens a team page from the live match's table and checks what it shows for a full answer, a
 * partly null answer and a missing answer. Each test chains openLiveMatch and tapLast on a new
 * AppDriver and closes the driver with try-with-resources. The tests that alter data first copy
 * the default data into a TemporaryFolder and then edit or delete the team file there.
 */
package at.orf.sport.fussball.teamdetail;

import static at.orf.sport.fussball.DetailSteps.copyOfDefaultData;
import static at.orf.sport.fussball.DetailSteps.openLiveMatch;
import static at.orf.sport.fussball.DetailSteps.tapLast;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import at.orf.sport.fussball.AppDriver;
import at.orf.sport.fussball.AppTestRunner;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1600dp")
public class TeamDetailTest {

    /**
     * Team 3 of competition 1 and season 2026 are the query values asserted in the full-answer
     * test and the failed-answer test.
     */
    private static final String TEAM = "GET /sportapi.example/api/team?competitionid=1&seasonid=2026&teamid=3";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aTeamOfTheMatchTableShowsSquadAchievementsStatisticsAndMore() throws Exception {
        // Taps the last view showing "SK Rapid Wien" after the live match is open, which opens
        // that team's page.
        try (AppDriver app = tapLast(openLiveMatch(new AppDriver(AppDriver.defaultData())), "SK Rapid Wien")) {
            assertTrue(app.server.requests().contains(TEAM));
            // A squad entry is one text with the player and the club separated by a newline, so it
            // must be matched whole.
            assertTrue(app.texts().containsAll(List.of("Kader", "Erfolge", "Statistik", "Niklas Hedl\nSK Rapid Wien", "25 J.",
                    "32 x Österreichischer Meister", "zuletzt 2008", "Torverhältnis", "Guido Burgstaller")));
            // This scorer is hidden until "Mehr anzeigen" expands the list, as the next assertion
            // shows.
            assertFalse(app.texts().contains("Leopold Querfeld"));

            tapLast(app, "Mehr anzeigen");
            assertTrue(app.texts().containsAll(List.of("Torschützen", "Leopold Querfeld")));
        }
    }

    @Test
    public void aTeamWhoseSquadAndAchievementsAreNullShowsItsStatistics() throws Exception {
        // Working on a copy keeps the edits below out of the default data that other tests read.
        Path data = copyOfDefaultData(folder.getRoot().toPath());
        // The file name mirrors the TEAM request, with '@' standing in place of '?'.
        Path team = data.resolve("sportapi.example/api/team@competitionid=1&seasonid=2026&teamid=3");
        JSONObject json = new JSONObject(Files.readString(team));
        // JSONObject.NULL keeps the keys with an explicit null instead of removing them, so the
        // page must cope with null squad and achievements while still showing the statistics.
        json.put("player", JSONObject.NULL);
        json.put("achievements", JSONObject.NULL);
        Files.writeString(team, json.toString());
        try (AppDriver app = tapLast(openLiveMatch(new AppDriver(data)), "SK Rapid Wien")) {
            assertTrue(app.texts().contains("Torverhältnis"));
            assertFalse(app.texts().contains("Niklas Hedl\nSK Rapid Wien"));
        }
    }

    @Test
    public void aFailedAnswerShowsTheErrorState() throws Exception {
        Path data = copyOfDefaultData(folder.getRoot().toPath());
        // With the team file deleted, the request is still made but gets no answer, so the page
        // shows its error text and no tabs.
        Files.delete(data.resolve("sportapi.example/api/team@competitionid=1&seasonid=2026&teamid=3"));
        try (AppDriver app = tapLast(openLiveMatch(new AppDriver(data)), "SK Rapid Wien")) {
            assertTrue(app.server.requests().contains(TEAM));
            assertTrue(app.texts().contains("Die Daten konnten nicht geladen werden."));
            assertFalse(app.texts().contains("Kader"));
        }
    }
}

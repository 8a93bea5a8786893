/*
 * Reaches the player screen by opening the live match and tapping the captain's line-up row. It
 * then checks the player request and the portrait, last matches and statistics texts. With the
 * player answer deleted from a copied data set, it checks that the error text shows in place of
 * the tabs.
 */
package at.orf.sport.fussball.playerdetail;

import static at.orf.sport.fussball.DetailSteps.copyOfDefaultData;
import static at.orf.sport.fussball.DetailSteps.openLiveMatch;
import static at.orf.sport.fussball.DetailSteps.tapLast;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import at.orf.sport.fussball.AppDriver;
import at.orf.sport.fussball.AppTestRunner;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PlayerDetailTest {

    /**
     * The request keeps its "?" query, while the data file stores the same path with "@".
     */
    private static final String PLAYER = "GET /sportapi.example/api/player?competitionid=1&seasonid=2026&playerid=501";
    /**
     * The home line-up text for player 501, including the padding zero after the one-digit shirt
     * number.
     */
    private static final String IN_LINE_UP = "9  0G. Burgstaller (C)";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aPlayerOfTheLineUpShowsPortraitLastMatchesAndStatistics() throws Exception {
        try (AppDriver app = tapLast(openLiveMatch(new AppDriver(AppDriver.defaultData())), IN_LINE_UP)) {
            assertTrue(app.server.requests().contains(PLAYER));
            assertTrue(app.texts().containsAll(List.of("Guido Burgstaller (C)", "Porträt", "Letzte Spiele", "Statistik",
                    "186 cm", "Sturm", "FK Austria Wien", "Tore\n19", "Minuten\n2210", "Schüsse aufs Tor\n41", "Passquote in %")));
        }
    }

    @Test
    public void aFailedAnswerShowsTheErrorState() throws Exception {
        Path data = copyOfDefaultData(folder.getRoot().toPath());
        // Deleting the answer makes the player request fail.
        Files.delete(data.resolve("sportapi.example/api/player@competitionid=1&seasonid=2026&playerid=501"));
        try (AppDriver app = tapLast(openLiveMatch(new AppDriver(data)), IN_LINE_UP)) {
            // The request is still made; only its answer is missing.
            assertTrue(app.server.requests().contains(PLAYER));
            assertTrue(app.texts().contains("Die Daten konnten nicht geladen werden."));
            assertFalse(app.texts().contains("Porträt"));
        }
    }
}

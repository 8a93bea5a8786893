/*
 * Edits copies of the served match, player and team answers to clear flags, then walks from the
 * live match to a player and back to the home team. On each screen it reads the titles of the last
 * visible TabLayout. The answers are rewritten before the driver starts, so every screen loads the
 * changed files.
 */
package at.orf.sport.fussball.matchdetail2;

import static at.orf.sport.fussball.DetailSteps.copyOfDefaultData;
import static at.orf.sport.fussball.DetailSteps.openLiveMatch;
import static at.orf.sport.fussball.DetailSteps.tapLast;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import at.orf.sport.fussball.AppDriver;
import at.orf.sport.fussball.AppTestRunner;

/** The tabs of the match, player and team screens follow the flags of their answers. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1600dp")
public class TabVisibilityTest {

    /**
     * Holds the edited copy of the data set and is deleted after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void onlyTheFlaggedTabsShow() throws Exception {
        // Every edited answer sits under this api directory of the copy.
        Path api = copyOfDefaultData(folder.getRoot().toPath()).resolve("sportapi.example/api");
        // The match answer loses its ticker and statistics flags, which leaves Spielinfo and
        // Tabelle.
        replace(api.resolve("matches/101"), "\"hasTickerWebView\": true", "\"hasTickerWebView\": false",
                "\"hasStatistics\": true", "\"hasStatistics\": false");
        // In the data folder the request's "?" is written as "@" in the file name.
        replace(api.resolve("player@competitionid=1&seasonid=2026&playerid=501"), "\"hasLastGameStatistics\": true", "\"hasLastGameStatistics\": false");
        replace(api.resolve("team@competitionid=1&seasonid=2026&teamid=3"), "\"HasSquad\": true", "\"HasSquad\": false");
        // Two getParent calls climb from the api directory back to the root of the copied data
        // set.
        try (AppDriver app = openLiveMatch(new AppDriver(api.getParent().getParent()))) {
            TabLayout match = lastTabs(app.activity().getWindow().getDecorView());
            assertEquals(List.of("Spielinfo", "Tabelle"), titles(match));
            // With only two tabs the match tabs use fixed mode.
            assertEquals(TabLayout.MODE_FIXED, match.getTabMode());

            tapLast(app, "9  0G. Burgstaller (C)");
            assertEquals(List.of("Porträt", "Statistik"), titles(lastTabs(app.activity().getWindow().getDecorView())));

            // Going back returns to the match, where the home team's name opens the team screen.
            tapLast(app.back(), "SK Rapid Wien");
            assertEquals(List.of("Erfolge", "Statistik"), titles(lastTabs(app.activity().getWindow().getDecorView())));
        }
    }

    /**
     * Treats the arguments as from and to pairs applied in order, each replacing every occurrence;
     * an odd count fails on the missing partner, and text that is not found leaves the file
     * unchanged.
     */
    private static void replace(Path file, String... fromTo) throws Exception {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        for (int i = 0; i < fromTo.length; i += 2) {
            text = text.replace(fromTo[i], fromTo[i + 1]);
        }
        // Writes back as UTF-8, the same charset used to read the file.
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    }

    private static List<String> titles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        return titles;
    }

    /**
     * Searches depth first and lets each later visible TabLayout override an earlier one, so the
     * result is the last visible one in child order. A subtree that is not shown is skipped
     * entirely, and null means none was found.
     */
    private static TabLayout lastTabs(View view) {
        TabLayout found = view instanceof TabLayout && view.isShown() ? (TabLayout) view : null;
        if (view instanceof ViewGroup && view.isShown()) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TabLayout inChild = lastTabs(((ViewGroup) view).getChildAt(i));
                found = inChild != null ? inChild : found;
            }
        }
        return found;
    }
}

/*
 * Checks two pieces of board logic directly, without opening any screen: the list of row types
 * ResultsBuilder makes from a competitions answer, and the status text MatchTimeStringBuilder
 * gives a match. Both helpers parse hand-built JSON with a Gson that reads date strings into Joda
 * DateTime values, then hand the parsed model straight to the class under test. The row checks
 * compare the whole list of item types as one string, so any added, dropped or moved row fails
 * them.
 */
package at.orf.sport.fussball.board;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import at.orf.orfads.AdResponse;
import at.orf.sport.fussball.AppTestRunner;
import at.orf.sport.fussball.board.adapters.ResultsBuilder;
import at.orf.sport.fussball.board.models.ResultListItem;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.reqres.GetSeasonCompetitionsResponse;
import at.orf.sport.fussball.util.MatchTimeStringBuilder;

/** The rules under the board's lists: the row types of ResultsBuilder and the match status texts. */
@RunWith(AppTestRunner.class)
public class BoardRulesTest {

    /**
     * Each DateTime field is read by passing its JSON string to Joda's parsing constructor;
     * MatchDate and serverDate in the status cases rely on it.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(DateTime.class, (JsonDeserializer<DateTime>) (json, type, c) -> new DateTime(json.getAsString())).create();
    private final Context context = RuntimeEnvironment.getApplication();

    private List<Integer> types(String json, boolean tablet) {
        // Every build is given an ad, so whether a type-9 row appears is left to the builder's own
        // rules, as the phone case with two competitions shows.
        AdResponse ad = new AdResponse(7, "c", 0L, "", 50, new WebView(context));
        List<Integer> types = new ArrayList<>();
        // Only the item types are kept, so rows are compared by kind and position, not by content.
        for (ResultListItem item : new ResultsBuilder(gson.fromJson(json, GetSeasonCompetitionsResponse.class), ad, tablet).build()) {
            types.add(item.getType());
        }
        return types;
    }

    private static String competitions(int count, String extra) {
        // For count 2 and an empty extra this yields
        // {"seasonCompetitions":[{"CompetitionId":0},{"CompetitionId":1}]}; extra lands after the
        // array inside the outer object, so it must start with a comma.
        StringBuilder json = new StringBuilder("{\"seasonCompetitions\":[");
        for (int i = 0; i < count; i++) {
            json.append(i > 0 ? "," : "").append("{\"CompetitionId\":").append(i).append('}');
        }
        return json.append(']').append(extra).append('}').toString();
    }

    @Test
    public void resultsBuilderPutsGamesEntriesFirstAndTheAdBeforeTheNinthOrWithLiveGamesTheTenthCompetition() {
        // Ten competitions on a phone give eleven rows: ten of type 0 and one of type 9 at index
        // 8, ahead of the ninth competition.
        assertEquals("[0, 0, 0, 0, 0, 0, 0, 0, 9, 0, 0]", types(competitions(10, ""), false).toString());
        // With both flags set there are thirteen rows, two more of type 0, and the 9 sits at index
        // 11 with one row after it instead of two.
        assertEquals("[0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 9, 0]",
                types(competitions(10, ",\"liveMatchesAvailable\":true,\"dayMatchesAvailable\":true"), false).toString());
        // Two competitions on a tablet put the 9 first, while the same input on a phone gives no 9
        // at all.
        assertEquals("[9, 0, 0]", types(competitions(2, ""), true).toString());
        assertEquals("[0, 0]", types(competitions(2, ""), false).toString());
    }

    /** Title, a full phase then halves right/left, the best list title, best lists left/right and a filler for an odd count. */
    @Test
    public void resultsBuilderExpandsASpecialEventIntoItsBlock() {
        String special = "{\"seasonCompetitions\":[{\"CompetitionId\":4,\"showPhasesAndBestListsInOverview\":true,"
                + "\"phases\":[{\"cellWidth\":\"FULL\"},{\"cellWidth\":\"HALF\"},{\"cellWidth\":\"HALF\"}],"
                + "\"bestLists\":[{\"key\":\"a\"},{\"key\":\"b\"},{\"key\":\"c\"}]}]}";
        // One competition with phases FULL, HALF, HALF and three best lists expands into nine
        // rows.
        assertEquals("[1, 4, 2, 3, 7, 5, 6, 5, 8]", types(special, false).toString());
        // Dropping the FULL phase and the third best list removes the 4 and the trailing 5 and 8,
        // which ties those rows to them.
        String halves = special.replace("{\"cellWidth\":\"FULL\"},", "").replace(",{\"key\":\"c\"}", "");
        assertEquals("[1, 2, 3, 7, 5, 6]", types(halves, false).toString());
    }

    private String status(String state, String kickOff, String extra) {
        // The server date is fixed at 12:00 +02:00, so every kick-off below is measured from it;
        // LiveMinView gives the running minute the SecondHalf case expects.
        MatchInfo match = gson.fromJson("{\"matchState\":\"" + state + "\",\"MatchDate\":\"" + kickOff
                + "\",\"serverDate\":\"2026-05-16T12:00:00+02:00\",\"LiveMinView\":\"67'\"" + extra + "}", MatchInfo.class);
        return new MatchTimeStringBuilder(context, match).build();
    }

    @Test
    public void matchTimeStringsFollowStateAndKickOff() {
        // FullTime texts differ only by resultType, and HalfTime and SecondHalf ignore the
        // kick-off time.
        assertEquals("Endstand", status("FullTime", "2026-05-16T10:00:00+02:00", ""));
        assertEquals("Endstand nach Verlängerung", status("FullTime", "2026-05-16T10:00:00+02:00", ",\"resultType\":\"AfterExtraTime\""));
        assertEquals("Endstand nach Elfmeterschießen", status("FullTime", "2026-05-16T10:00:00+02:00", ",\"resultType\":\"PenaltyShootout\""));
        assertEquals("Halbzeitpause", status("HalfTime", "2026-05-16T10:00:00+02:00", ""));
        assertEquals("67'", status("SecondHalf", "2026-05-16T10:00:00+02:00", ""));
        // PreMatch hours are cut down, not rounded: 40 minutes off reads as soon, 3 h 40 reads 3
        // hours, 1 h 30 reads 1 hour, and 8 h 30 falls back to today.
        assertEquals("IN KÜRZE", status("PreMatch", "2026-05-16T12:40:00+02:00", ""));
        assertEquals("ANPFIFF IN 3 STUNDEN", status("PreMatch", "2026-05-16T15:40:00+02:00", ""));
        assertEquals("ANPFIFF IN 1 STUNDE", status("PreMatch", "2026-05-16T13:30:00+02:00", ""));
        assertEquals("HEUTE", status("PreMatch", "2026-05-16T20:30:00+02:00", ""));
        assertEquals("MORGEN", status("PreMatch", "2026-05-17T17:00:00+02:00", ""));
        // Four days on, the text is the short weekday and the date; the expected value is built
        // with Joda in the default locale and upper-cased in German, since this class sets no
        // locale.
        String later = new DateTime("2026-05-20T17:00:00+02:00").toString(new org.joda.time.format.DateTimeFormatterBuilder()
                .appendDayOfWeekShortText().appendLiteral(", ").appendPattern("dd.MM.yyyy").toFormatter());
        assertEquals(later.toUpperCase(java.util.Locale.GERMAN), status("PreMatch", "2026-05-20T17:00:00+02:00", ""));
    }
}

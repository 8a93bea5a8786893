/*
 * Binds hand-written match JSON, parsed with the Gson from RestInterfaceModule, into the general
 * and statistics layouts and reads the results back from the views. The line-up test checks
 * per-team strings, the transparent padding digit, formations, substitutions and which rows report
 * clicks into the shared opened list. The statistics test checks rows and shots, and through
 * native graphics it checks the pixel colours of a StatisticsView drawn into a 300 by 24 bitmap.
 * The last test reads the custom attributes of CircleDisplay.
 */
package at.orf.sport.fussball.matchdetail2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import at.orf.sport.fussball.AppTestRunner;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.di.RestInterfaceModule;
import at.orf.sport.fussball.di.RestInterfaceModule_ProvideGsonFactory;
import at.orf.sport.fussball.interfaces.PlayerClickListener;
import at.orf.sport.fussball.matchdetail2.view.LineUpHolder;
import at.orf.sport.fussball.matchdetail2.view.MatchStatsHolder;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.views.CircleDisplay;
import at.orf.sport.fussball.views.StatisticsView;

/**
 * Native graphics mode makes the Canvas really paint, so getPixel in the statistics test returns
 * drawn colours.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LineUpAndStatisticsTest {

    /**
     * The theme wrapper lets the inflated layouts and custom views resolve attributes from
     * AppTheme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    /**
     * Holds the player ids reported through either onPlayerClicked overload, in click order; JUnit
     * builds a new instance per test, so the list starts empty each time.
     */
    private final List<Integer> opened = new ArrayList<>();

    @Test
    public void lineUpsShowNumberOutsideCaptainAndTrainerMarksAndSubstitutionsPerTeam() {
        // Team 3 is home and team 4 away; Fischer has an empty first name, the coach entry has no
        // shirt number and the away formation is empty.
        View view = bind("{\"HomeTeamId\":3,\"AwayTeamId\":4,\"hasTeamOrPersonDetails\":true,\"HomeTeamFormation\":\"4-4-2\",\"AwayTeamFormation\":\"\","
                + "\"People\":[" + player(1, 3, "Niklas", "Hedl", "1", false) + "," + player(9, 3, "Guido", "Burgstaller", "9", true) + ","
                + player(30, 4, "", "Fischer", "30", true) + ",{\"PersonId\":90,\"TeamId\":4,\"PersonType\":\"Coach\",\"PersonFN\":\"Stephan\",\"PersonLN\":\"Helm\"}],"
                + "\"Substitution\":[{\"subOffPersonId\":9,\"subOnPersonId\":18,\"TeamId\":3,\"SubOffPersonFN\":\"Guido\",\"SubOffPersonLN\":\"Burgstaller\","
                + "\"SubOffPersonSN\":\"9\",\"SubOnPersonFN\":\"Matthias\",\"SubOnPersonLN\":\"Seidl\",\"SubOnPersonSN\":\"18\",\"MinuteView\":\"61'\"}]}");

        // A one-digit shirt number gets a padding zero before the initial; the home side puts the
        // number first and the captain mark last, the away side mirrors this, and an empty first
        // name leaves only the surname.
        assertEquals(List.of("1  0N. Hedl", "9  0G. Burgstaller (C)"), texts(view, R.id.homeLineUp));
        assertEquals(List.of("(C) Fischer  30"), texts(view, R.id.awayLineUp));
        // the padding zero of a one-digit number is transparent
        Spanned keeper = (Spanned) ((TextView) ((ViewGroup) view.findViewById(R.id.homeLineUp)).getChildAt(0).findViewById(R.id.text)).getText();
        // In "1  0N. Hedl" index 0 is the shirt digit, 1 and 2 are spaces and 3 is the padding
        // zero, so the span over 3 to 4 must carry colour 0, which is fully transparent.
        assertEquals(0, keeper.getSpans(3, 4, ForegroundColorSpan.class)[0].getForegroundColor());
        // The home team has no coach entry, so its trainer area holds no non-empty text.
        assertEquals(List.of(), texts(view, R.id.homeTrainer));
        assertEquals(List.of("S. Helm  (T)"), texts(view, R.id.awayTrainer));
        assertEquals("Formation 4-4-2", ((TextView) view.findViewById(R.id.homeFormation)).getText().toString());
        assertEquals("", ((TextView) view.findViewById(R.id.awayFormation)).getText().toString());
        // A substitution row reads minute, then the player who came on, then the player who went
        // off.
        assertEquals(List.of("61'", "18 M. Seidl", "9 G. Burgstaller"), texts(view, R.id.homeSubstitutions));
        assertEquals(List.of(), texts(view, R.id.awaySubstitutions));

        // a substitution opens the player who came on; a trainer opens nothing
        ((ViewGroup) view.findViewById(R.id.homeSubstitutions)).getChildAt(0).findViewById(R.id.rootLayout).performClick();
        ((ViewGroup) view.findViewById(R.id.awayTrainer)).getChildAt(0).performClick();
        // Only the substitution click counted, and it reported 18, the id of the incoming player.
        assertEquals(List.of(18), opened);
        // without team or person details nothing opens
        View noDetails = bind("{\"HomeTeamId\":3,\"People\":[" + player(1, 3, "Niklas", "Hedl", "1", false) + "]}");
        ((ViewGroup) noDetails.findViewById(R.id.homeLineUp)).getChildAt(0).performClick();
        // The list still holds only 18, because this answer lacks hasTeamOrPersonDetails.
        assertEquals(List.of(18), opened);
    }

    @Test
    public void matchStatisticsShowRowsAndShotsAndDrawTheSplit() {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_statistics_match_info, null);
        View container = view.findViewById(R.id.statisticsContainer);
        // Only the home on-target and away off-target shot counts are given; the labels below pair
        // each count with its caption.
        new MatchStatsHolder(container).bind(parse("{\"statistics\":{\"shots\":{\"homeTeamOnTarget\":6,\"awayTeamOffTarget\":4},"
                + "\"teamStats\":[{\"Translation\":\"Ballbesitz in %\",\"HomeOverall\":58,\"AwayOverall\":42}]}}"));
        assertEquals(List.of("Ballbesitz in %"), texts(view, R.id.stats));
        assertEquals("Schüsse aufs Tor\n6", ((TextView) view.findViewById(R.id.homeOnGoal)).getText().toString());
        assertEquals("Schüsse neben das Tor\n4", ((TextView) view.findViewById(R.id.awayOffGoal)).getText().toString());
        // A second bind on the same container with no shots object must hide the shots block.
        new MatchStatsHolder(container).bind(parse("{\"statistics\":{\"teamStats\":[]}}"));
        assertEquals(View.GONE, view.findViewById(R.id.shotsContainer).getVisibility());

        int home = ContextCompat.getColor(context, R.color.green);
        int away = ContextCompat.getColor(context, R.color.primary);
        // At width 300 a 58 to 42 split must put pixel 160 in the home colour and pixel 180 in the
        // away colour, so the boundary lies between them.
        Bitmap shares = draw(58, 42, null);
        assertEquals(home, shares.getPixel(160, 1));
        assertEquals(away, shares.getPixel(180, 1));
        // A purely proportional split of 99 to 1 would fall near x 297, yet pixel 260 is already
        // away.
        assertEquals(away, draw(99, 1, null).getPixel(260, 1)); // the away number keeps its room
        assertEquals(home, draw(0, 5, null).getPixel(30, 1)); // and so does the home number
        // With no values at all the boundary sits between x 145 and 155, around the middle of 300.
        Bitmap none = draw(0, 0, null);
        assertEquals(home, none.getPixel(145, 1));
        assertEquals(away, none.getPixel(155, 1));
        // Giving a statisticsFont attribute must change the rendered bitmap compared with the
        // default font.
        assertFalse(shares.sameAs(draw(58, 42, "fonts/orf_universalsc_tx_a_cdrg.ttf")));
    }

    @Test
    public void circleDisplayReadsItsAttributes() {
        CircleDisplay circle = new CircleDisplay(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.minValue, "1").addAttribute(R.attr.maxValue, "90").addAttribute(R.attr.progressValue, "45.5")
                .addAttribute(R.attr.strokeColor, "#ff00ff00").build());
        // The attribute strings are parsed into the int, float and colour values the getters
        // return.
        assertEquals(1, circle.getMinValue());
        assertEquals(90, circle.getMaxValue());
        assertEquals(45.5f, circle.getProgress(), 0f);
        assertEquals(0xff00ff00, circle.getColor());
    }

    /**
     * Builds the view with an optional font attribute and sets the two values, then lays it out at
     * 300 by 24 and draws it into a bitmap of the same size, so bitmap pixels match view
     * coordinates.
     */
    private Bitmap draw(int home, int away, String font) {
        Robolectric.AttributeSetBuilder attributes = Robolectric.buildAttributeSet();
        if (font != null) {
            attributes.addAttribute(R.attr.statisticsFont, font);
        }
        StatisticsView statistics = new StatisticsView(context, attributes.build());
        statistics.showStatistics(home, away);
        Bitmap bitmap = Bitmap.createBitmap(300, 24, Bitmap.Config.ARGB_8888);
        statistics.layout(0, 0, 300, 24);
        statistics.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Inflates the general match layout and binds the parsed answer through LineUpHolder; both
     * listener overloads record only the player id into opened.
     */
    private View bind(String json) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_general_match_info, null);
        new LineUpHolder(view, new PlayerClickListener() {
            @Override
            public void onPlayerClicked(int playerId, int teamId, int matchId) {
                opened.add(playerId);
            }

            @Override
            public void onPlayerClicked(int playerId) {
                opened.add(playerId);
            }
        }).bind(parse(json));
        return view;
    }

    /**
     * Uses the app's configured Gson rather than a plain one, so the JSON keys map as they do for
     * real answers.
     */
    private static MatchInfo parse(String json) {
        return RestInterfaceModule_ProvideGsonFactory.provideGson(new RestInterfaceModule()).fromJson(json, MatchInfo.class);
    }

    /**
     * Builds one JSON entry of PersonType Player; the captain flag is written as a bare boolean
     * literal.
     */
    private static String player(int id, int team, String first, String last, String shirt, boolean captain) {
        return "{\"PersonId\":" + id + ",\"TeamId\":" + team + ",\"PersonType\":\"Player\",\"PersonFN\":\"" + first + "\",\"PersonLN\":\""
                + last + "\",\"ShirtNumber\":\"" + shirt + "\",\"IsCaptain\":" + captain + "}";
    }

    /**
     * Returns the non-empty texts below the given view, depth first in child order.
     */
    private static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        collect(root.findViewById(id), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A TextView with text ends the descent; an empty one adds nothing and is not searched
        // further.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

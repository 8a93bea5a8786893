package at.orf.sport.fussball.epg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.time.Duration;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import at.orf.sport.fussball.AppDriver;
import at.orf.sport.fussball.AppTestRunner;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.ad.PageWebView;
import at.orf.sport.fussball.epg.fragments.EPGFragment;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.settings.activities.SettingsActivity;
import at.orf.sport.fussball.util.MatchTimeStringBuilder;

/** The TV guide tab, its error panel, and the kick-off texts its rows show. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "de-rAT-w360dp-h5000dp", shadows = PageWebView.class)
public class TvGuideTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void inVienna() {
        // Both the JDK and the Joda default zone are set, so day headers, times such as 17:00 and
        // kick-off texts are worked out in Vienna time whichever library the code uses.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Vienna"));
        DateTimeZone.setDefault(DateTimeZone.forID("Europe/Vienna"));
    }

    @Test
    public void tvGuideShowsTheBroadcastsByDayAndItsAdAndItsToolbarOpensTheSettings() throws Exception {
        try (AppDriver app = new AppDriver(AppDriver.defaultData())) {
            app.launch().tap("Zustimmen").tap("action_tvguide");
            // The ad view reports its page loaded only when finishLoading is called; it is found
            // by a part of its banner URL.
            PageWebView.finishLoading(PageWebView.withUrl("/ad13.adfarm1.adition.com/banner?wpt=H&sid=4342038&"));
            // 300 ms of looper time lets the views' delayed updates run before settle and the text
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            app.settle();

            List<String> texts = app.texts();
            // indexOf gives -1 for a missing text; the chain below, starting at 0 <= saturday,
            // holds only if all four are present and in this order.
            int saturday = texts.indexOf("Samstag, 16. Mai");
            int lask = texts.indexOf("LASK - Wolfsberger AC");
            int sunday = texts.indexOf("Sonntag, 17. Mai");
            int sturm = texts.indexOf("Sturm Graz - Red Bull Salzburg");
            assertTrue(texts.toString(), 0 <= saturday && saturday < lask && lask < sunday && sunday < sturm);
            assertTrue(texts.containsAll(List.of("17:00", "Werbung")));
            // This request is matched exactly, query included, so its parameters must keep this
            // order.
            assertTrue(app.server.requests().contains("GET /data-YOUR_IOMB_SITE_ID.apps.iocnt.de?st=YOUR_OEWA_OFFER_ID"
                    + "&cp=RedCont/Sport/Fussball/ta2fussball/epg&consent=true&app=at.orf.sport.fussball"));

            // settingsButton is a view id; the activity it starts becomes the driver's current
            // activity.
            app.tap("settingsButton");
            assertEquals(SettingsActivity.class, app.activity().getClass());
        }
    }

    @Test
    public void aFailedAnswerShowsTheErrorPanel() throws Exception {
        // An empty temporary folder as data makes every answer fail.
        try (AppDriver app = new AppDriver(folder.getRoot().toPath())) {
            app.launch().tap("Zustimmen").tap("action_tvguide");
            // The TV guide fragment is found by type among the activity's fragments, and its own
            // error container is checked.
            for (Fragment fragment : ((FragmentActivity) app.activity()).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof EPGFragment) {
                    View panel = fragment.getView().findViewById(R.id.error_container);
                    assertEquals(View.VISIBLE, panel.getVisibility());
                    assertEquals("Die Daten konnten nicht geladen werden.", ((TextView) panel.findViewById(R.id.empty_message)).getText().toString());
                    // Returning here still closes the driver through try-with-resources.
                    return;
                }
            }
            // Reached only when no EPGFragment is attached.
            throw new AssertionError("no TV guide");
        }
    }

    @Test
    public void beforeKickOffTheTextTellsHowSoon() {
        // Every case shares a 12:00 server time; the texts depend on the gap to it.
        String now = "2026-05-16T12:00:00+02:00";
        // A kick-off on the day before shows the short weekday and the date, upper-cased.
        assertEquals("FR., 15.05.2026", kickOff("2026-05-15T20:00:00+02:00", now));
        // 59 minutes away still reads IN KÜRZE, and exactly one hour switches to the hour count.
        assertEquals("IN KÜRZE", kickOff("2026-05-16T12:59:00+02:00", now));
        assertEquals("ANPFIFF IN 1 STUNDE", kickOff("2026-05-16T13:00:00+02:00", now));
        // 5 h 59 reads 5 hours, so the hours are cut down, not rounded.
        assertEquals("ANPFIFF IN 5 STUNDEN", kickOff("2026-05-16T17:59:00+02:00", now));
        // Eight hours away falls back to HEUTE.
        assertEquals("HEUTE", kickOff("2026-05-16T20:00:00+02:00", now));
        assertEquals("MORGEN", kickOff("2026-05-17T20:00:00+02:00", now));
        // Two days on shows the weekday and date again, as a past day does.
        assertEquals("MO., 18.05.2026", kickOff("2026-05-18T20:00:00+02:00", now));
    }

    private static String kickOff(String matchDate, String serverDate) {
        // Only the state and the two dates are set; the DateTime adapter lets Gson read the date
        // strings.
        MatchInfo match = new GsonBuilder()
                .registerTypeAdapter(DateTime.class, (JsonDeserializer<DateTime>) (json, type, context) -> new DateTime(json.getAsString()))
                .create()
                .fromJson("{\"matchState\":\"PreMatch\",\"MatchDate\":\"" + matchDate + "\",\"serverDate\":\"" + serverDate + "\"}", MatchInfo.class);
        return new MatchTimeStringBuilder(RuntimeEnvironment.getApplication(), match).build();
    }
}

/*
 * Fills a PhoneOverviewListBuilder with sections parsed by a plain Gson from single-quoted JSON or
 * with empty model objects, then compares the getType values from build() with fixed sequences.
 * Each test reuses one builder and clears its live parts with null, so every build reflects all
 * setters called so far. The tests run on the plain JVM with no Robolectric runner.
 */
package at.orf.sport.fussball.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import at.orf.orfads.AdResponse;
import at.orf.sport.fussball.models.EpgItem;
import at.orf.sport.fussball.models.FanFact;
import at.orf.sport.fussball.models.LightStoriesSection;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.models.Story;
import at.orf.sport.fussball.models.TvThekEpisode;
import at.orf.sport.fussball.models.flypsite.SocialItem;
import at.orf.sport.fussball.overview.adapters.PhoneOverviewListBuilder;
import at.orf.sport.fussball.overview.models.LastMessage;
import at.orf.sport.fussball.overview.models.OverviewItem;

/** The order of the news list's sections, as view types of PhoneOverviewListBuilder. */
public class PhoneOverviewListBuilderTest {

    /**
     * A plain Gson, without the app's configuration, is enough for these small objects.
     */
    private final Gson gson = new Gson();

    @Test
    public void withALiveMatchTheAdFollowsTheTopStoryElseTheTvStrip() throws Exception {
        PhoneOverviewListBuilder builder = new PhoneOverviewListBuilder(null);
        builder.setLastMessage(json("{'header':{'text':'Derby-Tag'}}", LastMessage.class));
        builder.setLiveTop(json("{'hasMatch':true,'MatchInfo':{'Place':'Allianz Stadion','Goals':[{}]}}", EpgItem.class));
        // The anonymous TypeToken keeps the generic list type, so Gson builds MatchInfo elements.
        builder.setLiveSub(json("[{},{},{},{},{},{}]", new TypeToken<List<MatchInfo>>() {}.getType()), "6 Spiele");
        builder.setTopStory(new Story());
        builder.setMediumStories(Arrays.asList(new Story(), new Story(), new Story(), new Story()));
        builder.setBreakingNews(Arrays.asList(new Story()));
        builder.setLightStories(Arrays.asList(new LightStoriesSection()));
        builder.setTvThekEpisodes(Arrays.asList(new TvThekEpisode()));
        builder.setSocialItems(Arrays.asList(new SocialItem()));
        builder.setFanFacts(Arrays.asList(new FanFact()));
        builder.setAd(adWithoutWebView());

        // The expected order covers every section that has been set, one entry per row.
        assertEquals(Arrays.asList(15, 9, 18, 13, 10, 10, 10, 10, 10, 12, 0, 19, 3, 1, 2, 4, 1, 2, 5, 8, 7), types(builder.build()));

        builder.setLiveTop(null);
        builder.setLiveSub(null, "");
        // Without the live parts, 9, 18, 13, the 10 rows and 12 drop out, and 19 moves from right
        // after 0 to right after 4.
        assertEquals(Arrays.asList(15, 0, 3, 1, 2, 4, 19, 1, 2, 5, 8, 7), types(builder.build()));
    }

    @Test
    public void emptySectionsAreLeftOutAndALiveItemWithoutMatchIsOneRow() {
        PhoneOverviewListBuilder builder = new PhoneOverviewListBuilder(null);
        // The header text is empty, and the live item has hasMatch false.
        builder.setLastMessage(json("{'header':{'text':''}}", LastMessage.class));
        builder.setLiveTop(json("{'hasMatch':false}", EpgItem.class));
        builder.setLiveSub(json("[{},{},{},{}]", new TypeToken<List<MatchInfo>>() {}.getType()), "4 Spiele");
        builder.setTvThekEpisodes(new ArrayList<>());
        builder.setSocialItems(new ArrayList<>());
        builder.setFanFacts(new ArrayList<>());

        // The empty TV, social and fan lists add no rows; the live item without a match gives the
        // single 14, followed by one 10 per match.
        assertEquals(Arrays.asList(14, 10, 10, 10, 10), types(builder.build()));

        builder.setLiveTop(null);
        builder.setLiveSub(null, "");
        // With only the empty header left, nothing is built, and isEmpty agrees with that.
        assertTrue(builder.build().isEmpty());
        assertTrue(builder.isEmpty());
    }

    /** An ad response as the builder keeps it; its web view is not read here, and a JVM test has none. */
    private static AdResponse adWithoutWebView() throws Exception {
        // The Unsafe class is looked up by name and allocateInstance is called reflectively, which
        // creates an AdResponse without running any constructor, so all its fields hold default
        // values.
        Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        Object theUnsafe = unsafe.get(null);
        return (AdResponse) theUnsafe.getClass().getMethod("allocateInstance", Class.class).invoke(theUnsafe, AdResponse.class);
    }

    /**
     * Turns every single quote into a double quote, so test JSON cannot contain a literal
     * apostrophe.
     */
    private <T> T json(String json, Type type) {
        return gson.fromJson(json.replace('\'', '"'), type);
    }

    /**
     * Keeps only the view type of each item, in list order.
     */
    private static List<Integer> types(List<OverviewItem> items) {
        List<Integer> types = new ArrayList<>();
        for (OverviewItem item : items) {
            types.add(item.getType());
        }
        return types;
    }
}

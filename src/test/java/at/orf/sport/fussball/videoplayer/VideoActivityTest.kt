/*
 * Drives VideoActivity end to end and reads the outcome off the view tree. playerOf finds the
 * PlayerView and its Player, and composeTexts reads the Compose semantics texts that an error
 * screen shows. The tests either tap through the app's own screens or use open. open captures the
 * intent that a VideoActivity.start* helper fires from a plain Activity, opens it in the driver
 * and polls until a player or an error text appears. data copies the default data into a
 * TemporaryFolder and rewrites chosen files, so each refusal case differs from the default data by
 * one string replacement.
 */
package at.orf.sport.fussball.videoplayer

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import at.orf.sport.fussball.AppDriver
import at.orf.sport.fussball.AppTestRunner
import at.orf.sport.fussball.R
import at.orf.videoplayer.ContentAccessConfiguration
import at.orf.videoplayer.core.model.AgeClassification
import at.orf.videoplayer.di.VideoPlayerKoinContext
import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.Player
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * VideoActivity as its starters open it, through the video player's loaders and the API clients on
 * the stand-in server, to what the stand-in player holds or the error the player shows.
 */
@RunWith(AppTestRunner::class)
class VideoActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Common prefix of the request paths. The data helper also resolves these paths against the
     * data folder to find the files it edits.
     */
    private val tvthek = "api.videoportal.example/api/v4.3/public"
    private val segment = "$tvthek/segment/encrypted/ep14249001"
    private val livestream = "$tvthek/livestream/encrypted/ODg3NjMyNGpzaGpkNzI5M2t0ZDE0MjUwMDAx"

    @Test
    fun theLiveGamesButtonPlaysItsLivestream() = AppDriver(AppDriver.defaultData()).use { app ->
        app.launch().tap("Zustimmen").tap("Live ansehen")

        // The !! makes the test fail right here if no PlayerView or no player is in the tree.
        val player = playerOf(app.activity())!!
        assertEquals("https://livestream.videoportal.example/orf1/qxb/manifest.mpd", player.source!!.config.url)
        assertTrue(player.isPlaying)
        // The livestream answer is requested first, and the player's manifest URL checked above
        // comes from that answer.
        assertTrue(app.server.requests().contains("GET /$livestream"))
    }

    @Test
    fun theMatchHeadersPlayButtonPlaysTheMatchLivestream() = AppDriver(AppDriver.defaultData()).use { app ->
        app.launch().tap("Zustimmen").tap("67'")
        // Advances the paused main-looper clock by 500 ms so that delayed posts run before the
        // driver settles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        app.settle()
        // The detail opens over the news list, whose live game has its own play button: the header's is the last.
        var header: View? = null
        // The lambda always returns false, so find walks the whole tree and header ends as the
        // last primaryPlay in depth-first order.
        find(app.activity().window.decorView) { if (it.id == R.id.primaryPlay) header = it; false }
        assertEquals("Live ansehen", header!!.findViewById<TextView>(R.id.primaryPlayTextView)!!.text.toString())
        // The !! is needed again because header is a var captured by the lambda, so the compiler
        // can't smart-cast it.
        header!!.performClick()
        app.settle()

        assertEquals("https://livestream.videoportal.example/orf1/qxb/manifest.mpd", playerOf(app.activity())!!.source!!.config.url)
        assertTrue(playerOf(app.activity())!!.isPlaying)
    }

    @Test
    fun aTVthekSegmentPlays() = AppDriver(AppDriver.defaultData()).use { app ->
        open(app) { VideoActivity.startWithSegment(it, "ep14249001") }

        val player = playerOf(app.activity())!!
        assertEquals("https://apasfiis.videoportal.example/fussball/14249001/QXB.mpd", player.source!!.config.url)
        // The segment id reaches the player through the source's metadata under "encryptedId".
        assertEquals("ep14249001", player.source!!.config.metadata!!["encryptedId"])
        assertTrue(player.isPlaying)
    }

    @Test
    fun aSophoraVideoPlays() = AppDriver(AppDriver.defaultData()).use { app ->
        open(app) { VideoActivity.startWithSophora(it, "fussball/3021001") }

        val player = playerOf(app.activity())!!
        assertEquals("https://apasfiis.videoportal.example/fussball/3021001/QXB.mpd", player.source!!.config.url)
        assertEquals("3021001", player.source!!.config.metadata!!["videoid"])
        assertTrue(player.isPlaying)
        // The Sophora id "fussball/3021001" is split into the website and id query values of the
        // document request.
        assertTrue(app.server.requests().contains("GET /video-api.example/hank/getPersistedQuery/oonmediaGetDocument/1?website=fussball&id=3021001"))
    }

    @Test
    fun aVideoPastItsKillDateIsNotAvailable() = AppDriver(data(segment to { it.replace("2099-06-11", "2020-06-11") })).use { app ->
        open(app) { VideoActivity.startWithSegment(it, "ep14249001") }

        assertNull(playerOf(app.activity()))
        // Exactly one text is expected, so the error string must be the only text in the
        // composition.
        assertEquals(listOf(app.activity().getString(at.orf.videoplayer.R.string.error_video_not_available)), composeTexts(app.activity()))
    }

    @Test
    fun aVideoForAustriaIsRefusedAbroad() = AppDriver(data("geocheck-service.example/admin/geocheck" to { it.replace("true", "false") })).use { app ->
        open(app) { VideoActivity.startWithLivestream(it, 14250001) }

        assertNull(playerOf(app.activity()))
        assertEquals(listOf("Wiedergabefehler"), composeTexts(app.activity()))
    }

    @Test
    fun aVideoRatedAboveTheUsersAgeIsRefused() = AppDriver(data(livestream to { it.replace("\"age_classification\": null", "\"age_classification\": \"16+\"") })).use { app ->
        VideoPlayerKoinContext.get<ContentAccessConfiguration>().setUserAge(AgeClassification.TWELVE_PLUS)
        open(app) { VideoActivity.startWithLivestream(it, 14250001) }

        assertNull(playerOf(app.activity()))
        assertEquals(listOf(app.activity().getString(at.orf.videoplayer.R.string.error_age_classification)), composeTexts(app.activity()))
    }

    /** Opens the activity with the intent that [start] starts from another activity. */
    private fun open(app: AppDriver, start: (Activity) -> Unit) {
        // setup drives the plain Activity through create, start and resume, so it can call the
        // start helpers.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(from)
        // The recorded intent from the start helper is handed to the driver instead of being
        // started by Robolectric.
        app.open(shadowOf(from).nextStartedActivity)
        // The first Sophora document load (its JSON mapper starting) can outlast the driver's quiet time.
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 100 ms, settling the driver after each sleep. It stops on a player, on any
        // composed text, or after 10 s, and the caller's asserts then report what was found.
        while (playerOf(app.activity()) == null && composeTexts(app.activity()).isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            app.settle()
        }
    }

    /** The default data with the files at these paths changed. */
    private fun data(vararg changes: Pair<String, (String) -> String>): Path {
        val source = AppDriver.defaultData()
        val target = folder.root.toPath()
        // The stream from Files.walk holds open directory handles, so use closes it.
        Files.walk(source).use { paths ->
            paths.filter { Files.isRegularFile(it) }.forEach {
                // Resolving by string keeps this working even if the two paths come from different
                // file system providers.
                val copy = target.resolve(source.relativize(it).toString())
                Files.createDirectories(copy.parent)
                // Files.copy fails if the target already exists, so data can run only once per
                // test, on the fresh folder.
                Files.copy(it, copy)
            }
        }
        for ((path, change) in changes) {
            // Change paths are relative to the data root, and each file must exist or readString
            // throws.
            val file = target.resolve(path)
            Files.writeString(file, change(Files.readString(file)))
        }
        return target
    }

    /**
     * Returns null when no PlayerView is in the tree or when the view holds no player.
     */
    private fun playerOf(activity: Activity): Player? = (find(activity.window.decorView) { it is PlayerView } as PlayerView?)?.player

    /**
     * Pre-order depth-first search: a view is tested before its children, and the first match
     * wins.
     */
    private fun find(view: View, test: (View) -> Boolean): View? = when {
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }

    /** The texts that the activity's composition shows. */
    private fun composeTexts(activity: Activity): List<String> =
        (find(activity.window.decorView) { it is ViewRootForTest } as ViewRootForTest).semanticsOwner
            .getAllSemanticsNodes(mergingEnabled = true)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
}

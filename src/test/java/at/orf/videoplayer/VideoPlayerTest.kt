/*
 * Plain JVM tests of the video loaders, the playback state and the age check, built from hand-made
 * collaborators. These are a context with no base, preferences and a TVthek source made as dynamic
 * proxies, and a logger that drops every message. TVthek loaders get an OkHttp client whose
 * interceptor redirects each request to the MockWebServer, which answers with queued episode JSON.
 * Loader results go through play, which builds player sources from them, so assertions can read
 * the loaded source's config. Suspending loaders run inside runBlocking.
 */
package at.orf.videoplayer

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import at.orf.sophoravideoapi.SophoraVideoNetworkSource
import at.orf.sophoravideoapi.models.OonMediaDocument
import at.orf.sophoravideoapi.models.OonMediaDocumentData
import at.orf.sophoravideoapi.models.OonMediaDocumentGetDocument
import at.orf.sophoravideoapi.models.OonMediaDocumentStreamingSource
import at.orf.tvthekapi.OkHttpTVthekNetworkSource
import at.orf.tvthekapi.TVthekNetworkSource
import at.orf.videoplayer.advertisement.AdService
import at.orf.videoplayer.contentaccess.AgeValidationService
import at.orf.videoplayer.core.SeekService
import at.orf.videoplayer.core.loadUsingSources
import at.orf.videoplayer.core.model.AgeClassification
import at.orf.videoplayer.core.model.PlaybackItem
import at.orf.videoplayer.core.playback.PlaybackEventHandler
import at.orf.videoplayer.core.playback.PlaybackState
import at.orf.videoplayer.exception.VideoNotAvailableException
import at.orf.videoplayer.loader.AccessibilityLoaderSettings
import at.orf.videoplayer.loader.VideoLoaderResult
import at.orf.videoplayer.loader.createSourceConfigs
import at.orf.videoplayer.loader.sophora.SophoraVideoLoaderService
import at.orf.videoplayer.loader.tvthek.TVthekSourceSelectorService
import at.orf.videoplayer.loader.tvthek.TVthekVideoDataLoader
import at.orf.videoplayer.loader.tvthek.TVthekVideoLoaderService
import at.orf.videoplayer.loader.url.UrlVideoLoaderService
import at.orf.videoplayer.model.BroadcastingRights
import at.orf.videoplayer.util.DeviceType
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.on
import com.bitmovin.player.api.source.Source
import java.lang.reflect.Proxy
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import unnamed.defaultVideoApiAdMapperBuilder

/**
 * The loaders of the sources that the app does not start (URL, TVthek episode), the player state, the Sophora
 * kill date and the age rule's passes; the app's own sources and error displays are in VideoActivityTest.
 * Plain JVM tests: nothing here needs a running Android (without a main looper the stand-in player
 * reports Ready during load).
 */
class VideoPlayerTest {
    /**
     * The rule starts the server before each test and shuts it down afterwards.
     */
    @get:Rule
    val server = MockWebServer()

    /**
     * A ContextWrapper with a null base fails on any call that reaches the base, so it only suits
     * code that merely holds a context.
     */
    private val context: Context = ContextWrapper(null)
    /**
     * Every preferences call returns null, including edit(). A method with a primitive return type
     * would throw a NullPointerException from the proxy instead.
     */
    private val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SharedPreferences::class.java)) { _, _, _ -> null } as SharedPreferences
    private val logger = ORFVideoPlayerLogger { _, _, _ -> }
    private val adService = AdService(context, preferences, logger, defaultVideoApiAdMapperBuilder.build())

    /** A TVthek source that must not be asked. */
    private val noTVthek = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TVthekNetworkSource::class.java)) { _, m, _ ->
        error("unexpected TVthek call ${m.name}")
    } as TVthekNetworkSource

    /**
     * Each call builds a Sophora loader whose network source returns the given document for any
     * website and profile id.
     */
    private fun sophora(document: OonMediaDocumentGetDocument) =
        SophoraVideoLoaderService(object : SophoraVideoNetworkSource {
            override suspend fun getOonMediaDocument(website: String, profileId: String): OonMediaDocument {
                return OonMediaDocument(OonMediaDocumentData(document))
            }
        }, adService, logger)

    /** Loads the result's sources into a new stand-in player, as the view does. */
    private fun play(result: VideoLoaderResult): Player {
        val player = Player(context)
        // One player Source is made for each config created from the result's video data, then
        // loaded through loadUsingSources.
        player.loadUsingSources(result.videoData.createSourceConfigs().map { Source(it) }, logger)
        return player
    }

    /** A TVthek loader whose API calls go to the mock server. */
    private fun tvthekLoader(): TVthekVideoLoaderService {
        // The interceptor keeps path and query but swaps scheme, host and port, so any TVthek API
        // URL reaches the mock server. Each request there consumes one queued response.
        val network = OkHttpTVthekNetworkSource("v4.3", okHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().scheme("http").host(server.hostName).port(server.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build())
        // The service and its data loader share one network source, and so the same mock server.
        return TVthekVideoLoaderService(network, TVthekVideoDataLoader(logger, network, TVthekSourceSelectorService(DeviceType.MOBILE, logger)), adService, logger)
    }

    @Test
    fun urlSourceReachesThePlayer() = runBlocking {
        // The test expects geo protection to show as BroadcastingRights.AUSTRIA, and isLive to
        // show as the cliptype "live" in the source metadata.
        val result = UrlVideoLoaderService(noTVthek).loadVideoWithUrl(
            ORFVideoSource.UrlSource("https://cdn.example/live.m3u8", isLive = true, drm = null, gfkData = null, isGeoProtected = true, isOegs = false),
            "player-1",
        ).getOrThrow()
        val player = play(result)
        assertEquals("https://cdn.example/live.m3u8", player.source!!.config.url)
        assertTrue(result.videoData.single().videoUiData.isLive)
        assertEquals(BroadcastingRights.AUSTRIA, result.videoData.single().broadcastingRights)
        assertEquals("live", player.source!!.config.metadata!!["cliptype"])
    }

    @Test
    fun tvthekEpisodeReachesThePlayer() = runBlocking {
        // The sample episode is served with is_gapless switched to true.
        val json = javaClass.getResource("/tvthek/episode.json")!!.readText().replace("\"is_gapless\": false", "\"is_gapless\": true")
        server.enqueue(MockResponse().setBody(json))
        val loader = tvthekLoader()
        val result = loader.loadTVthekVideo(
            ORFVideoSource.TVthekVideoSource(TVthekVideoIdentifier.TVthekIntId(42), TVthekVideoType.EPISODE), "p", AccessibilityLoaderSettings(false),
        ).getOrThrow()
        // The loaded id must equal the integer id that was asked for, 42.
        assertEquals(42, result.playerData.playbackSourceData!!.id)
        // The sample has no "ssa" tracking block, and the metadata (with the encryptedId) is only built from it.
        assertEquals(null, result.videoData.single().contentMetadata)
        assertEquals(AgeClassification.TWELVE_PLUS, result.videoData.single().ageClassification)
        assertEquals("https://cdn.example/zib.mpd", play(result).source!!.config.url)
    }

    @Test
    fun aTVthekVideoPastItsKillDateFailsAgainWhenAskedAgain() = runBlocking {
        val json = javaClass.getResource("/tvthek/episode.json")!!.readText()
            .replace("\"is_gapless\": false", "\"is_gapless\": true, \"killdate_extern\": \"2020-01-01T00:00:00+01:00\"")
        // One answer is queued for each of the two loads. Both loads must fail with
        // VideoNotAvailableException, since the kill date lies in the past.
        repeat(2) { server.enqueue(MockResponse().setBody(json)) }
        val loader = tvthekLoader()
        val source = ORFVideoSource.TVthekVideoSource(TVthekVideoIdentifier.TVthekIntId(42), TVthekVideoType.EPISODE)
        repeat(2) {
            val result = loader.loadTVthekVideo(source, "p", AccessibilityLoaderSettings(false))
            assertTrue(result.exceptionOrNull() is VideoNotAvailableException)
        }
    }

    @Test
    fun playbackStateDrivesThePlayer() {
        val player = Player(context)
        // The Unconfined dispatcher starts coroutines on the calling thread, so each state call
        // reaches the player before the next assertion.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val state = PlaybackState()
        // Listening starts before any state call, and the player is handed over through lambdas
        // rather than directly.
        PlaybackEventHandler(state, { player }, scope, SeekService(scope, { player }, logger)).startListening()
        val events = mutableListOf<String>()
        player.on<PlayerEvent.Playing> { events += "playing" }
        player.on<PlayerEvent.Paused> { events += "paused" }
        player.on<PlayerEvent.Seeked> { events += "seeked" }
        // A 60-second duration puts the seek to 12.5 inside the clip.
        player.load(Source(com.bitmovin.player.api.source.SourceConfig.fromUrl("https://cdn.example/a.mpd")).apply { duration = 60.0 })

        state.play()
        assertTrue(player.isPlaying)
        state.seek(12.5)
        assertEquals(12.5, player.currentTime, 0.0)
        state.pause()
        assertFalse(player.isPlaying)
        // Muting adds no listened event, so the event list holds only playing, seeked and paused,
        // in that order.
        state.mute()
        assertTrue(player.isMuted)
        assertEquals(listOf("playing", "seeked", "paused"), events)
        // Cancelling the scope ends the handler's coroutines along with the test.
        scope.cancel()
    }

    @Test
    fun unavailableVideoFails() = runBlocking {
        // The kill date lies one day before the current time, so it has passed whatever the clock
        // reads.
        val past = OffsetDateTime.now().minusDays(1)
        val result = sophora(OonMediaDocumentGetDocument(killDate = past, streamingSource = OonMediaDocumentStreamingSource(dash = "x.mpd")))
            .loadSophoraVideo(ORFVideoSource.SophoraVideoSource("sport/1"), "p")
        assertTrue(result.exceptionOrNull() is VideoNotAvailableException)
    }

    /** The refusals themselves run from VideoActivity (VideoActivityTest); here the age rule's passes. */
    @Test
    fun ratingsUpToTheUsersAgePass() {
        val ages = AgeValidationService()
        val rated16 = PlaybackItem("b", AgeClassification.SIXTEEN_PLUS, "worldwide", false)
        // A sixteen-plus item passes on a fresh service before any user age is set. After the user
        // age is set to sixteen-plus, the same item still passes.
        assertTrue(ages.isAllowed(rated16).isSuccess)
        ages.setUserAge(AgeClassification.SIXTEEN_PLUS)
        assertTrue(ages.isAllowed(rated16).isSuccess)
    }
}

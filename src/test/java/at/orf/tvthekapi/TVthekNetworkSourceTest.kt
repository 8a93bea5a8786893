/*
 * Tests OkHttpTVthekNetworkSource against a MockWebServer: the request paths it builds, the models
 * it parses and the errors it raises. An interceptor rewrites every request's scheme, host and
 * port to the local server while leaving the path, which the tests assert, unchanged. Responses
 * are enqueued in the order the calls are made, and takeRequest reads the requests back in that
 * same order.
 */
package at.orf.tvthekapi

import at.orf.tvthekapi.models.TVthekAgeClassification
import at.orf.tvthekapi.models.TVthekVideoIdentifier.TVthekIntId
import at.orf.tvthekapi.models.getAgeClassificationMapped
import at.orf.tvthekapi.util.toEncryptedEpisodeId
import com.squareup.moshi.JsonDataException
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import retrofit2.HttpException

class TVthekNetworkSourceTest {
    /**
     * As a JUnit rule, the server is started before each test and shut down after it.
     */
    @get:Rule
    val server = MockWebServer()

    /** The LIVE host stays in the URL; an interceptor sends each request to the local server instead. */
    private val source by lazy {
        // lazy delays building the client until first use inside a test, after the rule has
        // started the server, so hostName and port are valid.
        OkHttpTVthekNetworkSource("v4.3", okHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().scheme("http").host(server.hostName).port(server.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build())
    }

    private val episodeJson = javaClass.getResource("/tvthek/episode.json")!!.readText()

    /**
     * Runs the suspend call to completion and returns what it threw, or null if it returned
     * normally.
     */
    private fun failure(block: suspend () -> Unit) = runCatching { runBlocking { block() } }.exceptionOrNull()

    @Test
    fun encryptedEpisodeIdIsBase64OfPrefixAndId() {
        // The encoding for 42 is the same one that appears in the episode request path asserted in
        // loadsServedModels.
        assertEquals("M2RTbGZlazAzbnNMS2RqNEpzZDQy", 42.toEncryptedEpisodeId())
        assertEquals("M2RTbGZlazAzbnNMS2RqNEpzZC03", (-7).toEncryptedEpisodeId())
    }

    @Test
    fun loadsServedModels() = runBlocking {
        // MockWebServer answers in enqueue order: the episode, then the token, then the
        // recommendations.
        server.enqueue(MockResponse().setBody(episodeJson))
        server.enqueue(MockResponse().setBody("""{"base64":"token"}"""))
        server.enqueue(MockResponse().setBody("[]"))

        val episode = source.loadEpisode(TVthekIntId(42))
        assertEquals("/api/v4.3/public/episode/encrypted/M2RTbGZlazAzbnNMS2RqNEpzZDQy", server.takeRequest().path)
        assertEquals("ZIB 1", episode.title)
        assertEquals(2024, episode.killdate!!.year)
        assertEquals("https://cdn.example/zib.mpd", episode.sources.dash!!.single().src)
        // Reads the pre-roll id from the nested advertising mapping in the episode fixture.
        assertEquals(3L, episode.advertisingMapping.live.app.pre)
        assertEquals("https://img.example/zib.jpg", episode.embedded.image!!.publicUrls!!.player!!.url)
        assertNull(episode.spriteSources)
        // The age classification in the episode fixture maps to TWELVE_PLUS.
        assertEquals(TVthekAgeClassification.TWELVE_PLUS, getAgeClassificationMapped(episode))

        assertEquals("token", source.loadLivestreamDrmToken())
        // Unlike the episode path, the token path has no "/public" segment.
        assertEquals("/api/v4.3/livestream/_token", server.takeRequest().path)
        // An empty JSON array parses to an empty list, and the limit appears as a query parameter.
        assertEquals(emptyList<Any>(), source.loadRecommendations(42, limit = 2))
        assertEquals("/api/v4.3/episode/42/recommendations?limit=2", server.takeRequest().path)
    }

    @Test
    fun httpErrorAndMissingRequiredFieldFail() {
        server.enqueue(MockResponse().setResponseCode(404))
        // Removes the title together with its trailing comma and space. This must match the
        // fixture's formatting exactly, or replace changes nothing.
        server.enqueue(MockResponse().setBody(episodeJson.replace("\"title\": \"ZIB 1\", ", "")))

        // A 404 surfaces as Retrofit's HttpException carrying the status code.
        assertEquals(404, (failure { source.loadNextEpisode(42) } as HttpException).code())
        val missing = failure { source.loadEpisode(TVthekIntId(42)) } as JsonDataException
        // Moshi names the missing field and "$", the JSON root, where the field was expected.
        assertEquals("Required value 'title' missing at $", missing.message)
    }
}

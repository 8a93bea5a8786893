/*
 * Checks OkHttpSophoraVideoNetworkSource against a MockWebServer rule, which gives each test a
 * fresh server with its own queued responses: one test covers the request path built from website
 * and id and the mapping of the JSON document, the other the exception type for each HTTP error
 * class.
 */
package at.orf.sophoravideoapi

import at.orf.sophoravideoapi.client.ApiClientException
import at.orf.sophoravideoapi.client.ApiRedirectException
import at.orf.sophoravideoapi.client.ApiServerException
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class SophoraVideoNetworkSourceTest {
    @get:Rule
    val server = MockWebServer()

    /** The base URL ends in "/", as the video player passes it. */
    private val source by lazy { OkHttpSophoraVideoNetworkSource(server.url("/hank/getPersistedQuery/").toString()) }

    /**
     * Runs one request and returns what it threw, or null on success; each call takes the next
     * queued response.
     */
    private fun failure() = runCatching { runBlocking { source.getOonMediaDocument("fussball", "123") } }.exceptionOrNull()

    @Test
    fun loadsDocument() = runBlocking {
        // The unknown field and the timestamp with an offset both have to parse without failing.
        server.enqueue(MockResponse().setBody("""{"data":{"getDocument":{"title":"Tor","type":"vod","unknown":1,
            "killDate":"2024-03-08T19:30:00+01:00","streamingSource":{"dash":"https://cdn.example/tor.mpd"}}}}"""))

        val document = source.getOonMediaDocument("fussball", "123").data!!.getDocument!!
        assertEquals("/hank/getPersistedQuery/oonmediaGetDocument/1?website=fussball&id=123", server.takeRequest().path)
        assertEquals("Tor", document.title)
        assertEquals(2024, document.killDate!!.year)
        assertEquals("https://cdn.example/tor.mpd", document.streamingSource!!.dash)
    }

    @Test
    fun httpErrorsBecomeApiExceptions() {
        server.enqueue(MockResponse().setResponseCode(300))
        server.enqueue(MockResponse().setResponseCode(404).setBody("not found"))
        server.enqueue(MockResponse().setResponseCode(503))

        // failure() takes the queued responses in order: 300, then 404 with its body as the
        // message, then 503.
        assertEquals(300, (failure() as ApiRedirectException).statusCode)
        val clientError = failure() as ApiClientException
        assertEquals(404 to "not found", clientError.statusCode to clientError.message)
        assertEquals(503, (failure() as ApiServerException).statusCode)
    }
}

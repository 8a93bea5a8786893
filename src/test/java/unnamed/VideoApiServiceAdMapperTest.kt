/*
 * Builds the video ad mapper against a MockWebServer and checks that it fetches index.json under
 * its base URL and looks up entries by site id. The enqueued index has a full entry, an empty
 * entry and a partial one, which cover the parsed, the default and the null results of
 * getVideoTypeFromId.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test

class VideoApiServiceAdMapperTest {
    @get:Rule
    val server = MockWebServer()

    @Test
    fun readsIndexJsonAndLooksUpBySiteId() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"fussball.orf.at":{"live":{"app":{"pre":123,"post":456}},"vod":{"web":{"pre":7}}},
            "wien.orf.at":{},"unknown.orf.at":{"live":{}}}"""))
        // The base URL ends in a slash, so the relative index.json resolves under
        // /admapper/video/.
        val adMapper = ApiClientAdMapperBuilder.create<VideoApiServiceAdMapper>()
            .baseUrl(server.url("/admapper/video/").toString()).build().getAdMapper()

        assertEquals("/admapper/video/index.json", server.takeRequest().path)
        val fussball = adMapper.getVideoTypeFromId(FUSSBALL_ID)!!
        assertEquals(Identifiers(pre = 123, post = 456), fussball.live!!.app)
        assertEquals(7L, fussball.vod!!.web!!.pre)
        // An empty object in the index gives a VideoType with default values, not null.
        assertEquals(VideoType(), adMapper.getVideoTypeFromId(WIEN_ID))
        assertNull(adMapper.getVideoTypeFromId(SPORT_ID))
        // This key is present in the index with a partial entry, yet the lookup still returns
        // null.
        assertNull(adMapper.getVideoTypeFromId("unknown.orf.at"))
    }
}
